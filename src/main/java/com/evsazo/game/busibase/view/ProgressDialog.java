/*
 * Shows a single shared loading dialog with a spinning progress bar and a message. The one Dialog
 * is held in a static field: showTipDialog dismisses any previous dialog and builds a new one for
 * the given activity. dismiss only hides the current dialog, while destroy also clears the
 * singleton and the dialog so that the next getDefault makes a fresh instance. A cancel of the
 * dialog is forwarded to the listener set through setOnCancelListener, and any dismissal stops the
 * rotation animation.
 */
package com.evsazo.game.busibase.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evsazo.game.R;
import com.evsazo.game.busibase.view.ext.AnimUtilsKt;

public class ProgressDialog {
    static volatile ProgressDialog progressDialog;
    private static Dialog dialog;
    /**
     * Read when a cancel happens, so a listener set after showing still receives it.
     */
    private DialogInterface.OnCancelListener cancelListener;

    public static ProgressDialog getDefault() {
        if (progressDialog == null) {
            synchronized (ProgressDialog.class) {
                if (progressDialog == null) progressDialog = new ProgressDialog();
            }
        }
        return progressDialog;
    }

    public void destroy() {
        dismiss();
        progressDialog = null;
        dialog = null;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Has an effect only while the dialog is showing; otherwise the call is ignored.
     */
    public void setTipTag(String tipTag) {
        if (dialog != null && dialog.isShowing()) {
            TextView tv = dialog.findViewById(R.id.tv_tip);
            tv.setTag(tipTag);
        }
    }

    public void showTipDialog(Activity activity, String msg) {
        dismiss();
        dialog = new Dialog(activity, R.style.dialog_style);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null);
        final TextView message = view.findViewById(R.id.tv_tip);
        ProgressBar img = view.findViewById(R.id.progress_bar);
        if (!activity.isFinishing()) {
            // The rotation animation is started only while the activity is not finishing.
            AnimUtilsKt.rotation(img, new float[]{0f, 360f}, 1000L, null, 1, -1).start();
        }
        // A null or empty message falls back to the default loading text.
        if (TextUtils.isEmpty(msg)) {
            message.setText("数据加载中...");
        } else {
            message.setText(msg);
        }
        dialog.setContentView(view);
        // Outside taps do not cancel the dialog, but the back key still can, and that cancel
        // reaches the cancel listener.
        dialog.setCanceledOnTouchOutside(false);
        LayoutParams params = view.getLayoutParams();
        view.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        // Both listeners are set after show, which still works because they fire only on a later
        // cancel or dismissal.
        dialog.setOnCancelListener(dialog -> {
            if (cancelListener != null) {
                cancelListener.onCancel(dialog);
            }
        });
        dialog.setOnDismissListener(dialog1 -> {
            // Runs on every dismissal, including cancel, so the animation stops whenever the
            // dialog closes.
            AnimUtilsKt.cancelAnim(img);
        });
    }

}
