/*
 * Builds an AlertDialog with a title, a message and up to two buttons, and shows it as a blocking
 * prompt. Taps outside the dialog and the back key do not close it. b creates the dialog and gets
 * its buttons from the helper a.
 */
package com.alipay.sdk.m.f;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

public class a {
    private static AlertDialog.Builder a(Context context, String title, String leftTitle, DialogInterface.OnClickListener leftClick, String rightTitle, DialogInterface.OnClickListener rightClick) {
        //创建AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A button is added only when it has both a non-empty label and a listener. If neither
        // pair is complete, the dialog has no buttons.
        if (!(TextUtils.isEmpty(rightTitle) || rightClick == null)) {
            builder.setPositiveButton(rightTitle, rightClick);
        }
        if (!(TextUtils.isEmpty(leftTitle) || leftClick == null)) {
            builder.setNegativeButton(leftTitle, leftClick);
        }
        return builder;
    }

    public static Dialog b(Context context, String title, String message, String leftTitle, final DialogInterface.OnClickListener leftClick, String rightTitle, DialogInterface.OnClickListener rightClick) {
        //构建Dialog
        AlertDialog.Builder builder = a(context, title, leftTitle, leftClick, rightTitle, rightClick);
        builder.setTitle(title);
        builder.setMessage(message);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for the back key consumes it, so the dialog is never cancelled
                // that way. Every other key returns false and keeps its default handling.
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                return true;
            }
        });
        // Any failure from show is dropped, and the dialog is returned either way.
        try {
            dialog.show();
        } catch (Throwable ignore) {
        }
        return dialog;
    }


}
