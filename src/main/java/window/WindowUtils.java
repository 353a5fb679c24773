package window;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window helpers.
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    /**
     * Colours the status bar with the given "#RRGGBB"/"#AARRGGBB" colour; an empty colour makes it
     * transparent.
     */
    public static void setStatusBar(Activity activity, String color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color == null || color.isEmpty() ? Color.TRANSPARENT : Color.parseColor(color));
    }
}
