/*
 * Lists the user's bank cards and reloads them on every resume, so a card added in
 * AddBankCardActivity appears on return. A long press asks to confirm deletion; the delete is sent
 * with reply code 2 and followed by a reload. With the "select" extra, a tap returns the chosen
 * card as the result and closes the screen.
 */
package com.solrevel.ajgwpt.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.BankCard;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.myinterface.DataCallBack;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.view.adapter.BankCardAdapter;
import com.solrevel.ajgwpt.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class BankCardManageActivity extends BaseViewActivity {
    @BindView(R.id.list_bank_card)
    ListView lvBankCard;
    private BankCardAdapter adapter;
    private List<BankCard> bankCardList;
    private UserInfo userInfo;
    /**
     * Card picked by the last long press, read when the dialog is confirmed.
     */
    private BankCard deleteBankCard;
    private CommonDialog commonDialog;
    /**
     * Holds this activity so the anonymous dialog listener, where this means the listener, can
     * pass it as the request callback.
     */
    private DataCallBack callBack;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_bank_card_manage);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("我的银行卡");
        from=getIntent().getStringExtra("from");
        // The add icon at top right arrives in onClick as R.id.image_right.
        showImageRight(R.mipmap.ic_add,this);
        // Created once; replies refill this same list, which the adapter holds.
        bankCardList = new ArrayList<>();
    }

    @Override
    public void initData() {
        callBack = this;
        userInfo = getUserInfo();
        commonDialog = new CommonDialog(getContext());
        adapter = new BankCardAdapter(getContext(), bankCardList);
        lvBankCard.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        adapter.setAdapterClickListener(new BankCardAdapter.AdapterClickListener() {
            @Override
            public void onSelect(BankCard bankCard) {
                // Outside select mode, a tap does nothing.
                if(from!=null&&from.equals("select")){
                    Intent intent=new Intent();
                    // The card is returned under "bankCard" with RESULT_OK.
                    intent.putExtra("bankCard",bankCard);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }

            @Override
            public void longClick(BankCard bankCard) {
                deleteBankCard = bankCard;
                commonDialog.setAlert("是否删除该银行卡");
                commonDialog.show();
            }
        });
        commonDialog.setDialogClickListener(new CommonDialog.DialogClickListener() {
            @Override
            public void sure() {
                // Deletes the card stored by the last long press, with reply code 2.
                HttpRequestForResponse.deleteBankCard(callBack, userInfo.getId(), deleteBankCard.getId(), 2);
                commonDialog.dismiss();
            }

            @Override
            public void cancel() {
                commonDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_right:
                startNewActivity(AddBankCardActivity.class);
                break;
        }
        super.onClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including the first start after initData has set userInfo.
        getBankList();
    }

    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1:
                List<BankCard> cardList = (List<BankCard>) data;
                // The list is cleared and refilled in place so the adapter keeps the same list
                // reference.
                bankCardList.clear();
                bankCardList.addAll(cardList);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                showInfo("删除成功");
                // Reloads with code 1 so the deleted card drops off the list.
                getBankList();
                break;
        }
        super.dataBack(data, order);
    }

    private void getBankList() {
        HttpRequestForResponse.getBankList(this, userInfo.getId(), 1);
    }
}
