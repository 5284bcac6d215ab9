/*
 * Shows one product's details inside GoodsDetailsActivity: banner images, name and prices, model
 * choices, service flags, the first review, and the shipping and cart-badge footer. initView reads
 * the product id from the activity and sizes the banner. initData then builds the model adapter
 * and sends the first detail request, and initListener wires the clicks, so initData must run
 * before initListener because it creates modelAdapter. Every network reply comes back through
 * dataBack, where the order code picks the branch: 1 redraws the page, 2 bumps the cart badge and
 * 3 opens the coupon popup. Picking a model changes goodsId and fetches the details again, which
 * redraws every section.
 */
package com.solrevel.ajgwpt.view.fragment;

import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Coupon;
import com.solrevel.ajgwpt.model.entity.EvaluationContent;
import com.solrevel.ajgwpt.model.entity.GoodsInfo;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.ActivityGroup;
import com.solrevel.ajgwpt.model.util.Debug;
import com.solrevel.ajgwpt.model.util.EventBusUtil;
import com.solrevel.ajgwpt.model.util.MyImageLoader;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.activity.GoodsDetailsActivity;
import com.solrevel.ajgwpt.view.adapter.ModelAdapter;
import com.solrevel.ajgwpt.view.definedView.ShowAllGridView;
import com.solrevel.ajgwpt.view.dialog.CallDialog;
import com.solrevel.ajgwpt.view.popupWindow.TicketPopupWindow;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品
 */
