/*
 * Wraps a Dialog created on McUIManager.actContext; since the flag is cleared in the dismiss
 * listener, it resets however the dialog closes, not only through dismiss().
 */
package com.zalratix.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.zalratix.McUIManager;

/**
 * 显示一个装着给定View的对话框，显示期间McUIManager.dialogLibaoShow为true
 */
public class DialogLibaoView {
    Dialog dialog;

    public DialogLibaoView(View view) {
        // McUIManager.actContext must already hold a context when this constructor runs.
        dialog = new Dialog(McUIManager.actContext);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                McUIManager.getInstance().dialogLibaoShow = false;
            }
        });
    }

    public void show() {
        dialog.show();
        // The flag is set only after dialog.show() has returned.
        McUIManager.getInstance().dialogLibaoShow = true;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
