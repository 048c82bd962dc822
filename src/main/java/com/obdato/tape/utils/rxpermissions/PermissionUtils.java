/*
 * Asks for runtime permissions through a launcher registered at call time, so it works after
 * onCreate, and unregisters it once the result arrives.
 */
package com.obdato.tape.utils.rxpermissions;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

public class PermissionUtils {
    /**
     * Gives each registration its own key, e.g. permission_0 then permission_1, so calls in a row
     * do not clash.
     */
    private static int requestCount;

    /**
     * Asks Android for the permissions and hands the callback true only when every one is granted.
     */
    public static void checkPermission(ComponentActivity activity, ActivityResultCallback<Boolean> callback, String[] permissions) {
        // A one-slot array lets the callback reach the launcher, which only exists after register
        // returns.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register("permission_" + requestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    // Registered without a lifecycle owner, so only this call frees it from the
                    // registry.
                    launcher[0].unregister();
                    // An empty result, as when the request is cancelled, counts as denied.
                    callback.onActivityResult(!result.isEmpty() && !result.containsValue(false));
                });
        launcher[0] = request;
        request.launch(permissions);
    }
}