public class GoodsFragment extends BaseFragment implements ModelAdapter.AdapterClickListener{
    @BindView(R.id.rootLl)
    RelativeLayout rootLl;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_perice)
    TextView tvGoodsPerice;
    @BindView(R.id.tv_goods_old_perice)
    TextView tvGoodsOldPerice;
    @BindView(R.id.ll_vr_play)
    LinearLayout llVRPlay;
    @BindView(R.id.tv_get_ticket)
    TextView tvGetTicket;
    @BindView(R.id.agv_goods_model)
    ShowAllGridView gvGoodsModel;
    @BindView(R.id.rb_star)
    RatingBar ratingBar;
    @BindView(R.id.tv_comment_grade)
    TextView tvCommentGrade;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.relativeLayout_comment)
    RelativeLayout rlComment;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvComemnterName;
    @BindView(R.id.rb_goods_star)
    RatingBar rbGoodsStar;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.agv_comment_photo)
    ShowAllGridView agvCommentPhoto;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.img_service)
    ImageView imgService;
    @BindView(R.id.bt_add_shop_car)
    Button btAddShopCar;
    @BindView(R.id.rl_shopping)
    RelativeLayout rlShopCar;
    @BindView(R.id.tv_buy_number)
    TextView tvShopCarGoodsCount;
    @BindView(R.id.tv_send_fee)
    TextView tvSendFee;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;


    /**
     * Screen width in pixels, read once in initView and used to size the banner.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Activity cast in initView; it supplies the starting product id, receives each loaded
     * GoodsInfo and handles the jump to the comment list.
     */
    private GoodsDetailsActivity activity;
    /**
     * Product id sent with detail and add-to-cart requests; the add-to-cart click treats 0 as no
     * model chosen. It comes from the activity in initView and is replaced in modelSelect.
     */
    private int goodsId=0;
    /**
     * Coupon page number; nothing in this class changes it from 1.
     */
    private int page=1;
    private GoodsInfo goodsInfo;
    /**
     * Handed to modelAdapter in initData and refilled in place by displayGoodsInfo, never
     * reassigned.
     */
    private List<GoodsInfo.GoodsModel> goodsModelList;
    private ModelAdapter modelAdapter;
    private UserInfo userInfo;
    /**
     * Created in initData and used only to close the progress dialog two seconds after a redraw.
     */
    private Handler handler;

    @Override
    protected int getLayout() {
        return R.layout.fragment_goods;
    }

    /**
     * Must run before initData, which passes goodsId to the adapter and the first request; the
     * cast throws ClassCastException under any other activity.
     */
    @Override
    protected void initView(View view) {
        goodsModelList=new ArrayList<>();
        activity= (GoodsDetailsActivity) getActivity();
        goodsId=activity.goodsId;

        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        mWidth = metric.widthPixels;
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.width=mWidth;
        // Height is eight ninths of the width with integer division: a 1080 px screen gives
        // 1080*8/9 = 960 px.
        params.height=mWidth*8/9;
        banner.setLayoutParams(params);

    }

    @Override
    protected void initData() {
        handler = new Handler();
        // userInfo is read once here and supplies the user id for the detail and add-to-cart
        // requests.
        userInfo=getUserInfo();
        modelAdapter=new ModelAdapter(getContext(),goodsModelList);
        modelAdapter.setGoodsId(goodsId);
        gvGoodsModel.setAdapter(modelAdapter);
        // Starts the first detail load; the reply returns to dataBack with order 1.
        getGoodsInfo();

    }

    /**
     * Uses modelAdapter, so initData must have run first or setAdapterClickListener hits null.
     */
    @Override
    protected void initListener() {
        llVRPlay.setOnClickListener(this);
        tvGetTicket.setOnClickListener(this);
        tvCommentCount.setOnClickListener(this);
        imgService.setOnClickListener(this);
        btAddShopCar.setOnClickListener(this);
        rlShopCar.setOnClickListener(this);
        modelAdapter.setAdapterClickListener(this);
    }

    @Override
    protected void onMyOnclick(View v) {
        switch (v.getId()){
            case R.id.ll_vr_play:
                // goodsInfo stays null until the first order-1 reply; a tap before it does nothing.
                if (goodsInfo == null) return;
                if (TextUtils.isEmpty(goodsInfo.getVr())){
                    showInfo("该商品暂无视频");
                    return;
                }
                UISkip.skipToVideoPlayActivity(getActivity(),goodsInfo.getVr());
                break;
            case R.id.tv_comment_count:
                activity.goComment();
                break;
            case R.id.tv_get_ticket:
                if (isLogin()){
                    // The trailing 3 is the order code that sends the coupon list to dataBack case
                    // 3.
                    HttpRequestForResponse.getCouponList(this,page,3);
                }else {
                    UISkip.skipToLoginActivity(getActivity());
                }
                break;
            case R.id.img_service:
                // Shows a CallDialog loaded with the number from getPhone().
                CallDialog dialog=new CallDialog(getActivity());
                dialog.setPhone(getPhone());
                dialog.show();
                break;
            case R.id.bt_add_shop_car:
                if (isLogin()) {
                    // goodsId is 0 only when neither the activity nor a model selection supplied
                    // an id.
                    if (goodsId==0){
                        showInfo("请选择型号");
                        return;
                    }
                    // The final 2 is the order code answered by dataBack case 2.
                    HttpRequestForResponse.addShopCar(this, getActivity(), userInfo.getId(), goodsId, 1, 2);
                }else {
                    UISkip.skipToLoginActivity(getActivity());
                }
                break;
            case R.id.rl_shopping:
                // Removes this activity from ActivityGroup before finishing all the others, then
                // opens the main screen with the shopCar argument and finishes this one itself.
                ActivityGroup.removeActivity(getActivity());
                ActivityGroup.finishAllActivity();
                UISkip.skipToMainActivity(getActivity(),"shopCar");
                getActivity().finish();
                break;
            default:
                break;


        }
    }

    @Override
    public void dataBack(Object data, int order) {
        switch (order){
            case 1:
                goodsInfo= (GoodsInfo) data;
                Debug.logI("TTT","商品详情："+new Gson().toJson(goodsInfo));
                displayGoodsInfo();
                break;
            case 2:
                showInfo("加入购物车成功");
                // Bumps the badge from its own text instead of refetching: "3" becomes "4".
                int count=Integer.parseInt(tvShopCarGoodsCount.getText().toString());
                count++;
                tvShopCarGoodsCount.setVisibility(View.VISIBLE);
                tvShopCarGoodsCount.setText(String.valueOf(count));
                break;
            case 3:
                List<Coupon> list= (List<Coupon>) data;
                TicketPopupWindow popupWindow=new TicketPopupWindow(getActivity());
                popupWindow.setData(list);
                // The popup is anchored to the bottom of the root layout.
                popupWindow.showAtLocation(rootLl, Gravity.BOTTOM,0,0);
                break;
            default:
                break;
        }
        super.dataBack(data, order);
    }

    /**
     * Runs for every order-1 reply, including those caused by model changes, so each section is
     * reset rather than added to.
     */
    private void displayGoodsInfo(){
        activity.setGoodsInfo(goodsInfo);
        //轮播
        showTopBanner();
        tvGoodsName.setText(goodsInfo.getGoodsname());
        tvGoodsPerice.setText("￥"+goodsInfo.getPrice());
        tvGoodsOldPerice.setText("￥"+goodsInfo.getOprice());
        // Strike-through marks the old price.
        tvGoodsOldPerice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //商品型号
        List<GoodsInfo.GoodsModel> list=goodsInfo.getGoods_model();
        // Cleared and refilled because modelAdapter was built on this same list reference.
        goodsModelList.clear();
        goodsModelList.addAll(list);
        modelAdapter.notifyDataSetChanged();
        //服务
        if (goodsInfo.getIs_pay_on_delivery().equals("1")){
            tvOne.setSelected(true);
        }else {
            tvOne.setSelected(false);
        }
        if (goodsInfo.getIs_no_reason_to_return().equals("1")){
            tvTwo.setSelected(true);
        }else {
            tvTwo.setSelected(false);
        }
        if (goodsInfo.getIs_platform_to_recommend().equals("1")){
            tvThree.setSelected(true);
        }else {
            tvThree.setSelected(false);
        }
        //评论
        GoodsInfo.Evaluation evaluation=goodsInfo.getEvaluation();
        // Only the single review from evaluation.getContent() is shown; with a count of 5 the link
        // reads 查看全部5条评论 and opens the full list through the activity.
        if (evaluation.getCount()>0){
            rlComment.setVisibility(View.VISIBLE);
            EvaluationContent content=evaluation.getContent();
            ratingBar.setRating(evaluation.getTotality_evaluation());
            Tools.displayCircleImage(content.getImgurl(),imgAvatar);
            tvComemnterName.setText(Tools.getEvaluateName(content.getUsername()));
            // The per-review rating arrives as a string and is parsed to a float for the
            // RatingBar.
            rbGoodsStar.setRating(Float.parseFloat(content.getOverall()));
            tvCommentTime.setText(content.getPublishtime());
            tvCommentContent.setText(content.getContent());
            tvCommentCount.setText("查看全部"+evaluation.getCount()+"条评论");
        }else {
            rlComment.setVisibility(View.GONE);
            tvCommentCount.setText("暂无评论");
        }
        //底部数据
        tvSendFee.setText("运费  "+goodsInfo.getFreight());
        tvSendTime.setText("发货  "+goodsInfo.getDeliver_goods());
        // The cart count arrives as a string: "0" hides the badge and "2" shows it with 2.
        if (Integer.parseInt(goodsInfo.getShoppingcart_number())>0) {
            tvShopCarGoodsCount.setVisibility(View.VISIBLE);
            tvShopCarGoodsCount.setText(goodsInfo.getShoppingcart_number());
        }else {
            tvShopCarGoodsCount.setVisibility(View.GONE);
        }
        // Posts the loaded details on the event bus under the MyState.goodsInfo key for any
        // subscribers.
        new EventBusUtil<GoodsInfo>().post(MyState.goodsInfo,goodsInfo);
        // Closes the progress dialog 2000 ms after the redraw rather than at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Tools.closeProgressDialog();
            }
        },2000);

    }
    private void showTopBanner(){
        List<String> imgList = new ArrayList<>();
        // The details photo field holds comma-separated image paths, one banner image each.
        imgList.addAll(Arrays.asList(goodsInfo.getDetailsphoto().split(",")));

        // Advances slides every 3000 ms; the images and loader are set before start(), which
        // begins the rotation. A value of "a.jpg,b.jpg" builds two slides.
        banner.setDelayTime(3000);
        banner.setImages(imgList);
        //设置图片加载器
        banner.setImageLoader(new MyImageLoader());
        //开始轮播
        banner.start();
    }

    @Override
    public void modelSelect(GoodsInfo.GoodsModel goodsModel) {
        goodsId=goodsModel.getGoodsid();
        getGoodsInfo();
    }

    /**
     * Sends the user's id when logged in and 0 otherwise; order 1 routes the reply through
     * dataBack to displayGoodsInfo.
     */
    private void getGoodsInfo(){
        if (isLogin()) {
            HttpRequestForResponse.getGoodsInfo(this, getActivity(), userInfo.getId(), goodsId, 1);
        }else {
            HttpRequestForResponse.getGoodsInfo(this, getActivity(), 0, goodsId, 1);
        }
    }
}
