/*
 * A dialog that shows a title, a phone number as its content text and a confirm button; tapping
 * the button calls the number currently shown and closes the dialog. The constructor inflates the
 * layout and looks up the views before returning, so setAlert, setContent, setSure and setPhone
 * can only be used after construction.
 */
package com.solrevel.ajgwpt.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.util.Tools;

public class CallDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvSure;
    private String phone;

    private DialogClickListener dialogClickListener;

    /**
     * Order matters: initView must run before initListener, because the listener is attached to
     * tvSure, which stays null until the layout is set and the view is looked up.
     */
    public CallDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initData();
        initView();
        initListener();
    }

    private void initData() {
    }

    private void initView() {
        setContentView(R.layout.dialog_call);
        tvTitle = findViewById(R.id.text_title);
        tvContent = findViewById(R.id.text_content);
        tvSure = findViewById(R.id.text_sure);
    }

    public void setAlert(String msg) {
        tvTitle.setText(msg);
    }

    public void setContent(String msg) {
        tvContent.setText(msg);
    }

    public void setSure(String msg) {
        tvSure.setText(msg);
    }

    /**
     * Keeps the number in the field and also shows it as the content text.
     */
    public void setPhone(String phone){
        this.phone =phone;
        setContent(phone);
    }

    private void initListener() {
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tvSure) {
            // The number dialed is read back from the content text, not the phone field. A later
            // setContent call changes what gets dialed.
            String phone = tvContent.getText().toString();
            Tools.startCall(context,phone);
            dismiss();
        }
    }


    public interface DialogClickListener {
        void sure(String value);
    }

    public void setDialogClickListener(DialogClickListener callBack) {
        dialogClickListener = callBack;
    }
}
