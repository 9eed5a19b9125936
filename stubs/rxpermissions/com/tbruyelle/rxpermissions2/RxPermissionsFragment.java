// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: only the
// members this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Headless fragment that asks Android for permissions and receives the answer in
 * onRequestPermissionsResult.
 */
public class RxPermissionsFragment extends Fragment {

    /**
     * Pending requests by request code.
     */
    private final Map<Integer, PendingRequest> mPending = new HashMap<>();
    private int mNextRequestCode = 1;

    /**
     * Emits one combined Permission for all the names: at once when every one is already
     * granted, otherwise after Android answers for the ones that are not.
     */
    void requestCombined(String[] permissions, ObservableEmitter<Permission> emitter) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            emitter.onNext(new Permission(TextUtils.join(", ", permissions), true, false));
            emitter.onComplete();
            return;
        }
        int requestCode = mNextRequestCode;
        // Fragment request codes must fit in the lower 16 bits.
        mNextRequestCode = mNextRequestCode % 0xffff + 1;
        mPending.put(requestCode, new PendingRequest(permissions, emitter));
        requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PendingRequest request = mPending.remove(requestCode);
        if (request == null) {
            return;
        }
        // The permissions granted before the request are not in these arrays. An empty answer
        // (the request was cancelled) counts as denied.
        boolean granted = grantResults.length > 0;
        boolean rationale = false;
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                rationale |= shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        request.emitter.onNext(new Permission(TextUtils.join(", ", request.permissions), granted, rationale));
        request.emitter.onComplete();
    }

    /**
     * All the names a request was made for, and where its combined result goes.
     */
    private static final class PendingRequest {
        final String[] permissions;
        final ObservableEmitter<Permission> emitter;

        PendingRequest(String[] permissions, ObservableEmitter<Permission> emitter) {
            this.permissions = permissions;
            this.emitter = emitter;
        }
    }
}
