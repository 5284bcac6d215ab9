/*
 * Hosts three tab fragments for one product, covering goods, comments and details, in a single
 * container, showing one and hiding the rest. It also lets the user go back, share or toggle a
 * collection. The product id comes from the goodsId intent extra. onClick handles the header icons
 * and also swaps tabs: each tab id sets index, and a transaction runs only when that differs from
 * currentTabIndex. The collect request returns through dataBack with order 1, and setGoodsInfo
 * sets the collect icon from the loaded product.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.GoodsInfo;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.fragment.GoodsCommentFragment;
import com.solrevel.ajgwpt.view.fragment.GoodsDetailsFragment;
import com.solrevel.ajgwpt.view.fragment.GoodsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 商品详情页面(公用fragment)
 */
public class GoodsDetailsActivity extends BaseViewActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    private GoodsFragment goodsFragment;
    private GoodsCommentFragment commentFragment;
    private GoodsDetailsFragment detailsFragment;
    // 用于记录每个RadioButton对应的下标
    private int currentTabIndex, index;
    /**
     * The order 0 goods, 1 comments, 2 details matches both the fragment tags and the tab indices
     * set in onClick.
     */
    private List<Fragment> fragmentList;
    public GoodsInfo goodsInfo;// 商品详情信息实体类
    private UserInfo userInfo;// 当前登录用户信息
    @BindView(R.id.fragment_details)
    FrameLayout fragmentContiner;
    /**
     * Defaults to 0 when the extra is missing.
     */
    public int goodsId;// 商品id
    private List<String> titleList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_goods_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        hideTitleBar();
        titleList = new ArrayList<>();
        Collections.addAll(titleList, "商品详情", "评价", "详情");
        goodsId = getIntent().getIntExtra("goodsId", 0);
        fragmentList = new ArrayList<>();
        // After a recreation the fragment manager has brought back the fragments added before,
        // found by their tags (the tab index); only missing ones are made anew.
        FragmentManager manager = getSupportFragmentManager();
        goodsFragment = manager.findFragmentByTag("0") != null ? (GoodsFragment) manager.findFragmentByTag("0") : new GoodsFragment();
        commentFragment = manager.findFragmentByTag("1") != null ? (GoodsCommentFragment) manager.findFragmentByTag("1") : new GoodsCommentFragment();
        detailsFragment = manager.findFragmentByTag("2") != null ? (GoodsDetailsFragment) manager.findFragmentByTag("2") : new GoodsDetailsFragment();
        Collections.addAll(fragmentList, goodsFragment, commentFragment, detailsFragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // isAdded skips fragments the manager already holds, so a restored fragment is not added a
        // second time under the same tag.
        if (!goodsFragment.isAdded()) {
            transaction.add(R.id.fragment_details, goodsFragment, "0");
        }
        if (!commentFragment.isAdded()) {
            transaction.add(R.id.fragment_details, commentFragment, "1");
        }
        if (!detailsFragment.isAdded()) {
            transaction.add(R.id.fragment_details, detailsFragment, "2");
        }
        // The goods tab starts visible, which matches the initial currentTabIndex of 0.
        transaction.show(goodsFragment)
                .hide(commentFragment)
                .hide(detailsFragment);

        transaction.commit();
    }


    @Override
    public void initData() {
        userInfo = getUserInfo();
    }

    @Override
    public void initListener() {
        imgBack.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        imgCollect.setOnClickListener(this);
    }

    @OnClick({R.id.img_back, R.id.img_share, R.id.img_collect})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                // Share only sends a logged-out user to the login screen; for a logged-in user
                // nothing happens here.
                if (!isLogin()) {
                    UISkip.skipToLoginActivity(getActivity());
                }
                break;
            case R.id.img_collect:
                if (isLogin()) {
                    // Sends the collect request with order 1; dataBack reads the reply string.
                    HttpRequestForResponse.collect(this, userInfo.getId(), goodsId, 1);
                } else {
                    UISkip.skipToLoginActivity(getActivity());
                }
                break;
            case R.id.rbt_goods://商品详情
                index = 0;
                break;
            case R.id.rbt_comment://评价
                index = 1;
                break;
            case R.id.rbt_details://详情
                index = 2;
                break;
        }
        // Clicks on other views leave index unchanged, so they fail this test and no transaction
        // runs. Example: on tab 0, tapping comments sets index 1, hides fragment 0 and shows
        // fragment 1.
        if (currentTabIndex != index) { // 判断当前checked的item同之前选中的index是否相同
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragmentList.get(currentTabIndex));
            if (!fragmentList.get(index).isAdded()) {
                trx.add(R.id.fragment_container, fragmentList.get(index));
            }
            trx.show(fragmentList.get(index)).hide(fragmentList.get(currentTabIndex)).commit(); // 隐藏当前的fragment，add下一个到Activity中
        }
        currentTabIndex = index;
    }

    public void goComment() {
        // Switches to the comments tab by simulating a click on its button, which reuses the tab
        // swap in onClick.
        findViewById(R.id.rbt_comment).performClick();
    }


    @Override
    public void dataBack(Object data, int order) {
        if (order == 1) {
            String result = (String) data;
            // Only these two reply texts change the icon; any other text leaves it as it was.
            if (result.equals("收藏成功")) {
                imgCollect.setSelected(true);
            } else if (result.equals("取消收藏成功")) {
                imgCollect.setSelected(false);
            }

        }
        super.dataBack(data, order);
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    /**
     * Stores the loaded product and marks the collect icon selected when Is_collection is "Y",
     * clearing it otherwise; that value must not be null.
     */
    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
        if (goodsInfo.getIs_collection().equals("Y")) {
            imgCollect.setSelected(true);
        } else {
            imgCollect.setSelected(false);
        }
    }
}
