/*
 * Drives the shop's home screen: it loads a banner carousel and up to four activity labels, sends
 * taps on the home tiles to other screens, and asks for confirmation before leaving the app on
 * back. Network requests go through HttpRequestForResponse with a numeric code, and their results
 * reach dataBack, which switches on that same code. loadData runs at start and on each pull-down
 * refresh, and finishBack ends the refresh spinner. The dealer and guide entries check the cached
 * UserInfo first and ask the server only when the cache does not already grant the role; dataBack
 * then picks the main screen, a checking screen or an application form.
 */
package com.solrevel.ajgwpt.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.api.BaseApi;
import com.solrevel.ajgwpt.model.entity.BannerBean;
import com.solrevel.ajgwpt.model.entity.DealerAndShopper;
import com.solrevel.ajgwpt.model.entity.HomeActivity;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.ActivityGroup;
import com.solrevel.ajgwpt.model.util.BannerImageLoader;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.dialog.CallDialog;
import com.solrevel.ajgwpt.view.dialog.CommonDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class EntranceActivity extends BaseViewActivity {

    @BindView(R.id.refreshScrollView)
    PullToRefreshScrollView refreshScrollView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.line_super_market)
    LinearLayout lineSuperMarker;
    @BindView(R.id.tv_activity_one)
    TextView tvActivityOne;
    @BindView(R.id.tv_activity_two)
    TextView tvActivityTwo;
    @BindView(R.id.tv_activity_three)
    TextView tvActivityThree;
    @BindView(R.id.tv_activity_four)
    TextView tvActivityFour;
    @BindView(R.id.line_member)
    LinearLayout lineMember;
    @BindView(R.id.text_shop_car)
    TextView tvShopCar;
    @BindView(R.id.text_order)
    TextView tvOrder;
    @BindView(R.id.line_guide)
    LinearLayout linePartGuide;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_shopping_guide)
    TextView tvShopGuide;
    @BindView(R.id.ll_sale_service)
    LinearLayout tvSaleService;
    @BindView(R.id.tv_statement)
    TextView tvStateMent;

    /**
     * Cached login info, taken in initData and re-read in onResume while logged in; the dealer and
     * guide checks in onClick read it.
     */
    private UserInfo userInfo;
    /**
     * Activities from request code 2. The four activity taps index into it, so it starts empty and
     * their guards fail until data arrives.
     */
    private List<HomeActivity> homeActivityList;
    /**
     * Banner entries in display order, replaced by showTopBanner, so a banner click's position
     * maps to the entry whose image is shown.
     */
    private List<BannerBean> beanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class has it by the time its own
        // onCreate runs.
        setContentLayout(R.layout.activity_entrance);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("示例商城");
        showLeftText("经销商入口", this);
        showImageRight(R.mipmap.ic_message, this);
    }

    @Override
    public void initData() {
        // Takes this screen out of ActivityGroup; onKeyDown adds it back just before finishing
        // every activity on exit.
        ActivityGroup.removeActivity(this);
        homeActivityList = new ArrayList<>();
        beanList = new ArrayList<>();
        userInfo = getUserInfo();
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        int windowsWidth = getActivity().getResources().getDisplayMetrics().widthPixels;       // 获取屏幕宽
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams(); //取控件的布局参数
        layoutParams.width = windowsWidth;//控件的宽强制设成屏幕的宽
        // The height is three fifths of the width, so a 1080 px wide screen gives a 1080 by 648
        // banner.
        layoutParams.height = windowsWidth * 3 / 5;
        banner.setLayoutParams(layoutParams);
        banner.setImageLoader(new BannerImageLoader());
        //设置轮播时间
        banner.setDelayTime(2000);
        // The banner starts with no images; showTopBanner supplies the URLs once request 1
        // returns.
        banner.start();
        loadData();
    }

    @Override
    public void initListener() {
        lineSuperMarker.setOnClickListener(this);
        linePartGuide.setOnClickListener(this);
        lineMember.setOnClickListener(this);
        tvShopCar.setOnClickListener(this);
        tvOrder.setOnClickListener(this);
        tvActivityOne.setOnClickListener(this);
        tvActivityTwo.setOnClickListener(this);
        tvActivityThree.setOnClickListener(this);
        tvActivityFour.setOnClickListener(this);
        llService.setOnClickListener(this);
        tvService.setOnClickListener(this);
        tvShopGuide.setOnClickListener(this);
        tvSaleService.setOnClickListener(this);
        tvStateMent.setOnClickListener(this);
        //下拉刷新
        refreshScrollView.setOnRefreshListener(this);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens WebViewActivity with the clicked banner's id, looked up by position in the
                // list that showTopBanner stored.
                Intent intent=new Intent(getActivity(),WebViewActivity.class);
                intent.putExtra("id",beanList.get(position).getId());
                startActivity(intent);

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //经销商入口 跳转到浏览界面
            case R.id.title_left:
                if (isLogin()) {
                    // A cached dealer flag of 1 goes straight to MainActivity. Otherwise the
                    // status is fetched with code 5, and case 5 in dataBack picks the screen.
                    if (userInfo.getIs_dealers() == 1) {
                        startNewActivity(MainActivity.class);
                    } else {
                        HttpRequestForResponse.userIsDealers(this, userInfo.getId(), 5);
                    }
                } else {
                    UISkip.skipToLoginActivity(getActivity());
                }
                break;
            //消息
            case R.id.image_right:
                if (isLogin()) {
                    UISkip.skipToMessageActivity(getActivity());
                } else {
                    UISkip.skipToLoginActivity(getActivity());
                }
                break;
            //超市
            case R.id.line_super_market:
                startNewActivity(MainActivity.class);
                break;
            //活动一
            case R.id.tv_activity_one:
                // Each activity tile checks the list size first, because the list is empty until
                // request 2 returns and may hold fewer than four entries.
                if (homeActivityList.size() > 0 && homeActivityList.get(0) != null) {
                    UISkip.skipToGoodsListActivity(getActivity(), homeActivityList.get(0));
                }
                break;
            //活动2
            case R.id.tv_activity_two:
                if (homeActivityList.size() > 1 && homeActivityList.get(1) != null) {
                    UISkip.skipToGoodsListActivity(getActivity(), homeActivityList.get(1));
                }
                break;
            //活动3
            case R.id.tv_activity_three:
                if (homeActivityList.size() > 2 && homeActivityList.get(2) != null) {
                    UISkip.skipToGoodsListActivity(getActivity(), homeActivityList.get(2));
                }
                break;
            //活动4
            case R.id.tv_activity_four:
                if (homeActivityList.size() > 3 && homeActivityList.get(3) != null) {
                    UISkip.skipToGoodsListActivity(getActivity(), homeActivityList.get(3));
                }
                break;//会员
            case R.id.line_member:
                if (isLogin()) {
                    startNewActivity(MemberActivity.class); //进入会员页面
                } else {
                    UISkip.skipToLoginActivity(getActivity());
                }
                break;
            //购物车跳转
            case R.id.text_shop_car:
                if (isLogin()) {
                    UISkip.skipToMainActivity(getActivity(), "shopCar");
                } else {
                    UISkip.skipToLoginActivity(getActivity());
                }
                break;
            //订单
            case R.id.text_order:
                if (isLogin()) {
                    UISkip.skipToMainActivity(getActivity(), "order");
                } else {
                    //没有登录的情况下跳向登录界面
                    UISkip.skipToLoginActivity(getActivity());
                }
                break;
            //导购
            case R.id.line_guide:
                if (isLogin()) {
                    // Same pattern as the dealer entry, using the shopper flag and request code 4.
                    if (userInfo.getIs_shoppers() == 1) {
                        showInfo("你已经是导购了");
                    } else {
                        HttpRequestForResponse.userIsDealers(this, userInfo.getId(), 4);
                    }
                } else {
                    UISkip.skipToLoginActivity(getActivity());
                }
                break;
            //客服电话
            case R.id.ll_service:
                // This tile dials the number stored in preferences under MyState.Service_phone,
                // while tv_service below uses getPhone() instead.
                String servicePhone = preferencesHelper.getString(MyState.Service_phone);
                CallDialog callDialog = new CallDialog(getActivity());
                callDialog.setPhone(servicePhone);
                callDialog.show();
                break;
            case R.id.tv_service:
                CallDialog callService = new CallDialog(getActivity());
                callService.setPhone(getPhone());
                callService.show();
                break;
            case R.id.tv_shopping_guide:
                // Codes 6, 7 and 8 fetch the texts keyed "Shopping_guide", "CUSTOMER_SERVICE" and
                // "disclaimer"; dataBack opens each result in a web view.
                HttpRequestForResponse.getAgreement("Shopping_guide", this, 6);
                break;

            case R.id.ll_sale_service:
                HttpRequestForResponse.getAgreement("CUSTOMER_SERVICE", this, 7);
                break;
            case R.id.tv_statement:
                HttpRequestForResponse.getAgreement("disclaimer", this, 8);
                break;
        }
        // Every click, matched by a case or not, is also passed on to the base class.
        super.onClick(v);
    }

    //下拉刷新方法
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reloads the banner and the activities; finishBack stops the spinner, not this method.
        loadData();
        super.onPullDownToRefresh(refreshView);
    }

    private void loadData() {
        // Codes 1 and 2 select the dataBack branches that fill the banner and the activity labels.
        HttpRequestForResponse.getBanner(this, 1);
        HttpRequestForResponse.getGoodsActivity(this, 2);
    }

    @Override
    public void dataBack(Object data, int order) {
        // Each case casts data to the type its request returns, so a code's cast must stay in step
        // with the request that used that code.
        switch (order) {
            case 1:
                List<BannerBean> bannerList = (List<BannerBean>) data;
                showTopBanner(bannerList);
                break;
            case 2:
                // This replaces the list that the activity taps read. A refresh with fewer entries
                // stops the missing tiles from responding to clicks, while their old text stays.
                homeActivityList = (List<HomeActivity>) data;
                setHomeActivity(homeActivityList);
                break;
            case 3:
                String url = (String) data;
                UISkip.skipToWebViewDisplayActivity(getActivity(), url);
                break;
            case 4:
                DealerAndShopper dealerAndShopper = (DealerAndShopper) data;
                DealerAndShopper.Shopper shopper = dealerAndShopper.getIs_shoppers();
                // A shopper value of "1" only shows a message. Otherwise, an is_post value of "1"
                // opens the checking screen, and any other value opens PartGuideActivity.
                if (shopper.getIs_shoppers().equals("1")) {
                    showInfo("你已经是导购了");
                } else if (shopper.getIs_post().equals("1")) {
                    UISkip.skipToCheckIngActivity(getActivity(), "申请导购");
                } else {
                    startNewActivity(PartGuideActivity.class);
                }
                break;
            case 5:
                DealerAndShopper dealerStatus = (DealerAndShopper) data;
                DealerAndShopper.Dealer dealer = dealerStatus.getDealers();
                // Mirrors case 4 for dealers: a dealer flag of "1" opens MainActivity, an is_post
                // value of "1" opens the checking screen, and anything else opens
                // ApplicationDealersActivity.
                if (dealer.getIs_dealers().equals("1")) {
                    startNewActivity(MainActivity.class);
                } else if (dealer.getIs_post().equals("1")) {
                    UISkip.skipToCheckIngActivity(getActivity(), "申请经销商");
                } else {
                    startNewActivity(ApplicationDealersActivity.class);
                }
                break;
            case 6:
                String shoppingGuide = (String) data;
                UISkip.skipToWebViewDisplayActivity(getActivity(), shoppingGuide);
                break;
            case 7:
                String saleService = (String) data;
                UISkip.skipToWebViewDisplayActivity(getActivity(), saleService);
                break;
            case 8:
                String statement = (String) data;
                UISkip.skipToWebViewDisplayActivity(getActivity(), statement);
                break;

        }
        super.dataBack(data, order);
    }

    @Override
    public void finishBack() {
        // Ends the pull-to-refresh indicator, so a refresh started in onPullDownToRefresh does not
        // stay open.
        refreshScrollView.onRefreshComplete();
        super.finishBack();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the user on each return to this screen, so changes made elsewhere show here;
        // is_message 1 shows the unread marker. While logged out, nothing changes.
        if (isLogin()) {
            userInfo = getUserInfo();
            if (userInfo.getIs_message() == 1) {
                showRead();
            } else {
                hideRead();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key opens the exit dialog; the method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final CommonDialog commonDialog = new CommonDialog(getActivity());
            commonDialog.setAlert("是否要退出应用？");
            commonDialog.show();
            commonDialog.setDialogClickListener(new CommonDialog.DialogClickListener() {
                @Override
                public void sure() {
                    // initData took this screen out of ActivityGroup, so it is added back first
                    // for finishAllActivity to close it too.
                    ActivityGroup.addActivity(getActivity());
                    ActivityGroup.finishAllActivity();
                    commonDialog.dismiss();
                }

                @Override
                public void cancel() {
                    commonDialog.dismiss();
                }
            });

        }
        return false;
    }

    private void showTopBanner(List<BannerBean> bannerList) {
        List<String> list = new ArrayList<>();
        beanList = bannerList;
        for (int i = 0; i < bannerList.size(); i++) {
            BannerBean bean = bannerList.get(i);
            // Each image path gets the BaseApi.IMAGE_URL prefix; an empty list leaves the banner
            // with no images.
            list.add(BaseApi.IMAGE_URL + bean.getImage());
        }
        banner.update(list);
    }

    //得到4个角标
    private void setHomeActivity(List<HomeActivity> homeActivityList) {
        // A shorter list leaves the labels it has no entry for unchanged, as null entries do.
        HomeActivity acOne = homeActivityList.size() > 0 ? homeActivityList.get(0) : null;
        HomeActivity acTwo = homeActivityList.size() > 1 ? homeActivityList.get(1) : null;
        HomeActivity acThree = homeActivityList.size() > 2 ? homeActivityList.get(2) : null;
        HomeActivity acFour = homeActivityList.size() > 3 ? homeActivityList.get(3) : null;
        if (acOne != null) {
            tvActivityOne.setText(acOne.getActivity_name());
        }
        if (acTwo != null) {
            tvActivityTwo.setText(acTwo.getActivity_name());
        }
        if (acThree != null) {
            tvActivityThree.setText(acThree.getActivity_name());
        }
        if (acFour != null) {
            tvActivityFour.setText(acFour.getActivity_name());
        }
    }
}
