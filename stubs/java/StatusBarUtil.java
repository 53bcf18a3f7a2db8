// Stand-in for a status-bar helper (StatusBarUtil, default package; no registry serves one with
// this call): sets the colour of the status bar of the fragment's activity window.
import android.view.Window;

import androidx.fragment.app.Fragment;

public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void setStatusBarColor(Fragment fragment, int color) {
        if (fragment.getActivity() == null) return;
        Window window = fragment.getActivity().getWindow();
        window.setStatusBarColor(color);
    }
}
