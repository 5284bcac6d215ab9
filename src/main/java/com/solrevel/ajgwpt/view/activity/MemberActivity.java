/*
 * Membership screen: it shows the user's name, avatar and current level, lists the membership
 * plans from the server, and opens the recharge screen for the plan picked in the list. The
 * adapter reports a pick through onSelect, which stores it in vipBean, and the recharge button
 * reads that field. initView must run before initData and initListener, since both use the adapter
 * made there.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.entity.VipBean;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.adapter.VipAdapter;

import java.util.ArrayList;
import java.util.List;

public class MemberActivity extends BaseViewActivity implements VipAdapter.AdapterClickListener {

    @BindView(R.id.image_avatar)
    ImageView imAvatar;
    @BindView(R.id.text_name)
    TextView tvName;
    @BindView(R.id.text_grade)
    TextView tvGrade;
    @BindView(R.id.lv_vip_list)
    ListView lvVipList;
    @BindView(R.id.button_recharge)
    Button btRecharge;

    private UserInfo userInfo;
    private VipAdapter adapter;
    private List<VipBean> vipBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_member);
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void initView() {
        setTitle("成为会员");
        userInfo = getUserInfo();
        vipBeanList = new ArrayList<>();
        // The adapter gets the same list object that dataBack later refills.
        adapter = new VipAdapter(getContext(), vipBeanList);
    }

    @Override
    public void initData() {
        userInfo = getUserInfo();
        lvVipList.setAdapter(adapter);
        displayInfo();
        // The plans arrive in dataBack with order 1.
        HttpRequestForResponse.getVipList(this, 1);
    }

    @Override
    public void initListener() {
        btRecharge.setOnClickListener(this);
        adapter.setAdapterClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_recharge: {
                // vip_type "3" blocks recharge whatever plan is picked; a null or empty vip_type
                // passes this check.
                if (!TextUtils.isEmpty(userInfo.getVip_type()) && userInfo.getVip_type().equals("3")) {
                    showInfo("您已经是金牌会员了");
                    return;
                }
                // vipBean stays null until the adapter calls onSelect, so a tap before any pick
                // shows a message and returns.
                if(vipBean==null){
                    showInfo("请选择充值会员类型");
                    return;
                }
                UISkip.skipToFirmMemberRechargeActivity(getActivity(), vipBean);
                break;
            }
            default:
                break;
        }
        super.onClick(v);
    }

    private void displayInfo() {
        tvName.setText(userInfo.getUsername());
        // The avatar loader depends on how the user logged in: displayCircleCompleteUrl after a
        // third-party login and displayCircleImage otherwise, both with the same fallback image.
        if (isThirdLogin()) {
            Tools.displayCircleCompleteUrl(userInfo.getImgurl(), imAvatar, R.mipmap.head_no_have);
        } else {
            Tools.displayCircleImage(userInfo.getImgurl(), imAvatar, R.mipmap.head_no_have);
        }
        if (TextUtils.isEmpty(userInfo.getVip_type())) {
            tvGrade.setText("您不是会员");
        } else {
            // Only 1, 2 and 3 set a grade on the adapter and a text; any other non-empty value
            // leaves both unchanged.
            switch (userInfo.getVip_type()) {
                case "1":
                    adapter.setGrade(1);
                    tvGrade.setText("您是铜牌会员");
                    break;
                case "2":
                    adapter.setGrade(2);
                    tvGrade.setText("您是银牌会员");
                    break;
                case "3":
                    adapter.setGrade(3);
                    tvGrade.setText("您是金牌会员");
                    break;
            }
        }
    }

    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1: {
                List<VipBean> list = (List<VipBean>) data;
                // The list is cleared and refilled in place rather than replaced, then the adapter
                // is told its data changed.
                vipBeanList.clear();
                vipBeanList.addAll(list);
                adapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }

        super.dataBack(data, order);
    }

    private VipBean vipBean;

    @Override
    public void onSelect(VipBean bean) {
       this.vipBean=bean;
    }
}
