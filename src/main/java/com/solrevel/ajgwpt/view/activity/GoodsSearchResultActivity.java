/*
 * Searches goods by the keyWord intent extra, which is set as the goods name in the query. Results
 * appear in a paged pull-to-refresh list, or a no-result text shows when nothing is found.
 * Pull-down loads page 1 and replaces the list, and pull-up loads the next page and appends it.
 * The list view comes from initView and receives its adapter in initData.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Goods;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.view.adapter.GoodsListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchResultActivity extends BaseViewActivity {
    @BindView(R.id.list_result)
    PullToRefreshListView refreshListView;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    private ListView lvGoods;
    private List<Goods> goodsList;
    /**
     * Null if the extra is missing; it is passed to the query as it is.
     */
    private String keyWord;
    private UserInfo userInfo;
    private Goods goods;
    private GoodsListAdapter adapter;
    /**
     * One-based: pull-down sets it to 1, and pull-up increments it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_goods_search_result);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("搜索结果");
        lvGoods = refreshListView.getRefreshableView();
        keyWord = getIntent().getStringExtra("keyWord");
        goodsList = new ArrayList<>();
        adapter = new GoodsListAdapter(getContext(), goodsList);
    }

    @Override
    public void initData() {
        goods = new Goods();
        userInfo = getUserInfo();
        goods.setGoodsname(keyWord);
        lvGoods.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        refreshListView.setOnRefreshListener(this);
        // Starts the first search through the refresh listener registered just above.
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
        if (isLogin()) {
            // Adds the user id only when logged in, and it stays on goods afterwards.
            goods.setUser_id(String.valueOf(userInfo.getId()));
        }
        HttpRequestForResponse.getGoodsList(this, goods, page, 1);
    }

    @Override
    public void dataBack(Object data, int order) {
        if (order == 1) {
            List<Goods> list = (List<Goods>) data;
            if (page == 1) {
                goodsList.clear();
            }
            goodsList.addAll(list);
            adapter.notifyDataSetChanged();
            // The no-result text appears only when the whole list is empty, so an empty later page
            // keeps the earlier results on screen.
            if (goodsList.size() == 0) {
                refreshListView.setVisibility(View.GONE);
                tvNoResult.setVisibility(View.VISIBLE);
            } else {
                refreshListView.setVisibility(View.VISIBLE);
                tvNoResult.setVisibility(View.GONE);
            }
        }
        super.dataBack(data, order);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Ends the refresh state after the base handling so another pull is possible.
        refreshListView.onRefreshComplete();
    }


}
