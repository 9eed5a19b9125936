// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: only the
// members this app calls.
package com.tbruyelle.rxpermissions2;

/**
 * The outcome of a permission request; a combined one names all its permissions, separated by
 * ", ".
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /**
     * True when Android would show a rationale for a denied permission.
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
