/*
 * Wraps one SharedPreferences file named by the type argument and batches writes in a single
 * lazily created editor until commit. putString and remove stage changes but refuse empty keys and
 * the reserved key "t", which commit fills with the current time unless noTimestamp is set. With a
 * null context every call is a no-op: reads return "" and commit returns true.
 */
package storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import android.text.TextUtils;

public class PrefsStore {

    public String spName = "";

    public SharedPreferences preferences = null;
    public SharedPreferences.Editor editor = null;

    public Context context = null;


    public boolean noTimestamp = false;


    public PrefsStore(Context context, String userId, String type, boolean autoClean, boolean noTimestamp) {

        this.noTimestamp = noTimestamp;
        spName = type;
        this.context = context;

        if (context != null) {
            preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        } else {
            preferences = null;
        }
    }

    public String getString(String key) {
        if (preferences != null) {
            // A missing key and a stored empty string both come back as "".
            String ret = preferences.getString(key, "");
            if (!TextUtils.isEmpty(ret)) {
                return ret;
            }
        }
        return "";
    }

    /**
     * The editor is created once and kept after commit, so later changes go into the same editor.
     */
    public final void ensureEditor() {
        if (editor == null && preferences != null) {
            editor = preferences.edit();
        }
    }


    public void putString(String key, String value) {
        // "t" holds the commit timestamp, so callers can neither write nor remove it.
        if (TextUtils.isEmpty(key) || key.equals("t")) {
            return;
        }
        ensureEditor();
        if (editor != null) {
            editor.putString(key, value);
        }

    }

    public void remove(String key) {
        if (TextUtils.isEmpty(key) || key.equals("t")) {
            return;
        }
        ensureEditor();
        if (editor != null) {
            editor.remove(key);
        }

    }


    public boolean commit() {

        long now = System.currentTimeMillis();

        // ret starts true so a commit with no editor reports success.
        boolean ret = true;
        if (editor != null) {
            // The time is written only once a put or remove has created the editor; after that
            // every commit rewrites it.
            if (!noTimestamp && preferences != null) {
                editor.putLong("t", now);
            }
            ret = editor.commit();
        }
        // Fetches the preferences handle again after committing; getSharedPreferences returns the
        // instance for that name.
        if (preferences != null && context != null) {
            preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        }
        return ret;
    }

}
