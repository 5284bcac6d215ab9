/*
 * Shows a paged, pull-to-refresh list of comments for the goods on the detail screen. The goods
 * arrive in an EventBus goodsInfo message, which triggers the first load. Pulling down resets to
 * page 1 and pulling up advances the page, and dataBack replaces or appends the reply depending on
 * the page. finishBack ends the refresh indicator.
 */
package com.solrevel.ajgwpt.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.EvaluationContent;
import com.solrevel.ajgwpt.model.entity.GoodsInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.EventBusUtil;
import com.solrevel.ajgwpt.view.activity.GoodsDetailsActivity;
import com.solrevel.ajgwpt.view.adapter.EvaluateAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsCommentFragment extends BaseFragment {


    @BindView(R.id.list_comment)
    PullToRefreshListView refreshListView;

    private ListView lvComment;
    /**
     * 1-based page number sent with each request; on page 1 the list is replaced rather than
     * extended.
     */
    private int page = 1;
    private List<EvaluationContent> commentList;
    private EvaluateAdapter evaluateAdapter;

    private GoodsDetailsActivity activity;
    private GoodsInfo goodsInfo;

    @Override
    protected int getLayout() {
        return R.layout.fragment_goods_comment;
    }

    @Override
    protected void initView(View v) {
        EventBus.getDefault().register(this);
        lvComment = refreshListView.getRefreshableView();

        commentList = new ArrayList<>();

        activity = (GoodsDetailsActivity) getActivity();
    }

    @Override
    protected void initData() {
        evaluateAdapter = new EvaluateAdapter(getContext(), commentList);
        lvComment.setAdapter(evaluateAdapter);
    }

    @Override
    protected void initListener() {
        refreshListView.setOnRefreshListener(this);
    }

    @Override
    protected void onMyOnclick(View v) {

    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        loadData();
        super.onPullDownToRefresh(refreshView);
    }

    /**
     * Example: after pages 1 and 2 have loaded, a pull up sets page to 3, and its reply is
     * appended after the existing comments.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        page++;
        loadData();
        super.onPullUpToRefresh(refreshView);
    }

    /**
     * The goods id is taken from the first image of goodsInfo, so goodsInfo must have been
     * delivered by the event and hold at least one image before any load.
     */
    private void loadData() {
        HttpRequestForResponse.getCommentList(GoodsCommentFragment.this, getActivity(), goodsInfo.getGoods_img().get(0).getGoodsid(), page, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message event) {
        if (event.getType() == MyState.goodsInfo) {
            goodsInfo = (GoodsInfo) event.getData();
            loadData();
        }
    }

    /**
     * Order 1 matches the code passed in loadData; replies with any other order are ignored here.
     */
    @Override
    public void dataBack(Object data, int order) {
        if (order == 1) {
            List<EvaluationContent> list = (List<EvaluationContent>) data;
            if (page == 1) {
                commentList.clear();
            }
            commentList.addAll(list);
            evaluateAdapter.notifyDataSetChanged();
        }
        super.dataBack(data, order);
    }

    /**
     * Stops the pull-to-refresh indicator once the request reports that it has finished.
     */
    @Override
    public void finishBack() {
        super.finishBack();
        refreshListView.onRefreshComplete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
