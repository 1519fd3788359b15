// Stand-in for XXPermissions (the library is not served by any reachable registry). Grants go
// through Android's own check (ContextCompat.checkSelfPermission); permissions not yet held are
// asked of the system from a headless fragment of the activity, and the answer is checked again
// the same way. Under Robolectric a test grants them (ShadowApplication.grantPermissions).
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XXPermissions {

    /** Request code of the app-settings screen opened by startPermissionActivity. */
    public static final int REQUEST_CODE = 1025;

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = denied(mContext, mPermissions);
        Activity activity = findActivity(mContext);
        if (denied.isEmpty() || activity == null || activity.isFinishing()) {
            report(activity, mContext, mPermissions, callback, false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(mPermissions);
        fragment.callback = callback;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        return denied(context, Arrays.asList(permissions)).isEmpty();
    }

    /** Opens this app's page in the system settings; the result comes back under REQUEST_CODE. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        // The permissions argument is ignored here. This always opens the app's details page,
        // whereas XXPermissions picks a settings page suited to the listed permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Every permission goes through checkSelfPermission in this stub, special ones such as
            // SYSTEM_ALERT_WINDOW included. XXPermissions checks those through their own system
            // APIs instead.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Tells the callback what is held now; asked = the system was just asked for the rest. */
    private static void report(Activity activity, Context context, List<String> permissions,
                               OnPermissionCallback callback, boolean asked) {
        List<String> denied = denied(context, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (callback == null) {
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            if (asked && activity != null) {
                for (String permission : denied) {
                    if (!activity.shouldShowRequestPermissionRationale(permission)) {
                        never = true;
                    }
                }
            }
            callback.onDenied(denied, never);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks the system once, reports, and removes itself. */
    public static class RequestFragment extends Fragment {
        private static final int CODE = 1024;
        List<String> permissions;
        OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                return;
            }
            requestPermissions(permissions.toArray(new String[0]), CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            if (requestCode != CODE || permissions == null) {
                return;
            }
            Activity activity = getActivity();
            report(activity, activity, permissions, callback, true);
            permissions = null;
            callback = null;
            if (activity != null) {
                activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
