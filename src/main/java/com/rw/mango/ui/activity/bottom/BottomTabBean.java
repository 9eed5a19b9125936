/*
 * Holds one bottom tab: an id passed to click listeners, a normal and a selected icon resource,
 * and a name. Beans are used as keys of the tab maps, so equals and hashCode decide which tabs
 * count as the same, and bottomId takes no part in either.
 */
package com.rw.mango.ui.activity.bottom;

import android.os.Build;

import java.util.Objects;

public final class BottomTabBean {

    private int bottomId;

    private int resetIcon;

    private int selectIcon;


    private String name;

    public BottomTabBean(int bottomId,
                         int resetIcon,
                         int selectIcon,
                         String name) {
        this.bottomId = bottomId;
        this.resetIcon = resetIcon;
        this.selectIcon = selectIcon;
        this.name = name;
    }

    public int getBottomId() {
        return bottomId;
    }

    public void setBottomId(int bottomId) {
        this.bottomId = bottomId;
    }

    public int getResetIcon() {
        return resetIcon;
    }

    public void setResetIcon(int resetIcon) {
        this.resetIcon = resetIcon;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public void setSelectIcon(int selectIcon) {
        this.selectIcon = selectIcon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BottomTabBean that = (BottomTabBean) o;
        // From API 19 on, the name is compared as well. Below that, only the two icon resources
        // are compared, so tabs that differ only in name are equal there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return resetIcon == that.resetIcon && selectIcon == that.selectIcon && Objects.equals(name, that.name);
        } else {
            return resetIcon == that.resetIcon && selectIcon == that.selectIcon;
        }
    }

    @Override
    public int hashCode() {
        // Splits on the same API level as equals, so beans that are equal always hash alike. Below
        // API 19 the hash is the bitwise AND of the two icon ids, for example 6 & 3 = 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.hash(resetIcon, selectIcon, name);
        } else {
            return resetIcon&selectIcon ;
        }
    }
}
