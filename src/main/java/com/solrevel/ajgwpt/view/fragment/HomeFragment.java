/*
 * Builds the home screen: an image banner, a news list cycling over the same banner items, a
 * category grid, two activity tiles and a paged goods grid. loadData sends four requests tagged
 * with order codes 1 to 4, and dataBack routes each result by its code into the list behind the
 * matching view. Pulling down resets paging and reloads all four. Pulling up fetches only the next
 * goods page, which is appended. A Handler reposts newsScrollTask to step the news list, and
 * finishBack ends the pull-to-refresh indicator.
 */
package com.solrevel.ajgwpt.view.fragment;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.api.BaseApi;
import com.solrevel.ajgwpt.model.entity.BannerBean;
import com.solrevel.ajgwpt.model.entity.Goods;
import com.solrevel.ajgwpt.model.entity.GoodsCategory;
import com.solrevel.ajgwpt.model.entity.HomeActivity;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.BannerImageLoader;
import com.solrevel.ajgwpt.model.util.EventBusUtil;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.activity.MainActivity;
import com.solrevel.ajgwpt.view.activity.WebViewActivity;
import com.solrevel.ajgwpt.view.adapter.GoodsAdapter;
import com.solrevel.ajgwpt.view.adapter.HomeGoodsCategoryAdapter;
import com.solrevel.ajgwpt.view.adapter.NewsAdapter;
import com.solrevel.ajgwpt.view.definedView.ShowAllGridView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeGoodsCategoryAdapter.AdapterClickListener {
    @BindView(R.id.refreshScrollView)
    PullToRefreshScrollView refreshScrollView;
    @BindView(R.id.show_grid_goods)
    ShowAllGridView allGridView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.sav_goods_category)
    ShowAllGridView savGoodsCategory;
    @BindView(R.id.lv_news)
    ListView lvNews;
    @BindView(R.id.text_title_one)
    TextView tvTitleOne;
    @BindView(R.id.text_content_one)
    TextView tvContentOne;
    @BindView(R.id.img_activity_one)
    ImageView imgActivityOne;
    @BindView(R.id.text_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.text_content_two)
    TextView tvContentTwo;
    @BindView(R.id.img_activity_two)
    ImageView imgActivityTwo;
    @BindView(R.id.rl_activity_one)
    RelativeLayout rlActivityOne;
    @BindView(R.id.rl_activity_two)
    RelativeLayout rlActivityTwo;

    /**
     * One instance serves three readers: the news adapter, banner clicks and the scroll task. It
     * is only cleared and refilled in place, so the adapter keeps seeing the data.
     */
    private List<BannerBean> bannerBeanList;
    private List<GoodsCategory> categoryList;
    /**
     * Unlike the other lists, this one is swapped for the response list in dataBack; onMyOnclick
     * reads whatever reference it holds at click time.
     */
    private List<HomeActivity> homeActivityList;

    private HomeGoodsCategoryAdapter categoryAdapter;
    private NewsAdapter newsAdapter;
    private GoodsAdapter adapter;
    private List<Goods> goodsList;
    /**
     * Query object for getGoodsList; its user id is set from the login state before each goods
     * request.
     */
    private Goods goods;
    private UserInfo userInfo;

    private Handler handler;
    /**
     * Position the news list was last scrolled to; it wraps to 0 after the last banner item.
     */
    private int index = 0;
    /**
     * Goods page to request, starting at 1; dataBack clears the goods list only when this is 1.
     */
    private int page = 1;
    // 循环滚动新闻列表
    private Runnable newsScrollTask = new Runnable() {
        @Override
        public void run() {
            // Re-posts itself first, so the news list keeps cycling every 2000 ms until
            // removeCallbacks is called in onDestroy; each new banner result restarts the cycle.
            handler.postDelayed(this, 2000);
            // With 3 banner items, index goes 0, 1, 2, then back to 0.
            if (index == bannerBeanList.size() - 1) {
                index = 0;
            } else {
                index++;
            }
            lvNews.smoothScrollToPosition(index);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        // Handler() binds to the Looper of the thread calling initView, so the news task runs
        // there.
        handler = new Handler();
        goods = new Goods();
        // Read once here; loadData and pull-up use this copy whenever isLogin is true.
        userInfo = getUserInfo();
        homeActivityList = new ArrayList<>();
        categoryList = new ArrayList<>();
        // Each adapter wraps the list instance it receives, so these lists must be changed in
        // place for notifyDataSetChanged to show new data.
        categoryAdapter = new HomeGoodsCategoryAdapter(getContext(), categoryList);
        bannerBeanList = new ArrayList<>();
        newsAdapter = new NewsAdapter(getContext(), bannerBeanList);
        goodsList = new ArrayList<>();
        adapter = new GoodsAdapter(getContext(), goodsList);
    }

    @Override
    protected void initData() {
        loadData();
        savGoodsCategory.setAdapter(categoryAdapter);
        lvNews.setAdapter(newsAdapter);
        allGridView.setAdapter(adapter);
        // 设置Banner长和宽--w:h=5:3
        int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;//获取屏幕宽（px）
        ViewGroup.LayoutParams linearParams = banner.getLayoutParams();//取Banner当前的布局参数
        linearParams.width = screenWidth;//宽设为屏幕宽
        // Keeps a 5:3 ratio with integer math: a 1080 px screen gives 1080 * 3 / 5 = 648 px
        // height.
        linearParams.height = screenWidth * 3 / 5;
        banner.setLayoutParams(linearParams);
        banner.setImageLoader(new BannerImageLoader());
        // 2000 ms between slides, the same period as the news loop.
        banner.setDelayTime(2000);
        banner.start();
    }

    @Override
    protected void initListener() {
        //设置监听
        refreshScrollView.setOnRefreshListener(this);
        categoryAdapter.setAdapterClickListener(this);
        rlActivityOne.setOnClickListener(this);
        rlActivityTwo.setOnClickListener(this);
        // position indexes bannerBeanList, which holds the same items, in the same order, as the
        // URLs handed to banner.update.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("id", bannerBeanList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onMyOnclick(View v) {
        switch (v.getId()) {
            case R.id.rl_activity_one:
                // Tiles ignore clicks until the list has an item for them; with one activity
                // loaded, the second tile does nothing.
                if (homeActivityList.size() < 1) return;
                HomeActivity activityOne = homeActivityList.get(0);
                if (activityOne != null) UISkip.skipToGoodsListActivity(getActivity(), activityOne);
                break;
            case R.id.rl_activity_two:
                if (homeActivityList.size() < 2) return;
                HomeActivity activityTwo = homeActivityList.get(1);
                if (activityTwo != null) UISkip.skipToGoodsListActivity(getActivity(), activityTwo);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Back to page 1 so the goods response replaces the grid rather than extending it.
        page = 1;
        loadData();
        super.onPullDownToRefresh(refreshView);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Incremented before the request, so the response lands with page > 1 and is appended.
        // When logged out, goods keeps the user id loadData last set.
        page++;
        if (isLogin())
            goods.setUser_id(String.valueOf(userInfo.getId()));
        HttpRequestForResponse.getGoodsList(this, goods, page, 4);
        super.onPullUpToRefresh(refreshView);
    }

    /**
     * A logged-out user is sent as an empty user id. The four requests use order codes 1 to 4,
     * which dataBack switches on; the goods request uses the current page.
     */
    private void loadData() {
        if (isLogin())
            goods.setUser_id(String.valueOf(userInfo.getId()));
        else
            goods.setUser_id("");
        HttpRequestForResponse.getBanner(this, 1);
        HttpRequestForResponse.getGoodsOneType(this, 2);
        HttpRequestForResponse.getGoodsActivity(this, 3);
        HttpRequestForResponse.getGoodsList(this, goods, page, 4);
    }

    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1:
                // Unchecked cast: the response for code 1 must be a List<BannerBean>, or this
                // throws ClassCastException.
                List<BannerBean> bannerBeen = (List<BannerBean>) data;
                showTopBanner(bannerBeen);
                bannerBeanList.clear();
                bannerBeanList.addAll(bannerBeen);
                newsAdapter.notifyDataSetChanged();
                // Removes any pending run before posting, so repeated banner results restart one
                // loop instead of stacking several that would scroll faster.
                handler.removeCallbacks(newsScrollTask);
                handler.postDelayed(newsScrollTask, 2000);
                break;
            case 2:
                List<GoodsCategory> categories = (List<GoodsCategory>) data;
                // Shows at most the first 8 categories; addAll copies them out of the subList
                // view.
                if (categories.size() > 8) {
                    categories = categories.subList(0, 8);
                }
                categoryList.clear();
                categoryList.addAll(categories);
                categoryAdapter.notifyDataSetChanged();
                break;
            case 3:
                homeActivityList = (List<HomeActivity>) data;
                setHomeActivity(homeActivityList);
                break;
            case 4:
                Log.i("TTT", "商品详情：" + new Gson().toJson(data));
                List<Goods> goodsPage = (List<Goods>) data;
                // Page 1 replaces the grid and later pages append: after a refresh and two
                // pull-ups, the grid holds pages 1, 2 and 3.
                if (page == 1) goodsList.clear();
                goodsList.addAll(goodsPage);
                adapter.notifyDataSetChanged();
                break;
        }
        super.dataBack(data, order);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Hides the pull indicator whenever finishBack is called, for pull-down and pull-up alike.
        refreshScrollView.onRefreshComplete();
    }

    // 设置BannerBean
    private void showTopBanner(List<BannerBean> bannerBeanList) {
        // The parameter shadows the field; it is the fresh response, and dataBack copies it into
        // the field right after. Each URL is BaseApi.IMAGE_URL plus the item's image path, in list
        // order.
        List<String> bannerBeanUrl = new ArrayList<>();
        for (int i = 0; i < bannerBeanList.size(); i++) {
            BannerBean bannerBean = bannerBeanList.get(i);
            bannerBeanUrl.add(BaseApi.IMAGE_URL + bannerBean.getImage());
        }
        // 设置图片集合
        banner.update(bannerBeanUrl);
    }

    //设置首页活动
    private void setHomeActivity(List<HomeActivity> list) {
        // Items 0 and 1 fill the two tiles; a tile whose item the list lacks is left as it is.
        HomeActivity activityOne = list.size() > 0 ? list.get(0) : null;
        HomeActivity activityTwo = list.size() > 1 ? list.get(1) : null;
        if (activityOne != null) {
            tvTitleOne.setText(activityOne.getActivity_name());
            tvContentOne.setText(activityOne.getContent());
            Tools.displayImage(activityOne.getImg(), imgActivityOne);
        }
        if (activityTwo != null) {
            tvTitleTwo.setText(activityTwo.getActivity_name());
            tvContentTwo.setText(activityTwo.getContent());
            Tools.displayImage(activityTwo.getImg(), imgActivityTwo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the news loop, which would otherwise repost itself for good.
        handler.removeCallbacks(newsScrollTask);
    }

    @Override
    public void click(GoodsCategory category) {
        // Posts the category on the event bus under MyState.goods_category, then asks the host to
        // switch screens. The cast requires the host activity to be a MainActivity, or it throws
        // ClassCastException.
        new EventBusUtil<GoodsCategory>().post(MyState.goods_category, category);
        MainActivity activity = (MainActivity) getActivity();
        activity.skipToGoodsCategory();
    }

}
