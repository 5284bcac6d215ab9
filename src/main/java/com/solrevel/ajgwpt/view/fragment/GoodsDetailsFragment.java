/*
 * Shows the goods' detail photos as a vertical list of images sized against the screen. The goods
 * come from the host GoodsDetailsActivity when the view is first set up or from an EventBus
 * goodsInfo message. Each arrival rebuilds the image list from the comma-separated detail photo
 * string.
 */
package com.solrevel.ajgwpt.view.fragment;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.GoodsInfo;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.EventBusUtil;
import com.solrevel.ajgwpt.view.activity.GoodsDetailsActivity;
import com.solrevel.ajgwpt.view.adapter.ShowImageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailsFragment extends BaseFragment {

    @BindView(R.id.image_list)
    ListView lvImage;

    private int width, height;
    private List<String> imageList;
    private ShowImageAdapter adapter;

    private GoodsDetailsActivity activity;
    private GoodsInfo goodsInfo;

    @Override
    protected int getLayout() {
        return R.layout.fragment_goods_details;
    }

    @Override
    protected void initView(View v) {
        EventBus.getDefault().register(this);
        // Screen width and height in pixels are measured once and passed to the adapter through
        // setSize.
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels;//屏幕分辨率宽
        height = metric.heightPixels;
        // The cast requires this fragment to be hosted by GoodsDetailsActivity.
        activity = (GoodsDetailsActivity) getActivity();

        imageList = new ArrayList<>();
        adapter = new ShowImageAdapter(getActivity(), imageList);
        adapter.setSize(width, height);
        lvImage.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The goods are read from the activity at creation time; event 1001 brings them when they
        // arrive later.
        goodsInfo = activity.getGoodsInfo();
        displayImages();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onMyOnclick(View v) {

    }


    /**
     * Example: a detailsphoto of "a.jpg,b.jpg" becomes two entries, and a null goodsInfo leaves
     * the current list untouched; the list is cleared before refilling so repeated events do not
     * duplicate images.
     */
    private void displayImages() {
        if(goodsInfo!=null){
            String [] paths = goodsInfo.getDetailsphoto().split(",");
            imageList.clear();
            List<String> list = Arrays.asList(paths);
            imageList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Main-thread handler that replaces goodsInfo and redisplays its images.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message event) {
        if (event.getType() == MyState.goodsInfo) {
            goodsInfo = (GoodsInfo) event.getData();
            displayImages();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
