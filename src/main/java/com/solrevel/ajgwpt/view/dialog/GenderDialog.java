/*
 * A two-choice picker dialog: tapping the man or woman entry calls the matching listener method
 * and then dismisses the dialog.
 */
package com.solrevel.ajgwpt.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;

public class GenderDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView tvMan;
    private TextView tvWoman;

    private DialogClickListener dialogClickListener;

    public GenderDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initData();
        initView();
        initListener();
    }

    private void initData() {
    }

    private void initView() {
        setContentView(R.layout.sex_choice);
        tvMan = findViewById(R.id.text_man);
        tvWoman = findViewById(R.id.text_woman);
    }

    private void initListener() {
        tvMan.setOnClickListener(this);
        tvWoman.setOnClickListener(this);
    }

    /**
     * The listener is called before dismiss, so it must be set with setDialogClickListener before
     * the dialog is shown; each tap reports exactly one choice and closes the dialog.
     */
    @Override
    public void onClick(View v) {
        if (v == tvMan) {
            dialogClickListener.selectMan();
            dismiss();
        } else if (v == tvWoman) {
            dialogClickListener.selectWoman();
            dismiss();
        }
    }

    /**
     * No value is passed back; which method is called carries the choice.
     */
    public interface DialogClickListener {
        void selectMan();
        void selectWoman();
    }

    public void setDialogClickListener(DialogClickListener callBack) {
        dialogClickListener = callBack;
    }
}
