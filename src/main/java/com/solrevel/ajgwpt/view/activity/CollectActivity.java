/*
 * Fetches the user's favourites page by page into a pull-to-refresh list. The first load starts
 * from the programmatic refresh in initListener. Responses tagged 1 reach dataBack, and finishBack
 * stops the spinner and rolls back a page step that brought no data.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Collection;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.view.adapter.CollectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged favourites list: pulling down reloads page 1, pulling up appends the next page.
 */
public class CollectActivity extends BaseViewActivity {


    @BindView(R.id.list_collect)
    PullToRefreshListView refreshListView;


    private ListView lvCollect;
    private CollectAdapter adapter;
    private List<Collection> collectionList;
    /**
     * 1-based page for the next request; page 1 clears the list before adding.
     */
    private int page = 1;
    /**
     * Cleared by a pull-up and set again by a list response or by finishBack's rollback.
     */
    private boolean loaded = true;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_collect);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("我的收藏");

        lvCollect = refreshListView.getRefreshableView();
        collectionList = new ArrayList<>();
        // Built over collectionList, so the addAll in dataBack shows once notifyDataSetChanged
        // runs.
        adapter = new CollectAdapter(getContext(), collectionList);

    }

    @Override
    public void initData() {

        // Must be set before initListener triggers loadData, which reads its id.
        userInfo = getUserInfo();
        lvCollect.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        refreshListView.setOnRefreshListener(this);
        // The listener is attached first, so this refresh loads page 1 through
        // onPullDownToRefresh.
        refreshListView.setRefreshing(true);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        loadData();
        super.onPullDownToRefresh(refreshView);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page advances before the request; finishBack takes it back if no list came.
        page++;
        loaded = false;
        loadData();
        super.onPullUpToRefresh(refreshView);
    }

    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1:   //加载列表数据
                loaded = true;
                List<Collection> list = (List<Collection>) data;
                // A pull-down sets page to 1, so fresh data replaces the old list instead of
                // appending to it.
                if (page == 1) {
                    collectionList.clear();
                }
                collectionList.addAll(list);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;

        }
        super.dataBack(data, order);
    }

    @Override
    public void finishBack() {
        // For example, page 4 became 5 on pull-up; if no list arrived, it returns to 4 so the next
        // pull-up asks for 5 again.
        if (!loaded) {
            page--;
            loaded = true;
        }
        refreshListView.onRefreshComplete();
        super.finishBack();
    }


    private void loadData() {
        // The trailing 1 tags the response so dataBack handles it in case 1.
        HttpRequestForResponse.getCollectionList(this, userInfo.getId(), page,1);
    }
}
