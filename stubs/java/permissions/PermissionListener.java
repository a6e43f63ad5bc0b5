// Stand-in for the runtime-permission library that the app calls as permissions.* (served on
// JitPack only, not on Maven Central): the outcome of PermissionManager.request.
package permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface PermissionListener {
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain);
}
