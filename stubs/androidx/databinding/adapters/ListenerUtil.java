// Replacement of the androidx data-binding runtime (not served): remembers the listener an adapter set on a view.
package androidx.databinding.adapters;

import android.view.View;

public class ListenerUtil {
    /** Stores listener under the view-tag key and returns the one stored before. */
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        T oldValue = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, listener);
        return oldValue;
    }
}
