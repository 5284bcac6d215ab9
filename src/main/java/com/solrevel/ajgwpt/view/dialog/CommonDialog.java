/*
 * A two-button confirm dialog: a message line plus sure and cancel buttons whose labels callers
 * can change. Clicks are forwarded to the registered DialogClickListener, and onClick does not
 * dismiss, so the listener decides whether to close the dialog.
 */
package com.solrevel.ajgwpt.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;

public class CommonDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView tvTitle;
    private TextView btnCancel;
    private TextView btnSure;

    private DialogClickListener dialogClickListener;

    public CommonDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initData();
        initView();
        initListener();
    }

    private void initData() {
    }

    private void initView() {
        setContentView(R.layout.dialog_common);
        // The message view is looked up under the id edit_write rather than a title id, so the
        // dialog_common layout must contain a TextView with that id.
        tvTitle = findViewById(R.id.edit_write);
        btnCancel = findViewById(R.id.text_cancel);
        btnSure = findViewById(R.id.text_sure);
    }

    public void setAlert(String msg) {
        tvTitle.setText(msg);
    }
    public void setSureButton(String msg) {
        btnSure.setText(msg);
    }
    public void setCancelButton(String msg) {
        btnCancel.setText(msg);
    }

    private void initListener() {
        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    /**
     * Both branches call the listener directly, so setDialogClickListener must be called before
     * the dialog is shown.
     */
    @Override
    public void onClick(View v) {
        if (v == btnSure) {
            dialogClickListener.sure();
        } else if (v == btnCancel) {
            dialogClickListener.cancel();
        }
    }



    public interface DialogClickListener {
        void sure();
        void cancel();
    }

    public void setDialogClickListener(DialogClickListener callBack) {
        dialogClickListener = callBack;
    }
}
