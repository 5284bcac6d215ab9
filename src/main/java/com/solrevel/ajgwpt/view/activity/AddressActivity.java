/*
 * Shows the user's saved addresses and lets them add, edit, delete or set a default address. When
 * opened with from equal to "goods", picking an address returns it to the caller instead. Every
 * server call reports back through dataBack with an order code: 1 delivers the list, 2 a deletion
 * and 3 a default change, and both 2 and 3 reload the list with order 1. The address field is
 * shared between the adapter callbacks and the confirmation dialog, which acts on whichever
 * address was last selected.
 */
package com.solrevel.ajgwpt.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.MyAddress;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.myinterface.DataCallBack;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.adapter.AddressAdapter;
import com.solrevel.ajgwpt.view.definedView.ListViewCompat;
import com.solrevel.ajgwpt.view.definedView.SlideView;
import com.solrevel.ajgwpt.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

//我的地址
public class AddressActivity extends BaseViewActivity {
    @BindView(R.id.list_address)
    ListViewCompat lvAddress;
    @BindView(R.id.line_add_address)
    LinearLayout addAddress;

    private UserInfo userInfo;
    private AddressAdapter adapter;
    /**
     * Holds this activity so the anonymous listeners, where this refers to the listener, can pass
     * the activity as the request callback.
     */
    private DataCallBack callBack;
    private List<MyAddress> addressList;
    /**
     * The address last chosen for editing or for becoming the default; the dialog's sure() sends
     * this one.
     */
    private MyAddress address;

    //滑动删除
    private SlideView mLastSlideViewWithStatusOn;
    /**
     * Caller marker from the intent extra "from"; only "goods" makes a selection return and close
     * the screen.
     */
    private String from;
    private CommonDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_address);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("地址");

        callBack = this;
        addressList = new ArrayList<>();
        userInfo = getUserInfo();

        from = getIntent().getStringExtra("from");
        // The adapter gets the same list object that dataBack later refills in place.
        adapter = new AddressAdapter(getContext(), addressList, this);
        lvAddress.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The dialog is created here and given its listener in initListener, so initData must have
        // run before initListener.
        dialog = new CommonDialog(getContext());
        HttpRequestForResponse.getMyAddressList(this, userInfo.getId(), 1);
    }

    @Override
    public void initListener() {
        addAddress.setOnClickListener(this);
        adapter.setAdapterClickListener(new AddressAdapter.AdapterClickListener() {
            @Override
            public void editClick(MyAddress myAddress) {
                address = myAddress;
                UISkip.skipToAddEditAddressActivity(getActivity(), address);
            }

            @Override
            public void selected(MyAddress myAddress) {
                if ("goods".equals(from)) {
                    Intent intent = new Intent();
                    // The chosen address goes back to the caller under the extra "address" with
                    // RESULT_OK.
                    intent.putExtra("address", myAddress);
                    getActivity().setResult(RESULT_OK, intent);
                    finish();
                } else {
                    address = myAddress;
                    dialog.setAlert("是否将该地址设为默认地址");
                    dialog.show();
                }
            }

            @Override
            public void deleteItem(MyAddress address) {
                // Uses callBack because this, here, is the adapter listener; the deletion answers
                // with order 2, which triggers a reload.
                HttpRequestForResponse.deleteAddress(callBack, userInfo.getId(), address, 2);
            }
        });

        dialog.setDialogClickListener(new CommonDialog.DialogClickListener() {
            @Override
            public void sure() {
                dialog.dismiss();

                HttpRequestForResponse.setDefaultAddress(callBack, userInfo.getId(), address, 3);
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_add_address:
                // No result is requested; onResume refreshes the list when this screen comes back.
                startNewActivity(AddEditAddressActivity.class);
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, so changes made in
        // AddEditAddressActivity appear.
        HttpRequestForResponse.getMyAddressList(this, userInfo.getId(), 1);
    }

    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1:
                List<MyAddress> list = (List<MyAddress>) data;
                // The list is cleared and refilled instead of reassigned, since the adapter was
                // built with this list object; an empty result leaves the list empty.
                addressList.clear();
                addressList.addAll(list);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                HttpRequestForResponse.getMyAddressList(this, userInfo.getId(), 1);
                break;
            case 3:
                showInfo("设置默认地址成功");
                HttpRequestForResponse.getMyAddressList(this, userInfo.getId(), 1);
                break;
            default:
                break;
        }
        super.dataBack(data, order);
    }

    @Override
    public void onSlide(View view, int status) {
        // Only one row stays slid open: when a different row slides, the row that was open is
        // closed first.
        if (mLastSlideViewWithStatusOn != null && mLastSlideViewWithStatusOn != view) {
            mLastSlideViewWithStatusOn.shrink();
        }

        // 2: item fully slid open
        if (status == 2) {
            // Remembered so that the next slide on another row can close it.
            mLastSlideViewWithStatusOn = (SlideView) view;
        }
        super.onSlide(view, status);
    }
}
