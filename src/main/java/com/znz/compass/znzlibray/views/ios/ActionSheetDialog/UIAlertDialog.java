/*
 * Setters write into a builder that is created on first use, and show() creates and shows the
 * dialog before it replaces the click handling of each button. Button listeners are kept in fields
 * rather than given to the builder, so their order is fixed: configure, then show. After show, a
 * tap first closes the dialog and then calls the listener.
 */
package com.znz.compass.znzlibray.views.ios.ActionSheetDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * A message box: optional title, message, a positive and an optional negative button.
 * {@code new UIAlertDialog(ctx).builder().setMsg(..).setNegativeButton("取消", null)
 * .setPositiveButton("确定", l).show()}. It is a framework {@link AlertDialog}; a button tap
 * dismisses the dialog and then calls its listener (null: only dismiss).
 */
public class UIAlertDialog {

    private final Context context;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    /**
     * Held here because the builder only receives null handlers; hook() attaches these after the
     * dialog is shown.
     */
    private View.OnClickListener positiveListener, negativeListener;
    /**
     * Lets show() tell whether any button was configured.
     */
    private boolean hasPositive, hasNegative;

    public UIAlertDialog(Context context) {
        this.context = context;
    }

    public UIAlertDialog builder() {
        builder = new AlertDialog.Builder(context);
        return this;
    }

    /**
     * Setters work even without a prior builder() call; calling builder() later starts a fresh
     * builder and drops earlier settings.
     */
    private AlertDialog.Builder b() {
        if (builder == null) {
            builder();
        }
        return builder;
    }

    public UIAlertDialog setTitle(String title) {
        b().setTitle(title);
        return this;
    }

    public UIAlertDialog setMsg(String msg) {
        b().setMessage(msg);
        return this;
    }

    public UIAlertDialog setCancelable(boolean cancelable) {
        b().setCancelable(cancelable);
        return this;
    }

    public UIAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        // The builder gets null because it cannot take a View.OnClickListener; the real handler is
        // installed by hook().
        b().setPositiveButton(text, null);
        positiveListener = listener;
        hasPositive = true;
        return this;
    }

    public UIAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        b().setNegativeButton(text, null);
        negativeListener = listener;
        hasNegative = true;
        return this;
    }

    public void show() {
        // With no button set, a default positive "确定" is added so the dialog always has a button
        // that closes it.
        if (!hasPositive && !hasNegative) {
            setPositiveButton("确定", null);
        }
        dialog = b().create();
        dialog.show();
        // AlertDialog.getButton returns a button only once the dialog is created, so hooking must
        // follow dialog.show().
        hook(DialogInterface.BUTTON_POSITIVE, positiveListener);
        hook(DialogInterface.BUTTON_NEGATIVE, negativeListener);
    }

    private void hook(int which, final View.OnClickListener listener) {
        Button button = dialog.getButton(which);
        // A button that was never set has no view, e.g. the negative one here.
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
