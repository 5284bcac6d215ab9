/*
 * A payment-method dialog with two selectable rows and a confirm button. Tapping a row sets
 * payType and checks only that row's CheckBox, so the code itself keeps the two boxes mutually
 * exclusive. Tapping confirm hands payType to the listener without dismissing the dialog.
 */
package com.solrevel.ajgwpt.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.util.Tools;

public class PayDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private RelativeLayout reOnlinePay;
    private RelativeLayout reCashPay;
    private CheckBox cbOnlinePay;
    private CheckBox cbCashPay;
    private TextView tvConfirm;

    // 1 = online payment, 2 = cash payment, 0 = none selected
    private int payType = 1;

    private DialogClickListener dialogClickListener;

    public PayDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initData();
        initView();
        initListener();
    }

    private void initData() {
    }

    private void initView() {
        setContentView(R.layout.dialog_pay);
        reOnlinePay = findViewById(R.id.re_online_pay);
        reCashPay = findViewById(R.id.re_cash_pay);
        cbOnlinePay = findViewById(R.id.cb_online_pay);
        cbCashPay = findViewById(R.id.cb_cash_pay);
        tvConfirm = findViewById(R.id.tv_confirm);
    }

    /**
     * Only the two row layouts and the confirm text get this listener; the CheckBoxes are set from
     * onClick and are never read back.
     */
    private void initListener() {
        reOnlinePay.setOnClickListener(this);
        reCashPay.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * Example: tapping the cash row sets payType to 2, unchecks online and checks cash, and a
     * following confirm calls sure(2); because payType starts at 1, confirming without touching a
     * row sends 1.
     */
    @Override
    public void onClick(View v) {
        if (v == reOnlinePay) {
            payType = 1;
            cbOnlinePay.setChecked(true);
            cbCashPay.setChecked(false);
        } else if (v == reCashPay) {
            payType = 2;
            cbOnlinePay.setChecked(false);
            cbCashPay.setChecked(true);
        } else if (v == tvConfirm) {
            if(payType==0){
                Tools.ShowInfo(context,"请选择付款方式");
                return;
            }
            dialogClickListener.sure(payType);
        }
    }


    public interface DialogClickListener {
        void sure(int payType);
    }

    public void setDialogClickListener(DialogClickListener callBack) {
        dialogClickListener = callBack;
    }
}
