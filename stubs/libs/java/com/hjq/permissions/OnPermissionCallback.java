// Stand-in for XXPermissions' result callback (the library is not served by any reachable
// registry).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every asked permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one was refused for good (the system will not ask again). */
    void onDenied(List<String> permissions, boolean never);
}
