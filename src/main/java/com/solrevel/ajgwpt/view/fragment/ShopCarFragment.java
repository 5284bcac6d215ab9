/*
 * Shows the logged-in user's shopping-cart goods in a pull-to-refresh scroll view, with a
 * select-all button, a running total and a buy button. loadData requests a page with request code
 * 1, and dataBack replaces the list on page 1 or appends to it on later pages. The adapter's
 * delete callback sends a delete with code 2, and a successful delete reloads page 1. The adapter
 * reports the total and the all-selected state through its listener, and onSlide keeps one slid
 * row at a time. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.solrevel.ajgwpt.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.ShopCarGoods;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.myinterface.DataCallBack;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.EventBusUtil;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.adapter.ShopCarAdapter;
import com.solrevel.ajgwpt.view.definedView.ListViewCompat;
import com.solrevel.ajgwpt.view.definedView.SlideView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCarFragment extends BaseFragment {

    @BindView(R.id.refreshScrollView)
    PullToRefreshScrollView refreshScrollView;//刷新
    @BindView(R.id.list_shop_car)
    ListViewCompat lvShopCar;
    @BindView(R.id.button_selected)
    Button btSelected;//全选按钮
    @BindView(R.id.text_order_money)
    TextView tvOrderMoney;//订单金额
    @BindView(R.id.bt_buy)
    Button btBuy;//购买
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;

    private ShopCarAdapter adapter;//购物车适配器
    private List<ShopCarGoods> goodsList;//购物车商品列表
    /**
     * Last row that reported status 2 to onSlide; it is shrunk when a different row slides.
     */
    private SlideView mLastSlideViewWithStatusOn;//滑动对象
    private int page = 1;//页数
    private UserInfo userInfo;//用户信息
    /**
     * Lets the anonymous adapter listener pass this fragment as the request callback, since inside
     * the listener this means the listener itself.
     */
    private DataCallBack dataCallBack;//网络请求回调
    @Override
    protected int getLayout() {
        return R.layout.fragment_shop_car;
    }

    @Override
    protected void initView(View view) {
        // goodsList is shared with the adapter built in initData, so dataBack's changes to it
        // appear after notifyDataSetChanged.
        goodsList = new ArrayList<>();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        userInfo = getUserInfo();
        dataCallBack = this;
        adapter = new ShopCarAdapter(getContext(), goodsList, this);
        lvShopCar.setAdapter(adapter);
        loadData();
    }

    @Override
    protected void initListener() {
        refreshScrollView.setOnRefreshListener(this);
        btSelected.setOnClickListener(this);
        btBuy.setOnClickListener(this);
        adapter.setAdapterListener(new ShopCarAdapter.AdapterListener() {
            @Override
            public void setFee(String fee, int count, String point,ShopCarGoods goods,int position) {
                tvOrderMoney.setText("合计:￥" + fee);
            }

            @Override
            public void SelectedAll(boolean isAll) {
                btSelected.setSelected(isAll);
            }

            @Override
            public void delete(ShopCarGoods shopCarGoods) {
                HttpRequestForResponse.deleteShopCar(dataCallBack, getActivity(), userInfo.getId()
                        , shopCarGoods.getGoodsid(), 2);
            }
        });
    }

    @Override
    protected void onMyOnclick(View v) {
        switch (v.getId()) {
            case R.id.button_selected://全选
                // The button's selected state serves as the select-all flag. Pressing it flips
                // that state and has the adapter select or clear every row to match.
                if (btSelected.isSelected()) {
                    btSelected.setSelected(false);
                    adapter.unSelectAll();
                } else {
                    btSelected.setSelected(true);
                    adapter.selectAll();
                }
                break;
            case R.id.bt_buy://购买
                // Logged-out users are sent to login. Logged-in users need at least one selected
                // item, otherwise a prompt appears and no screen opens.
                if (isLogin()){
                    if (adapter.getSelecteds().size()<1){
                        showInfo("请选择商品");
                        return;
                    }
                    UISkip.skipToSubmitOrderActivity(getActivity(),adapter.getSelecteds());
                }else {
                    UISkip.skipToLoginActivity(getActivity());
                }
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        loadData();
        super.onPullDownToRefresh(refreshView);
    }

    /**
     * Advances page before loading, so dataBack appends the result instead of replacing the list.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        page++;
        loadData();
        super.onPullUpToRefresh(refreshView);
    }

    /**
     * Sends nothing when logged out. The user is re-read on each call so that an id from a later
     * login is used.
     */
    private void loadData(){
        if (isLogin()){
            userInfo = getUserInfo();
            HttpRequestForResponse.getShopCarGoodsList(this, getActivity(), userInfo.getId(), page, 1);
        }
    }

    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1://获取列表
                List<ShopCarGoods> list = (List<ShopCarGoods>) data;
                // A page-1 result also clears the adapter's selection, so selections do not
                // survive a full reload.
                if (page == 1) {
                    goodsList.clear();
                    adapter.unSelectAll();
                }
                goodsList.addAll(list);
                adapter.notifyDataSetChanged();
                lvShopCar.hiddenRight();
                if (goodsList.size() > 0) {
                    refreshScrollView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    refreshScrollView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                break;
            case 2://删除成功
                // After a delete succeeds, the cart reloads from page 1 so the removed item leaves
                // the list.
                page = 1;
                loadData();
                break;
        }
        super.dataBack(data, order);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        refreshScrollView.onRefreshComplete();
    }

    /**
     * For example, row A slides and reports status 2, so it is remembered. When row B then slides,
     * A is shrunk, and B replaces A if it also reports 2.
     */
    @Override
    public void onSlide(View view, int status) {
        if (mLastSlideViewWithStatusOn != null && mLastSlideViewWithStatusOn != view) {
            mLastSlideViewWithStatusOn.shrink();
        }
        if (status == 2) {
            mLastSlideViewWithStatusOn = (SlideView) view;
        }
        super.onSlide(view, status);
    }

    /**
     * Runs on the main thread; only refreshShopCar messages act, reloading from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message message){
        if (message.getType() == MyState.refreshShopCar) {//更新商品列表
            page = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
