/*
 * Fluent builder for a two-button confirm dialog. Setters only record the text, listener, dismiss
 * action, cancelable flag and message gravity. create() turns them into one AlertDialog the first
 * time and caches it. show() shows that dialog, then adjusts the message TextView, which exists
 * only after showing. The negative button calls listener.cancel() and the positive button calls
 * onConfirm().
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 确认弹框：标题、内容和两个按钮（左：取消，右：确认），用系统 AlertDialog 构建。
 */
public class ConfirmDialog {

    public interface DialogListener {
        /** 右侧（确认）按钮 */
        void onConfirm();

        /** 左侧（取消）按钮 */
        void cancel();
    }

    public static class AlertDialogBuilder {
        private final Context context;
        private String title;
        private CharSequence message;
        /**
         * These are the default button texts, used unless setButtons replaces them.
         */
        private String cancelText = "取消";
        private String confirmText = "确定";
        private DialogListener listener;
        private Runnable onDismiss;
        private boolean cancelable = true;
        private int gravity = Gravity.CENTER;
        /**
         * Once created, this dialog is reused by every later create() or show() call.
         */
        private AlertDialog dialog;

        public AlertDialogBuilder(Context context) {
            this.context = context;
        }

        public AlertDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AlertDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public AlertDialogBuilder setListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 按钮文字：左侧取消、右侧确认
         */
        public AlertDialogBuilder setButtons(String cancelText, String confirmText, DialogListener listener) {
            this.cancelText = cancelText;
            this.confirmText = confirmText;
            // This replaces any listener given earlier through setListener.
            this.listener = listener;
            return this;
        }

        /**
         * 弹框关闭时执行（无论以何种方式关闭）
         */
        public AlertDialogBuilder setOnDismiss(Runnable onDismiss) {
            this.onDismiss = onDismiss;
            return this;
        }

        public AlertDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 内容文字的对齐方式
         */
        public AlertDialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 构建弹框（只构建一次，show() 显示的是同一个实例）
         */
        public Dialog create() {
            // After the first build, setter calls no longer change the dialog that is returned.
            if (dialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setCancelable(cancelable)
                        .setNegativeButton(cancelText, (d, which) -> {
                            if (listener != null) listener.cancel();
                        })
                        .setPositiveButton(confirmText, (d, which) -> {
                            if (listener != null) listener.onConfirm();
                        });
                if (title != null) builder.setTitle(title);
                // The dismiss action also runs after a button tap, because AlertDialog buttons
                // dismiss the dialog.
                if (onDismiss != null) builder.setOnDismissListener(d -> onDismiss.run());
                dialog = builder.create();
            }
            return dialog;
        }

        public Dialog show() {
            create().show();
            // android.R.id.message is the framework's message view. It is looked up only after
            // show(), once the dialog's content exists, so gravity and link handling apply to it.
            TextView messageView = dialog.findViewById(android.R.id.message);
            if (messageView != null) {
                messageView.setGravity(gravity);
                // 内容含可点击的链接（如隐私政策）时可以点击
                if (message instanceof Spanned) {
                    messageView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            return dialog;
        }
    }
}
