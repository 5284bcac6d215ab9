/*
 * Lets the user create a new delivery address, or edit one passed in the launching intent under
 * the key "address", and then sends it to the server. initView fills the form from the passed
 * address, or creates an empty one when none was passed. Tapping the address field opens
 * ProvincesCityActivity, and the region picked there is written back into that field. Submit
 * validates the four fields and copies them into the shared address object. The request's order
 * number (1 add, 2 change) comes back through dataBack, which shows a success message and closes
 * the screen.
 */
package com.solrevel.ajgwpt.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.MyAddress;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.entity.Village;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.RegExpUtil;

//添加和编辑地址
public class AddEditAddressActivity extends BaseViewActivity {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_number)
    EditText editNumber;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Filled by initData from getUserInfo; onClick reads its id and sex, so it must be set before
     * submit is pressed.
     */
    private UserInfo userInfo;
    /**
     * The address being edited. In edit mode it is the intent's object and submit changes it in
     * place; in add mode displayInfo replaces the null with a fresh MyAddress.
     */
    private MyAddress address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already registered when the base
        // class's onCreate runs.
        setContentLayout(R.layout.activity_add_edit_address);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        address = (MyAddress) getIntent().getSerializableExtra("address");
        displayInfo(address);
    }

    @Override
    public void initData() {
        userInfo = getUserInfo();
    }

    @Override
    public void initListener() {
        btSubmit.setOnClickListener(this);
        // Tapping the address field opens the region picker instead of only taking typed text.
        editAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                String name = editName.getText().toString();
                String phone = editPhone.getText().toString();
                String addressContent = editAddress.getText().toString();

                String number = editNumber.getText().toString();
                // Checks run in form order and stop at the first failure with a toast; each early
                // return also skips the super.onClick call at the end.
                if (TextUtils.isEmpty(name)) {
                    showInfo("请填写收件人名字");
                    return;
                } else if (RegExpUtil.isEmoji(name)) {
                    showInfo("请填写正确名字格式");
                    return;
                } else if (name.length() > 10) {
                    showInfo("请输入不超过10个字的名称");
                    return;
                } else if (TextUtils.isEmpty(phone)) {
                    showInfo("请填写收件人电话");
                    return;
                } else if (!RegExpUtil.match("^((14[0-9])|(13[0-9])|(15[0-9])|(17[0-9])|(16[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", phone)) {
                    showInfo("请输入正确的手机号码");
                    return;
                } else if (TextUtils.isEmpty(addressContent)) {
                    showInfo("请填写收件人地址");
                    return;
                } else if (TextUtils.isEmpty(number)) {
                    showInfo("请填写门牌号");
                    return;
                }

                address.setContactname(name);
                address.setPhone(phone);
                address.setAddress(addressContent);
                address.setHousenumber(number);
                // The sex is copied from the logged-in user, because the form has no field for it.
                address.setSex(userInfo.getSex());

                // Id 0 sends addAddress with order 1; any other id sends changeAddress with order
                // 2, and dataBack uses that number to choose the success message.
                if (address.getId() == 0) {
                    HttpRequestForResponse.addAddress(this, userInfo.getId(), address, 1);
                } else {
                    HttpRequestForResponse.changeAddress(this, userInfo.getId(), address, 2);
                }
                break;
            case R.id.edit_address:
                // The picked region comes back to onActivityResult under the same MyState.village
                // request code.
                startNewActivityForResult(ProvincesCityActivity.class, MyState.village);
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    @Override
    public void dataBack(Object data, int order) {
        // Only orders 1 and 2 finish the screen; other orders go on to the base class unchanged.
        switch (order) {
            case 1:
                showInfo("添加地址成功");
                finish();
                break;
            case 2:
                showInfo("修改地址成功");
                finish();
                break;
            default:
                break;
        }
        super.dataBack(data, order);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the address field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case MyState.village:  //选择地址
                    Village village = (Village) data.getSerializableExtra("village");
                    // Joins the four region parts with single spaces; for example province A, city
                    // B, county C and region D give "A B C D", which becomes the address field's
                    // text.
                    String addressText = village.getProvince() + " " + village.getCity() + " " + village.getCounty() + " " + village.getRegion_name();
                    editAddress.setText(addressText);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void displayInfo(MyAddress myAddress) {
        if (myAddress == null) {
            setTitle("添加地址");
            // Creating an empty address here means submit always has an object to fill, even when
            // no address was passed.
            address = new MyAddress();
        } else {
            setTitle("编辑地址");

            // Prefills the form, so any field the user leaves alone is sent back as it was.
            editName.setText(myAddress.getContactname());
            editPhone.setText(myAddress.getPhone());
            editAddress.setText(myAddress.getAddress());
            editNumber.setText(myAddress.getHousenumber());
        }
    }
}
