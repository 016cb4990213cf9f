/*
 * Shows a two-button confirmation dialog whose layout is inflated in the constructor.
 * confirmButton and cancelButton share onClick, which reports them to the listener given to
 * setOnDialogClickListener as 1 and 2.
 */
package com.dorrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dorrevik.util.l;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private View view;

    private LayoutInflater inflater;

    private DialogInterface.OnClickListener listener;

    private Context context;

    private Button confirmButton;

    private Button cancelButton;

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.view = this.inflater.inflate(l.f.c, null);
        setContentView(view);
        confirmButton = this.view.findViewById(l.e.m);
        confirmButton.setOnClickListener(this);
        cancelButton = this.view.findViewById(l.e.n);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // As in AlipayDaikouHintDialog, 1 means confirm and 2 means cancel rather than the
        // negative DialogInterface.BUTTON_* values. The dialog stays open unless the listener
        // dismisses it, and clicks made before a listener is set are dropped.
        int viewId = v.getId();
        if (viewId == l.e.m) {
            if (listener != null) {
                listener.onClick(this, 1);
            }
        } else if (viewId == l.e.n) {
            if (listener != null) {
                listener.onClick(this, 2);
            }
        }
    }

    public final void setOnDialogClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }
}
