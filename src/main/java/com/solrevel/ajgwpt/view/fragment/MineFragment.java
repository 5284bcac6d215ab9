/*
 * Drives the profile screen: the user's name, VIP badge, balance, coupon count, collection count
 * and a service phone line, plus links to account screens. When logged in, refreshData sends four
 * requests with order codes 1 to 4, and dataBack writes each result into its view. Code 4 also
 * stores the returned user and redraws the header. The fragment registers on EventBus in initView
 * and unregisters in onDestroy; a refreshMine message reruns refreshData. Clicks open their
 * screens only when logged in; otherwise every view except About Us sends the user to login.
 */
package com.solrevel.ajgwpt.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Balance;
import com.solrevel.ajgwpt.model.entity.Collection;
import com.solrevel.ajgwpt.model.entity.Coupon;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.EventBusUtil;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.activity.DiscountCouponActivity;
import com.solrevel.ajgwpt.view.activity.InviteActivity;
import com.solrevel.ajgwpt.view.dialog.CallDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {
    @BindView(R.id.image_grade)
    ImageView imGrade;
    @BindView(R.id.image_avatar)
    ImageView imAvatar;
    @BindView(R.id.text_nick_name)
    TextView tvNickName;
    @BindView(R.id.relativeLayout_address)
    RelativeLayout rlAddress;
    @BindView(R.id.relativeLayout_comment)
    RelativeLayout rlComment;
    @BindView(R.id.relativeLayout_friends)
    RelativeLayout rlFriends;
    @BindView(R.id.relativeLayout_band_card)
    RelativeLayout rlBankCard;
    @BindView(R.id.relativeLayout_opinion)
    RelativeLayout rlOpinion;
    @BindView(R.id.relativeLayout_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.text_balance)
    TextView tvBalance;
    @BindView(R.id.text_coupon)
    TextView tvCoupon;
    @BindView(R.id.text_collect)
    TextView tvCollect;
    @BindView(R.id.line_balance)
    LinearLayout linearBalance;
    @BindView(R.id.line_discount_coupon)
    LinearLayout linearDiscount;
    @BindView(R.id.line_collect)
    LinearLayout linearCollect;
    @BindView(R.id.text_service_phone)
    TextView tvServicePhone;
    /**
     * Created in initData, but the service-phone click builds its own local CallDialog instead of
     * using this one.
     */
    private CallDialog dialog;
    /**
     * Reloaded from getUserInfo by displayUserInfo and refreshData, and replaced by the server's
     * copy in dataBack code 4.
     */
    private UserInfo userInfo;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        displayUserInfo();
        // Pairs with the unregister in onDestroy; event is only delivered between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        dialog = new CallDialog(getContext());
        // Does nothing when logged out, so the counters keep the zero placeholders set by
        // displayUserInfo.
        refreshData();
    }

    @Override
    protected void initListener() {
        tvNickName.setOnClickListener(this);
        imGrade.setOnClickListener(this);
        imAvatar.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        rlComment.setOnClickListener(this);
        rlFriends.setOnClickListener(this);
        rlBankCard.setOnClickListener(this);
        rlOpinion.setOnClickListener(this);
        rlAboutUs.setOnClickListener(this);
        linearBalance.setOnClickListener(this);
        linearDiscount.setOnClickListener(this);
        linearCollect.setOnClickListener(this);
        tvServicePhone.setOnClickListener(this);
    }

    @Override
    protected void onMyOnclick(View v) {
        // Login gate: every branch of this switch runs only for a logged-in user.
        if (isLogin()) {
            switch (v.getId()) {
                case R.id.image_avatar:
                    UISkip.skipToPersonMessageActivity(getActivity());
                    break;
                case R.id.image_grade:
                    UISkip.skipToMemberActivity(getActivity());
                    break;
                case R.id.relativeLayout_address:
                    UISkip.skipToAddressActivity(getActivity(), "set");
                    break;
                case R.id.relativeLayout_comment:
                    UISkip.skipToMyCommentActivity(getActivity());
                    break;
                case R.id.relativeLayout_friends:
                    share();
                    break;
                case R.id.relativeLayout_band_card:
                    UISkip.skipToBankCardManageActivity(getActivity());
                    break;
                case R.id.relativeLayout_opinion:
                    UISkip.skipToOpinionFeedActivity(getActivity());
                    break;
                case R.id.relativeLayout_about_us:
                    UISkip.skipToAboutUsActivity(getActivity());
                    break;
                case R.id.line_balance:
                    UISkip.skipToBalanceActivity(getActivity());
                    break;
                case R.id.line_discount_coupon:
                    startNewActivity(DiscountCouponActivity.class);
                    break;
                case R.id.line_collect:
                    UISkip.skipToCollectActivity(getActivity());
                    break;
                case R.id.text_service_phone:
                    // Local dialog that shadows the field; it gets the phone number each time it
                    // is opened.
                    CallDialog dialog = new CallDialog(getActivity());
                    dialog.setPhone(getPhone());
                    dialog.show();
                    break;
            }
        } else {
            // When logged out, About Us is the only target that bypasses the login screen.
            if (v.getId() != R.id.relativeLayout_about_us) {
                UISkip.skipToLoginActivity(getActivity());
            } else {
                UISkip.skipToAboutUsActivity(getActivity());
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshData();
        super.onPullDownToRefresh(refreshView);
    }

    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1:
                Balance balance = (Balance) data;
                // Appends a unit suffix to the value from the server; counts below do the same, so
                // 3 coupons show as "3张".
                tvBalance.setText(balance.getMoney() + "元");
                break;
            case 2:
                List<Coupon> couponList = (List<Coupon>) data;
                tvCoupon.setText(couponList.size() + "张");
                break;
            case 3:
                List<Collection> collectionList = (List<Collection>) data;
                tvCollect.setText(collectionList.size() + "个");
                break;
            case 4:
                userInfo = (UserInfo) data;
                // 存进SharedPreferences
                preferencesHelper.put(MyState.UserInfo_Key, new Gson().toJson(userInfo));
                displayUserInfo();
                break;
        }
        super.dataBack(data, order);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so refreshData's caller may touch views. Other
     * message types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message message) {
        if (message.getType() == MyState.refreshMine) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the user on every resume, so the header matches whatever user is stored at that
        // moment.
        displayUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void refreshData() {
        if (isLogin()) {
            // Ids for all four requests come from the stored user, read fresh here.
            userInfo = getUserInfo();
            HttpRequestForResponse.getMoney(this, userInfo.getId(), 1);
            HttpRequestForResponse.getFCouponList(this, userInfo.getId(), 2);
            HttpRequestForResponse.getFCollectionList(this, userInfo.getId(), 3);
            HttpRequestForResponse.getUserInfoById(this, userInfo.getId(), 4);
        }
    }

    private void share() {
        // Only users with is_shoppers == 1 reach the invite screen; any other value leaves the
        // click with no effect.
        if (userInfo.getIs_shoppers() == 1) {
            // 跳转邀请页面
            startNewActivity(InviteActivity.class);
        }
    }

    private void displayUserInfo() {
        userInfo = getUserInfo();
        // A null user means logged out: name, avatar, badge and the three counters are reset to
        // placeholders.
        if (userInfo != null) {
            tvNickName.setText(userInfo.getUsername());
            // An empty vip_type hides the badge. "1", "2" and "3" pick copper, silver and gold.
            // Any other value shows the badge with whatever image it last had.
            if (TextUtils.isEmpty(userInfo.getVip_type())) {
                imGrade.setVisibility(View.GONE);
            } else {
                imGrade.setVisibility(View.VISIBLE);
                switch (userInfo.getVip_type()) {
                    case "1":
                        imGrade.setImageResource(R.mipmap.ic_copper_grade);
                        break;
                    case "2":
                        imGrade.setImageResource(R.mipmap.ic_silver_grade);
                        break;
                    case "3":
                        imGrade.setImageResource(R.mipmap.ic_gold_grade);
                        break;
                }
            }
        } else {
            tvNickName.setText("点击登录");
            imAvatar.setImageResource(R.mipmap.head_no_have);
            imGrade.setVisibility(View.GONE);
            tvBalance.setText("0元");
            tvCoupon.setText("0张");
            tvCollect.setText("0个");
        }
        // Set in both branches, so the phone line shows even when logged out.
        tvServicePhone.setText("客服电话：" + getPhone());
    }

}
