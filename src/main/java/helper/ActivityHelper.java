package helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a page's content above the soft keyboard where adjustResize does not (full-screen and
 * web pages): the content is resized to the visible part of the window while the keyboard shows.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    public static void attach(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) return;
        View child = content.getChildAt(0);
        int[] previous = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            child.getWindowVisibleDisplayFrame(visible);
            int usable = visible.bottom - visible.top;
            if (usable == previous[0] || usable <= 0) return;
            previous[0] = usable;
            int full = child.getRootView().getHeight();
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // A difference of more than a quarter of the screen is the keyboard.
            params.height = full - usable > full / 4 ? usable : ViewGroup.LayoutParams.MATCH_PARENT;
            child.requestLayout();
        });
    }
}
