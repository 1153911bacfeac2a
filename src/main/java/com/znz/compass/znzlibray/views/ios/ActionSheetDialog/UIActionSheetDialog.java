package com.znz.compass.znzlibray.views.ios.ActionSheetDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

/**
 * A bottom sheet of choices with a "取消" button: optional title, one entry per item. A tap on
 * an entry dismisses the sheet and calls the listener with the entry's 0-based index. It is a
 * framework {@link AlertDialog} (list items + negative button) placed at the screen's bottom.
 */
public class UIActionSheetDialog {

    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private AlertDialog.Builder builder;

    public UIActionSheetDialog(Context context) {
        this.context = context;
    }

    public UIActionSheetDialog builder() {
        builder = new AlertDialog.Builder(context).setNegativeButton("取消", null);
        return this;
    }

    private AlertDialog.Builder b() {
        if (builder == null) {
            builder();
        }
        return builder;
    }

    public UIActionSheetDialog setTitle(String title) {
        b().setTitle(title);
        return this;
    }

    /** The entries; color null = the default colour. */
    public UIActionSheetDialog addSheetItemList(List<String> items, SheetItemColor color, final OnSheetItemClickListener listener) {
        CharSequence[] texts = new CharSequence[items == null ? 0 : items.size()];
        for (int i = 0; i < texts.length; i++) {
            SpannableString s = new SpannableString(items.get(i) == null ? "" : items.get(i));
            if (color != null) {
                s.setSpan(new ForegroundColorSpan(Color.parseColor(color.getName())), 0, s.length(), 0);
            }
            texts[i] = s;
        }
        b().setItems(texts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        return this;
    }

    public void show() {
        AlertDialog dialog = b().create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
