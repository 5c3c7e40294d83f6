/* Stand-in for XPopup's XPermission (com.lxj.xpopup.util), which no registry here serves: asks for
 * runtime permissions and reports granted or denied. create() takes permission groups ("STORAGE") or
 * plain permission names. Permissions already held report granted at once; otherwise the activity's
 * permission dialog is asked through its ActivityResultRegistry. Written from the project's callers. */
package com.lxj.xpopup.util;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XPermission {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private SimpleCallback callback;

    private XPermission(Context context, String... permissionGroups) {
        this.context = context;
        for (String group : permissionGroups) {
            if ("STORAGE".equals(group)) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                permissions.add(group);
            }
        }
    }

    public static XPermission create(Context context, String... permissionGroups) {
        return new XPermission(context, permissionGroups);
    }

    public XPermission callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * This stub asks through the activity's ActivityResultRegistry and unregisters the key once
     * the answer comes. XPermission starts a transparent activity of its own to ask. So this stub
     * reports denied when the context does not lead to a ComponentActivity.
     */
    public void request() {
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        ComponentActivity activity = findActivity(context);
        if (activity == null) {
            // Without an activity there is no one to ask.
            if (callback != null) {
                callback.onDenied();
            }
            return;
        }
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("XPermission#" + System.identityHashCode(this),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        boolean granted = true;
                        for (String permission : missing) {
                            if (!Boolean.TRUE.equals(result.get(permission))) {
                                granted = false;
                            }
                        }
                        if (callback != null) {
                            if (granted) {
                                callback.onGranted();
                            } else {
                                callback.onDenied();
                            }
                        }
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private static ComponentActivity findActivity(Context context) {
        while (!(context instanceof ComponentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof ComponentActivity ? (ComponentActivity) context : null;
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
