/*
 * Withdraws money from the account balance to a bank card. The balance arrives as an intent
 * string, and the user's first bound card is loaded from the server as the default. Tapping the
 * card row opens the card manager in select mode, and the card picked there replaces the default
 * through onActivityResult. The confirm button starts dimmed and disabled and is enabled once the
 * amount field has text. On tap the amount must be present, a card must be selected, and the
 * amount must parse as a number no greater than the balance before the withdraw request is sent.
 * Success returns RESULT_OK to the caller and closes.
 */
package com.solrevel.ajgwpt.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.BankCard;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;

import java.util.List;

/**
 * 提现
 */
public class GetCashActivity extends BaseViewActivity {
    @BindView(R.id.text_card)
    TextView tvCard;
    @BindView(R.id.edit_cash)
    EditText editCash;
    @BindView(R.id.text_balance)
    TextView tvBalance;
    @BindView(R.id.button_sure)
    Button btSure;
    private BankCard bankCard;
    private UserInfo userInfo;
    /**
     * Raw string from the "money" extra, parsed only when it is compared with the entered amount.
     */
    private String balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_get_cash);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("提现");
        // Stays dimmed and disabled until afterTextChanged sees a non-empty amount.
        btSure.setAlpha(0.4f);
        btSure.setEnabled(false);
    }

    @Override
    public void initData() {
        userInfo = getUserInfo();
        balance = getIntent().getStringExtra("money");
        tvBalance.setText("我的余额 "+balance);
        // Tag 1 returns a list of cards, handled in case 1 of dataBack.
        HttpRequestForResponse.getBankList(this, userInfo.getId(), 1);
    }

    @Override
    public void initListener() {
        editCash.addTextChangedListener(this);
        btSure.setOnClickListener(this);
        tvCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_sure:
                String cash = editCash.getText().toString();
                if (TextUtils.isEmpty(cash)) {
                    showInfo("请填写提现金额");
                    return;
                }
                if (bankCard == null) {
                    showInfo("请选择银行卡");
                    return;
                }
                double amount;
                try {
                    amount = Double.parseDouble(cash);
                } catch (NumberFormatException e) {
                    showInfo("请填写正确的提现金额");
                    return;
                }
                // With a balance of "100.5", an amount of 120 is refused and exactly 100.5 passes,
                // because only a larger amount is rejected. A missing balance also refuses the
                // request.
                if (balance == null || amount>Double.parseDouble(balance)) {
                    showInfo("输入的金额不能大于账户余额");
                    return;
                }

                // The entered text is sent as the amount, not the parsed double.
                HttpRequestForResponse.getCashToBank(this, userInfo.getId(), bankCard.getId(), cash, 2);
                break;
            case R.id.text_card:
                        /*
                  选择银行卡
                     */
                Intent intent = new Intent(this, BankCardManageActivity.class);
                intent.putExtra("from", "select");
                // onActivityResult checks for request code 100 to read the selected card.
                startActivityForResult(intent, 100);
                break;
        }
        super.onClick(v);
    }

    @Override
    public void dataBack(Object data, int order) {

        switch (order) {
            case 1:
                List<BankCard> cardList = (List<BankCard>) data;
                if (cardList == null || cardList.size() == 0) {
                    tvCard.setText("请绑定银行卡");
                } else {
                    // The first card in the list becomes the default until the user picks another
                    // one.
                    bankCard = cardList.get(0);
                    displayBankCard(bankCard);
                }
                break;
            case 2:
                showInfo("提现成功");
                // RESULT_OK tells the calling screen that a withdrawal went through.
                getActivity().setResult(RESULT_OK);
                finish();
                break;
        }
        super.dataBack(data, order);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 100) {
            // The card manager must return the chosen card as a Serializable extra named
            // "bankCard".
            bankCard = (BankCard) data.getSerializableExtra("bankCard");
            displayBankCard(bankCard);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void displayBankCard(BankCard bankCard) {
        String bankNumber = bankCard.getBanknumber();
        // Keeps only the last four characters, for example "6222000011112345" becomes "2345" and
        // the row shows the bank name followed by "(2345)".
        bankNumber = bankNumber.substring(bankNumber.length() - 4);
        String msg = bankCard.getBankname() + "(" + bankNumber + ")";
        tvCard.setText(msg);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only enables the button; if the field is cleared later, the empty check in onClick
        // catches it.
        if (!TextUtils.isEmpty(s.toString())) {
            btSure.setAlpha(1f);
            btSure.setEnabled(true);
        }
        super.afterTextChanged(s);
    }
}
