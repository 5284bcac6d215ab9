/*
 * Home screen that hosts five tab fragments in one container and switches between them by showing
 * one and hiding the rest. fragments and tabButtons share the same index order: home 0, order 1,
 * shopping cart 2, category 3, mine 4. initView adds each fragment under its index as tag, so it
 * can be found again after recreation. index holds the tab chosen by the current tap and
 * currentTabIndex the tab on screen; onClick sets index, then swaps fragments and button states.
 * The order and shopping cart tabs need a login, and the intent extra "from" can open a tab right
 * after start.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.EventBusUtil;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.fragment.CategoryFragment;
import com.solrevel.ajgwpt.view.fragment.HomeFragment;
import com.solrevel.ajgwpt.view.fragment.MineFragment;
import com.solrevel.ajgwpt.view.fragment.OrderFragment;
import com.solrevel.ajgwpt.view.fragment.ShopCarFragment;

public class MainActivity extends BaseViewActivity {
    @BindView(R.id.rl_top)
    RelativeLayout reTop;
    @BindView(R.id.image_back)
    ImageView imBack;
    @BindView(R.id.button_home)
    Button btHome;
    @BindView(R.id.button_order)
    Button btOrder;
    @BindView(R.id.button_shop_car)
    Button btShopCar;
    @BindView(R.id.button_category)
    Button btCategory;
    @BindView(R.id.button_mine)
    Button btMine;
    @BindView(R.id.edit_search)
    TextView tvSearch;

    /**
     * Value of the "from" intent extra. The values order, shopCar and category select that tab
     * after start; anything else, or no extra, leaves home on screen.
     */
    private String fromWhere;
    private Fragment[] fragments;
    private View[] tabButtons;
    /**
     * Tab picked by the latest tap. Taps that pick no tab leave it as it was, so the swap in
     * onClick does nothing for them.
     */
    private int index;
    private int currentTabIndex;
    private HomeFragment homeFragment;
    private OrderFragment orderFragment;
    private ShopCarFragment shopCarFragment;
    private CategoryFragment categoryFragment;
    private MineFragment mineFragment;

    private Handler handler;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_main);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        hideTitleBar();
        // After a recreation the fragment manager has brought back the fragments added before,
        // found by their tags (the tab index); only missing ones are made anew.
        FragmentManager manager = getSupportFragmentManager();
        homeFragment = manager.findFragmentByTag("0") != null ? (HomeFragment) manager.findFragmentByTag("0") : new HomeFragment();
        orderFragment = manager.findFragmentByTag("1") != null ? (OrderFragment) manager.findFragmentByTag("1") : new OrderFragment();
        shopCarFragment = manager.findFragmentByTag("2") != null ? (ShopCarFragment) manager.findFragmentByTag("2") : new ShopCarFragment();
        categoryFragment = manager.findFragmentByTag("3") != null ? (CategoryFragment) manager.findFragmentByTag("3") : new CategoryFragment();
        mineFragment = manager.findFragmentByTag("4") != null ? (MineFragment) manager.findFragmentByTag("4") : new MineFragment();
        fragments = new Fragment[]{homeFragment, orderFragment, shopCarFragment, categoryFragment, mineFragment};
        tabButtons = new View[]{btHome, btOrder, btShopCar, btCategory, btMine};
        tabButtons[0].setSelected(true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments restored by the manager are already added, so only new ones are added, each
        // under its index as tag; adding one twice would throw.
        if (!homeFragment.isAdded()) {
            transaction.add(R.id.fragment_container, homeFragment, "0");
        }
        if (!orderFragment.isAdded()) {
            transaction.add(R.id.fragment_container, orderFragment, "1");
        }
        if (!shopCarFragment.isAdded()) {
            transaction.add(R.id.fragment_container, shopCarFragment, "2");
        }
        if (!categoryFragment.isAdded()) {
            transaction.add(R.id.fragment_container, categoryFragment, "3");
        }
        if (!mineFragment.isAdded()) {
            transaction.add(R.id.fragment_container, mineFragment, "4");
        }
        // Whatever was shown before a recreation, the screen starts on home with the other four
        // hidden.
        transaction.show(homeFragment).hide(orderFragment).hide(shopCarFragment).hide(categoryFragment).
                hide(mineFragment);
        transaction.commit();
    }

    @Override
    public void initData() {
        fromWhere = getIntent().getStringExtra("from");
        // The handler must exist before initListener posts to it, so initData has to run first.
        handler = new Handler();
    }

    @Override
    public void initListener() {
        btHome.setOnClickListener(this);
        btOrder.setOnClickListener(this);
        btShopCar.setOnClickListener(this);
        btCategory.setOnClickListener(this);
        btMine.setOnClickListener(this);
        reTop.setOnClickListener(this);
        imBack.setOnClickListener(this);
        // The jump waits 20 ms on the main thread instead of running at once. It goes through
        // onClick, so the login checks and title changes apply just as for a real tap.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(fromWhere)) {
                    if (fromWhere.equals("order")) {
                        onClick(btOrder);
                    } else if (fromWhere.equals("shopCar")) {
                        onClick(btShopCar);
                    } else if (fromWhere.equals("category")) {
                        onClick(btCategory);
                    }
                }
            }
        }, 20);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_home: {
                index = 0;
                hideTitleBar();
                reTop.setVisibility(View.VISIBLE);
                tvSearch.setText("请输入商品关键字");
                break;
            }
            case R.id.button_order: {
                // Without a login the login screen opens and index keeps its old value, so the tab
                // does not change.
                if (isLogin()) {
                    index = 1;
                    hideTitleBar();
                    reTop.setVisibility(View.VISIBLE);
                    tvSearch.setText("请输入订单号");
                } else {
                    UISkip.skipToLoginActivity(getActivity());
                }
                break;
            }
            case R.id.button_shop_car: {
                if (isLogin()) {
                    hideRead();
                    index = 2;
                    setTitleNoBack("购物车");
                    reTop.setVisibility(View.GONE);
                    // Every opening of this tab posts the shopping cart refresh event, the same
                    // one LoginActivity posts after a login.
                    new EventBusUtil<>().post(MyState.refreshShopCar, true);
                } else {
                    UISkip.skipToLoginActivity(getActivity());
                }
                break;
            }
            case R.id.button_category: {
                index = 3;
                hideRead();
                setTitleNoBack("分类");
                reTop.setVisibility(View.GONE);
                break;
            }
            case R.id.button_mine: {
                index = 4;
                setTitleNoBack("我的");
                // Shows the right-hand title image with this activity as its click listener.
                showImageRight(R.mipmap.ic_message, this);
                reTop.setVisibility(View.GONE);
                // The read marker follows getIs_message() only when logged in: 1 calls showRead
                // and anything else calls hideRead. When logged out neither is called, and the
                // marker keeps its last state.
                if (isLogin()) {
                    userInfo = getUserInfo();
                    if (userInfo.getIs_message() == 1) {
                        showRead();
                    } else {
                        hideRead();
                    }
                }
                break;
            }
            case R.id.image_back:
                finish();
                break;
            case R.id.image_right:
                if (isLogin()) {
                    UISkip.skipToMessageActivity(getActivity());
                } else {
                    UISkip.skipToLoginActivity(getActivity());
                }
                break;
            case R.id.rl_top:
                // The top bar is made visible only by the home and order tabs, so only index 0 and
                // 1 open a search, for goods or for orders.
                switch (index) {
                    case 0: {
                        UISkip.skipToSearchActivity(getActivity(), "goods");
                        break;
                    }
                    case 1: {
                        UISkip.skipToSearchActivity(getActivity(), "order");
                        break;
                    }
                }
                break;
        }
        // Example: from home (0), a logged-in tap on the cart sets index to 2. Fragment 0 is
        // hidden and fragment 2 shown, button 0 is cleared and button 2 selected, and
        // currentTabIndex becomes 2.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).hide(fragments[currentTabIndex]).commit();
        }
        // Button states are reset on every tap; when the tab did not change, the same button is
        // cleared and then selected again.
        tabButtons[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        tabButtons[index].setSelected(true);
        currentTabIndex = index;
        super.onClick(v);
    }

    /**
     * Lets other code open the category tab as if its button had been tapped.
     */
    public void skipToGoodsCategory() {
        onClick(btCategory);
    }
}
