/*
 * Shows a paged, pull-to-refresh goods list for one home-page activity passed in the "activity"
 * extra, filtering the query by its id. setRefreshing starts the first load through the refresh
 * callback, and pull-up loads the next page. Replies with order 1 arrive in dataBack, and
 * finishBack ends the refresh state.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Goods;
import com.solrevel.ajgwpt.model.entity.HomeActivity;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.view.adapter.GoodsListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseViewActivity {
    @BindView(R.id.goods_list)
    PullToRefreshListView refreshListView;
    private ListView lvGoodsList;
    private List<Goods> goodsList;
    private GoodsListAdapter adapter;
    /**
     * Must be present in the intent, because its title is shown and its id filters the goods.
     */
    private HomeActivity homeActivity;
    private UserInfo userInfo;
    private Goods goods;
    /**
     * Pull-down resets this to 1 and the reply replaces the list; pull-up increments it and the
     * reply is appended.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_goods_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        homeActivity = (HomeActivity) getIntent().getSerializableExtra("activity");
        setTitle(homeActivity.getTitle());
        goodsList = new ArrayList<>();
        lvGoodsList = refreshListView.getRefreshableView();
    }

    @Override
    public void initData() {
        userInfo = getUserInfo();
        adapter = new GoodsListAdapter(getContext(), goodsList);
        lvGoodsList.setAdapter(adapter);
        goods = new Goods();
        goods.setActivity_id(String.valueOf(homeActivity.getId()));
    }

    @Override
    public void initListener() {
        refreshListView.setOnRefreshListener(this);
        refreshListView.setRefreshing();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        loadData();
        super.onPullDownToRefresh(refreshView);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        page++;
        loadData();
        super.onPullUpToRefresh(refreshView);
    }

    private void loadData() {
        // Adds the user id only when logged in, and it stays on goods afterwards.
        if (isLogin()) {
            goods.setUser_id(String.valueOf(userInfo.getId()));
        }
        HttpRequestForResponse.getGoodsList(this, goods, page, 1);
    }

    @Override
    public void dataBack(Object data, int order) {
        if (order == 1) {
            List<Goods> list = (List<Goods>) data;
            // Example: page 3 appends its items after those of pages 1 and 2, while page 1 clears
            // the list first. No empty view is shown when nothing comes back.
            if (page == 1) {
                goodsList.clear();
            }
            goodsList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        super.dataBack(data, order);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Ends the pull state after the base handling so the list can be pulled again.
        refreshListView.onRefreshComplete();
    }
}
