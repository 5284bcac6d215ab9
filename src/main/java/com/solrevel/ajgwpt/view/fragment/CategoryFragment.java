/*
 * A two-level category browser: a left list of top-level categories and a right list of the
 * selected category's children. Requests go through HttpRequestForResponse with this fragment as
 * the callback, and dataBack tells replies apart by order code 1 (top level) or 2 (children).
 * Loading the top level then requests the children of its first entry, and an EventBus message of
 * type goods_category can select a category from outside.
 */
package com.solrevel.ajgwpt.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.GoodsCategory;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.EventBusUtil;
import com.solrevel.ajgwpt.view.adapter.CategoryAdapter;
import com.solrevel.ajgwpt.view.adapter.TabAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryFragment extends BaseFragment implements TabAdapter.AdapterClickListener {


    @BindView(R.id.list_tab)
    ListView lvTab;
    @BindView(R.id.list_content)
    ListView lvContent;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;

    private List<GoodsCategory> categoryList;
    private TabAdapter tabAdapter;

    private List<GoodsCategory> categoryListTwo;
    private CategoryAdapter categoryAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initView(View v) {
        // Registered here and unregistered in onDestroy; registration must come before a
        // goods_category message is posted for event to receive it.
        EventBus.getDefault().register(this);
        categoryList = new ArrayList<>();
        // The tab adapter is created here but attached in initData; both lists are later filled in
        // place, so the adapters keep the same list references.
        tabAdapter = new TabAdapter(getContext(), categoryList);

        categoryListTwo = new ArrayList<>();
        categoryAdapter = new CategoryAdapter(getContext(), categoryListTwo);
        lvContent.setAdapter(categoryAdapter);
    }

    @Override
    protected void initData() {
        lvTab.setAdapter(tabAdapter);
        loadData();
    }

    @Override
    protected void initListener() {
        tabAdapter.setAdapterClickListener(this);
    }

    @Override
    protected void onMyOnclick(View v) {

    }


    private void loadData() {
        HttpRequestForResponse.getGoodsOneType(CategoryFragment.this, 1);
    }

    /**
     * Example: a level-one reply of three categories replaces the tab list and requests the first
     * one's children; a later level-two reply with zero items hides the content list and shows the
     * no-data layout.
     */
    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1:
                List<GoodsCategory> list = (List<GoodsCategory>) data;
                categoryList.clear();
                categoryList.addAll(list);
                tabAdapter.notifyDataSetChanged();
                if(list.size()>0){
                    getTwoCategoryData(list.get(0));
                }
                break;
            case 2:
                List<GoodsCategory> children = (List<GoodsCategory>) data;
                categoryListTwo.clear();
                categoryListTwo.addAll(children);
                categoryAdapter.notifyDataSetChanged();
                if(children.size()>0) {
                    lvContent.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    lvContent.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
        super.dataBack(data, order);
    }

    /**
     * Tapping the header reloads both levels, because the level-one reply in turn fetches the
     * first category's children.
     */
    @Override
    public void onClick(GoodsCategory category) {
        if(category.getId()==-1){ //一级类的头部
            loadData();
        }else{
            getTwoCategoryData(category);
        }
    }

    private void getTwoCategoryData(GoodsCategory category) {
        HttpRequestForResponse.getAllTypeList(CategoryFragment.this,category.getId(),2);
    }

    /**
     * Runs on the main thread; it marks the posted category in the tab adapter and then loads it
     * as if tapped, so an id of -1 reloads everything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message event) {
        if (event.getType() == MyState.goods_category) {
            GoodsCategory categoryHead =(GoodsCategory) event.getData();
            tabAdapter.setGoodsCategory(categoryHead);
            onClick(categoryHead);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
