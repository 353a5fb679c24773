// Replacement for the JPush client (not served): a custom (pass-through) message handed to the app's receiver.
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
    public String messageId;
    public String title;
    public String message;
    public String extra;
}
