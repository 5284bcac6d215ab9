/*
 * Lists the user's goods comments in a pull-to-refresh list that loads one page per request.
 * Pulling down sets page to 1 and pulling up increments it, and both call loadData with tag 1.
 * dataBack replaces or extends commentList, which the adapter shares, then redraws. finishBack
 * ends the refresh animation, and setRefreshing(true) in initListener triggers the first load.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Comment;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.view.adapter.CommentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends BaseViewActivity {
    @BindView(R.id.list_comment)
    PullToRefreshListView refreshListView;
    /**
     * This is the inner ListView of refreshListView, where the adapter is set.
     */
    private ListView lvComment;
    /**
     * Pages start at 1, and page 1 means the list is rebuilt from scratch.
     */
    private int page = 1;
    /**
     * The same list instance the adapter displays, so it is only changed in place.
     */
    private List<Comment> commentList;
    private CommentAdapter adapter;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_my_comment);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("我的评价");

        lvComment = refreshListView.getRefreshableView();
        commentList = new ArrayList<>();
        adapter = new CommentAdapter(getContext(), commentList);
    }

    @Override
    public void initData() {
        userInfo = getUserInfo();
        lvComment.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Register the listener first, because setRefreshing(true) on the next line calls it for
        // the initial load.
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
        page++;
        loadData();
        super.onPullUpToRefresh(refreshView);
    }

    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1:
                // Serializes the whole response with Gson for the log before the cast below.
                Log.i("TTT", "我的评价：" + new Gson().toJson(data));
                List<Comment> list = (List<Comment>) data;
                // With page 1 the old comments are cleared. With page 3 the third page's rows are
                // appended to the first two.
                if (page == 1) {
                    commentList.clear();
                }
                commentList.addAll(list);
                adapter.notifyDataSetChanged();
                break;
        }
        super.dataBack(data, order);
    }

    @Override
    public void finishBack() {
        // Stops the refresh indicator once a request completes.
        refreshListView.onRefreshComplete();
        super.finishBack();
    }

    private void loadData() {
        // This needs userInfo from initData, and the trailing 1 is the tag that dataBack handles.
        HttpRequestForResponse.getMyGoodsComment(this, userInfo.getId(), page, 1);
    }
}
