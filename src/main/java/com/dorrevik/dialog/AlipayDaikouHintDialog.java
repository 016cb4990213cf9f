/*
 * Shows a hint dialog whose layout is inflated and wired up in the constructor. Clicks on
 * btnPayment and btnConfirm both arrive at onClick, which passes them to the listener given to
 * setOnDialogClickListener as codes 2 and 1. The checkbox writes its own state to shared
 * preferences without involving the listener.
 */
package com.dorrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dorrevik.util.PreferenceUtil;
import com.dorrevik.util.l;

public class AlipayDaikouHintDialog extends Dialog implements View.OnClickListener {
    public static final String PRE_PAY_ALIPAY_HINT_KEY = "pre_pay_alipaydaikou_hint";
    private Context context;
    private View view;
    private LayoutInflater inflater;
    private DialogInterface.OnClickListener listener;

    public AlipayDaikouHintDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        view = inflater.inflate(l.f.b, null);
        setContentView(view);
        Button btnPayment = this.view.findViewById(l.e.c);
        CheckBox cbPayment = this.view.findViewById(l.e.e);
        this.view.findViewById(l.e.r);
        Button btnConfirm = this.view.findViewById(l.e.a);
        btnPayment.setOnClickListener(this);
        cbPayment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the negation: checking the box saves false and unchecking saves true, on
                // every change.
                PreferenceUtil.putBoolean(AlipayDaikouHintDialog.this.context, PRE_PAY_ALIPAY_HINT_KEY, !isChecked);
            }
        });
        btnConfirm.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Codes 1 and 2 belong to this class; DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE
        // are negative, so listeners must compare against 1 and 2. Neither branch dismisses the
        // dialog, and with no listener set a click does nothing.
        int viewId = v.getId();
        if (viewId == l.e.c) {
            if (listener != null) listener.onClick(this, 2);
        } else if (viewId == l.e.a) {
            if (listener != null) listener.onClick(this, 1);
        }

    }

    public final void setOnDialogClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }
}
