/*
 * Lists the user's coupons in a pull-to-refresh list, ten per page, and switches to an empty
 * message when there are none. A long press asks through CommonDialog whether to delete;
 * confirming sends a delete request tagged 2, and its success reloads the list. When the page is
 * opened with "from" set to "order", a tap returns the chosen coupon to the caller if the order
 * amount reaches the coupon's threshold.
 */
package com.solrevel.ajgwpt.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Coupon;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.view.adapter.DiscountAdapter;
import com.solrevel.ajgwpt.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券页面
 */

public class DiscountCouponActivity extends BaseViewActivity  implements DiscountAdapter.AdapterClickListener{


    @BindView(R.id.list_discount_coupon)
    PullToRefreshListView refreshListView;
    @BindView(R.id.tv_no_comment)
    TextView tvNoComment;

    private ListView lvDiscount;
    private DiscountAdapter adapter;
    private List<Coupon> couponList;
    /**
     * 1-based; a pull-down resets it and a pull-up advances it before the request.
     */
    private int page = 1;
    private UserInfo userInfo;
    private CommonDialog commonDialog;
    /**
     * Set by longClick and read by sure, so confirming deletes the coupon that was long-pressed
     * last.
     */
    private Coupon deleteCoupon;
    /**
     * Only "order" turns taps into selection; any other value, or none, leaves taps inert.
     */
    private String from;
    private double money;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_discout_coupon);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("优惠券");
        from = getIntent().getStringExtra("from");
        // Defaults to 0 when absent; only the order picker checks it against a coupon's threshold.
        money = getIntent().getDoubleExtra("money",0);

        lvDiscount = refreshListView.getRefreshableView();
        couponList = new ArrayList<>();
        adapter = new DiscountAdapter(getContext(),couponList);
    }



    @Override
    public void initData() {

        userInfo=getUserInfo();
        lvDiscount.setAdapter(adapter);
        // Created here so that initListener can attach this activity as its click listener.
        commonDialog=new CommonDialog(getContext());

    }

    @Override
    public void initListener() {
        adapter.setAdapterClickListener(this);
        commonDialog.setDialogClickListener(this);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setAdapter(adapter);
        // Starts the first load through onPullDownToRefresh.
        refreshListView.setRefreshing();
    }

    @Override
    public void onClick(View v) {


        super.onClick(v);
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
            case 1://加载列表数据
                List<Coupon> list = (List<Coupon>) data;
                // Page 1 replaces the list; later pages append to it.
                if(page == 1){
                    couponList.clear();
                }
                couponList.addAll(list);
                adapter.notifyDataSetChanged();

                // An empty result hides the list and shows the no-coupon text. Deleting the only
                // coupon and refreshing, for example, leaves size 0.
                if(couponList.size()>0){
                    refreshListView.setVisibility(View.VISIBLE);
                    tvNoComment.setVisibility(View.GONE);
                }
                else {
                    refreshListView.setVisibility(View.GONE);
                    tvNoComment.setVisibility(View.VISIBLE);
                    tvNoComment.setText("暂无优惠券");
                }

                break;

            case 2:
                showInfo("删除成功");
                // Reloads through the refresh callback, which resets to page 1 so the deleted
                // coupon drops out.
                refreshListView.setRefreshing();
                break;


            default:
                break;

        }

        super.dataBack(data, order);
    }

    @Override
    public void finishBack() {
        refreshListView.onRefreshComplete();
        super.finishBack();
    }

    private void loadData() {
        // After the id come the page, ten items per page, and tag 1 for dataBack.
        HttpRequestForResponse.getMyCouponList(this,userInfo.getId(),page,10,1);
    }

    @Override
    public void longClick(Coupon coupon) {
        deleteCoupon=coupon;
        commonDialog.setAlert("是否删除该优惠券");
        commonDialog.show();
    }

    @Override
    public void selectClick(Coupon coupon) {

        // Outside order selection a tap does nothing.
        if(!TextUtils.isEmpty(from) && from.equals("order")){
            // getMax_amount must hold a number. With money 80 against "100", for example, the
            // coupon is refused; 100 or more is accepted.
            if(money<Double.parseDouble(coupon.getMax_amount())){
                showInfo("不满足使用条件");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("coupon",coupon);
            // The caller receives the Coupon under "coupon" with RESULT_OK.
            getActivity().setResult(RESULT_OK,intent);
            finish();
        }


    }

    @Override
    public void sure() {
        // The dialog closes before the request, and dataBack case 2 reports the success.
        commonDialog.dismiss();
        HttpRequestForResponse.deleteCoupon(this,userInfo.getId(),deleteCoupon.getFavourableid(),2);
        super.sure();
    }

    @Override
    public void cancel() {
        commonDialog.dismiss();
        super.cancel();
    }
}
