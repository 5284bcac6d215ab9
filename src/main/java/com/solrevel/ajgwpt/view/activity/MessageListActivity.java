/*
 * Shows type-2 messages in a pull-to-refresh list that loads one page per request. Pulling down
 * resets page to 1 and pulling up moves to the next page; both call loadData. dataBack then
 * replaces or extends messageList, which the adapter shares, and notifyDataSetChanged redraws the
 * list. finishBack stops the refresh indicator, and setRefreshing(true) in initListener starts the
 * first load.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Message;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.view.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseViewActivity {
    @BindView(R.id.list_message)
    PullToRefreshListView refreshListView;
    /**
     * This is the inner ListView of refreshListView, and the adapter is attached to it rather than
     * to the wrapper.
     */
    private ListView lvMessage;
    /**
     * Pages start at 1, and page 1 means a fresh load that clears the old rows.
     */
    private int page = 1;
    private int messageType =2;
    /**
     * The adapter holds this same list, so it is changed in place and never reassigned.
     */
    private List<Message> messageList;
    private UserInfo userInfo;
    private MessageAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_message_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("我的消息");
        lvMessage = refreshListView.getRefreshableView();
        messageList = new ArrayList<>();
        adapter = new MessageAdapter(getContext(),messageList);
    }

    @Override
    public void initData() {
        userInfo = getUserInfo();
        lvMessage.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // The listener must be registered before setRefreshing(true), because that refresh fires
        // it to load the first page.
        refreshListView.setOnRefreshListener(this);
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
        page ++;
        loadData();
        super.onPullUpToRefresh(refreshView);
    }

    private void loadData(){
        // The trailing 1 is the tag that dataBack handles in case 1.
        HttpRequestForResponse.getMessageList(this,userInfo.getId(),page,messageType,1);
    }

    @Override
    public void dataBack(Object data, int order) {
        switch (order){
            case 1:
                List<Message> list = (List<Message>) data;
                // After a pull-down, page is 1 and the old rows are dropped. After one pull-up,
                // page is 2 and the new rows are appended after the existing ones.
                if(page ==1){
                    messageList.clear();
                }
                messageList.addAll(list);
                adapter.notifyDataSetChanged();
                break;
        }
        super.dataBack(data, order);
    }

    @Override
    public void finishBack() {
        // Runs once a request completes and hides the refresh indicator.
        refreshListView.onRefreshComplete();
        super.finishBack();
    }
}
