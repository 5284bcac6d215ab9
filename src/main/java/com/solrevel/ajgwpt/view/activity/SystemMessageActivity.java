/*
 * Loads system messages page by page and shows the content of each as a plain text row. The page
 * field is the state shared between the pull handlers and dataBack: a pull down resets it to 1 so
 * the reply replaces the rows, and a pull up raises it so the reply is appended. Every request
 * uses order 1, and finishBack stops the refresh indicator.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Message;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of system messages (type 1), one text row each; pull down reloads page 1, pull up
 * appends the next page, as MessageListActivity does for order messages.
 */
public class SystemMessageActivity extends BaseViewActivity {
    private PullToRefreshListView refreshListView;
    private int page = 1;
    private int messageType = 1;
    /**
     * Backs the adapter directly, so rows change by editing this list and calling
     * notifyDataSetChanged.
     */
    private List<String> messageList;
    private ArrayAdapter<String> adapter;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_message_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("系统消息");
        refreshListView = findViewById(R.id.list_message);
        messageList = new ArrayList<>();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messageList);
    }

    @Override
    public void initData() {
        userInfo = getUserInfo();
        ListView lvMessage = refreshListView.getRefreshableView();
        lvMessage.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        refreshListView.setOnRefreshListener(this);
        // Entering the refreshing state triggers the listener set just above, so the first page is
        // fetched without a pull.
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
        // The page is raised before the request, so dataBack reads the reply against the new value
        // and clears nothing from page 2 on.
        page++;
        loadData();
        super.onPullUpToRefresh(refreshView);
    }

    private void loadData() {
        HttpRequestForResponse.getMessageList(this, userInfo.getId(), page, messageType, 1);
    }

    @Override
    public void dataBack(Object data, int order) {
        if (order == 1) {
            List<Message> list = (List<Message>) data;
            // Example: a pull up whose page 2 returns 10 messages adds 10 rows after the 10 of
            // page 1, giving 20; a later pull down clears them and shows the new page 1 only.
            if (page == 1) {
                messageList.clear();
            }
            for (Message message : list) {
                messageList.add(message.getContent());
            }
            adapter.notifyDataSetChanged();
        }
        super.dataBack(data, order);
    }

    @Override
    public void finishBack() {
        refreshListView.onRefreshComplete();
        super.finishBack();
    }
}
