/*
 * Shows the logged-in user's bills as a paged pull-to-refresh list. A programmatic refresh in
 * initListener starts the first load. Pulling down reloads page 1 and replaces the list, and
 * pulling up requests the next page and appends it. Responses come back through dataBack with tag
 * 1, and finishBack ends the spinner and undoes the page step when nothing arrived.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Bill;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.view.adapter.BillAdapter;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends BaseViewActivity {


    @BindView(R.id.list_bill)
    PullToRefreshListView refreshListView;


    private ListView lvBill;
    private BillAdapter adapter;
    private List<Bill> billList;
    /**
     * 1-based page to request next; page 1 means replace rather than append.
     */
    private int page = 1;
    /**
     * False only while a pull-up request is waiting; finishBack uses it to decide whether to step
     * the page back.
     */
    private boolean loaded = true;
    private UserInfo userInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_bill);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("账单");

        lvBill = refreshListView.getRefreshableView();
        billList = new ArrayList<>();
        adapter = new BillAdapter(getContext(), billList);
        lvBill.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // Read here, before initListener starts the first load, which needs the user's id.
        userInfo = getUserInfo();
    }

    @Override
    public void initListener() {
        refreshListView.setOnRefreshListener(this);
        // Runs after the listener is set, so the refresh reaches onPullDownToRefresh and loads
        // page 1.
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
        // The page advances before the response arrives; finishBack takes it back if no list came,
        // so a failed load asks for that page again next time.
        page++;
        loaded = false;
        loadData();
        super.onPullUpToRefresh(refreshView);
    }

    private void loadData() {
        // The final 1 is the tag that dataBack receives as order.
        HttpRequestForResponse.getMyRecodeList(this, userInfo.getId(), page,1);
    }

    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1:   //加载列表数据
                loaded = true;
                List<Bill> list = (List<Bill>) data;
                // Page 1 replaces the list. After pages 1 and 2 are shown, for example, a
                // pull-down clears both before adding the fresh page 1.
                if (page == 1) {
                    billList.clear();
                }
                billList.addAll(list);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        super.dataBack(data, order);
    }

    @Override
    public void finishBack() {
        // loaded is already true after a successful list or after a pull-down, so the page steps
        // back only for a pull-up that brought nothing.
        if (!loaded) {
            page--;
            loaded = true;
        }
        super.finishBack();
        // Stops the spinner whether or not data arrived.
        refreshListView.onRefreshComplete();
    }
}
