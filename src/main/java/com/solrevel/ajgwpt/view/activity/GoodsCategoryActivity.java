/*
 * Shows the goods of one category as a paged, pull-to-refresh list that the user can sort by price
 * or sales and filter by brand, type or material. A single Goods object holds every query
 * parameter. The sort views and popup callbacks change it and then call setRefreshing, whose
 * refresh callback runs loadData with the current page. Replies come back through dataBack, keyed
 * by the order number passed with each request: 1 fills the list, and 2 to 4 open the filter
 * popup. initView must run before initData, which uses the list view and category it sets.
 */
package com.solrevel.ajgwpt.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Brand;
import com.solrevel.ajgwpt.model.entity.Goods;
import com.solrevel.ajgwpt.model.entity.GoodsCategory;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.view.adapter.GoodsListAdapter;
import com.solrevel.ajgwpt.view.popupWindow.GoodsCategoryPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类页面
 */
public class GoodsCategoryActivity extends BaseViewActivity implements CompoundButton.OnCheckedChangeListener, GoodsCategoryPopupWindow.PopupWindowListener {
    @BindView(R.id.tv_screen_synthesis)
    TextView tvSynthesis;
    @BindView(R.id.cb_screen_price)
    CheckBox cbPrice;
    @BindView(R.id.tv_screen_sales)
    TextView tvSales;
    @BindView(R.id.btn_screen_brand)
    Button btnBrand;
    @BindView(R.id.btn_screen_type)
    Button btType;
    @BindView(R.id.btn_screen_effect)
    Button btMaterial;
    /**
     * Recreated on each filter reply, so only the most recently opened popup is held here.
     */
    private GoodsCategoryPopupWindow popupWindow;
    /**
     * category is read from the intent and used at once in initView, so it must be present;
     * secondCategory is only read when the type button is tapped, as the parent id for the type
     * list.
     */
    private GoodsCategory category, secondCategory;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.lv_goods_list)
    PullToRefreshListView refreshListView;
    private ListView lvGoodsList;
    private List<Goods> goodsList;
    private GoodsListAdapter listAdapter;
    /**
     * One-based page index: pull-down resets it to 1 and the reply replaces the list, while
     * pull-up increments it and the reply is appended.
     */
    private int page = 1;
    /**
     * Query parameters for getGoodsList; setInitialValue replaces the whole object, and otherwise
     * it is changed in place, so sort keys and filters add up until the next reset.
     */
    private Goods goods;
    private UserInfo userInfo;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_goods_category);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        userInfo = getUserInfo();
        category = (GoodsCategory) getIntent().getSerializableExtra("category");
        secondCategory = (GoodsCategory) getIntent().getSerializableExtra("secondCategory");
        setTitle(category.getTypename());
        goodsList = new ArrayList<>();
        // The adapter wraps goodsList itself, so later changes to that list only need
        // notifyDataSetChanged.
        listAdapter = new GoodsListAdapter(getContext(), goodsList);
        lvGoodsList = refreshListView.getRefreshableView();
    }

    @Override
    public void initData() {
        lvGoodsList.setAdapter(listAdapter);
        setInitialValue(); //设置一开始进来的参数,根据上个页面的点击带过来Id
    }

    @Override
    public void initListener() {
        tvSynthesis.setOnClickListener(this);
        tvSales.setOnClickListener(this);
        btnBrand.setOnClickListener(this);
        btType.setOnClickListener(this);
        btMaterial.setOnClickListener(this);
        refreshListView.setOnRefreshListener(this);
        // setRefreshing starts the first load through the refresh listener registered just above,
        // so goods must already exist, which setInitialValue ensures.
        refreshListView.setRefreshing();
        cbPrice.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_screen_synthesis: //排序  setInitValue  重置
                // Drops every sort and filter and keeps only the category id before reloading; the
                // colours then mark the default sort as active.
                setInitialValue();
                refreshListView.setRefreshing();
                cbPrice.setTextColor(getResources().getColor(R.color.text_color_light_black));
                tvSynthesis.setTextColor(getResources().getColor(R.color.main_color));
                tvSales.setTextColor(getResources().getColor(R.color.text_color_light_black));
                break;
            case R.id.tv_screen_sales: //销量
                // Only adds the sales key; a price order set earlier stays on the same goods
                // object.
                goods.setSalenumber("top");
                refreshListView.setRefreshing();
                cbPrice.setTextColor(getResources().getColor(R.color.text_color_light_black));
                tvSynthesis.setTextColor(getResources().getColor(R.color.text_color_light_black));
                tvSales.setTextColor(getResources().getColor(R.color.main_color));

                break;
            case R.id.btn_screen_brand: //品牌
                // Each filter button only requests its options; the popup opens in dataBack when
                // the reply with the matching order arrives.
                HttpRequestForResponse.getGoodsBrands(this, 2);
                break;
            case R.id.btn_screen_type: //类型
                HttpRequestForResponse.getAllTypeList(this, secondCategory.getId(), 3);
                break;
            case R.id.btn_screen_effect: //材质
                HttpRequestForResponse.getGoodsMaterial(this, 4);
                break;

        }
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

    /**
     * Sends the current goods query and page with order 1. When the user is logged in, their id is
     * added to goods and is not removed afterwards.
     */
    private void loadData() {
        if (isLogin()) {
            goods.setUser_id(String.valueOf(userInfo.getId()));
        }
        HttpRequestForResponse.getGoodsList(this, goods, page, 1);

    }

    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1:
                // Example: with page 2 and 10 items already shown, a reply of 5 items leaves 15;
                // with page 1 the list is cleared first, so the same reply leaves 5.
                List<Goods> list = (List<Goods>) data;
                if (page == 1) {
                    goodsList.clear();
                }
                goodsList.addAll(list);
                listAdapter.notifyDataSetChanged();
                // The empty view shows only when nothing has been loaded at all; an empty later
                // page keeps the earlier items visible.
                if (goodsList.size() > 0) {
                    refreshListView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    refreshListView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                break;
            case 2: //点击品牌
                List<Brand> brands = (List<Brand>) data;
                popupWindow = new GoodsCategoryPopupWindow(getActivity());
                popupWindow.setAdapterClickListener(this);
                popupWindow.setData(brands);
                // The type string tells the popup which kind of option it lists and is handed back
                // to reset and set, which switch on it.
                popupWindow.setType("brand");
                popupWindow.showAsDropDown(llContent);
                break;
            case 3: //点击类型
                // Type categories are wrapped in Brand objects so the popup takes a single list
                // type; set reads them back through getGoodsCategory.
                List<Brand> typeList = new ArrayList<>();
                List<GoodsCategory> categories = (List<GoodsCategory>) data;
                for (int i = 0; i < categories.size(); i++) {
                    Brand brand = new Brand();
                    brand.setGoodsCategory(categories.get(i));
                    typeList.add(brand);
                }
                popupWindow = new GoodsCategoryPopupWindow(getActivity());
                popupWindow.setAdapterClickListener(this);
                popupWindow.setData(typeList);
                popupWindow.setType("goodsType");
                popupWindow.showAsDropDown(llContent);
                break;
            case 4:
                List<Brand> materials = (List<Brand>) data;
                popupWindow = new GoodsCategoryPopupWindow(getActivity());
                popupWindow.setAdapterClickListener(this);
                popupWindow.setData(materials);
                popupWindow.setType("material");
                popupWindow.showAsDropDown(llContent);
                break;
        }
        super.dataBack(data, order);
    }

    /**
     * Starts a fresh query filtered only by the category from the intent; every other sort and
     * filter key is left unset.
     */
    private void setInitialValue() {
        goods = new Goods();
        goods.setTypeid(String.valueOf(category.getId()));
    }

    @Override
    public void finishBack() {
        super.finishBack();
        refreshListView.onRefreshComplete();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the price box is registered here. Checked sets price to "top" with the down arrow,
        // and unchecked sets "bottom" with the up arrow.
        if (buttonView == cbPrice) {
            cbPrice.setTextColor(getResources().getColor(R.color.main_color));
            tvSynthesis.setTextColor(getResources().getColor(R.color.text_color_light_black));
            tvSales.setTextColor(getResources().getColor(R.color.text_color_light_black));
            if (isChecked) { //降低
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_category_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                cbPrice.setCompoundDrawables(null, null, drawable, null);
                goods.setPrice("top");
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_category_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                cbPrice.setCompoundDrawables(null, null, drawable, null);
                goods.setPrice("bottom");
            }
            // Page resets to 1 so the reply replaces the list instead of appending to it.
            page = 1;
            refreshListView.setRefreshing();
        }
    }

    @Override
    public void reset(Brand brand, String type) {
        switch (type) {
            case "brand": //重置品牌
                goods.setBrandid("");
                break;
            case "goodsType": //重置类型
                goods.setTypeid(String.valueOf(category.getId()));
                break;
            case "material": //重置材质
                goods.setMaterialid("");
                break;
        }
        page = 1;
        refreshListView.setRefreshing();
    }

    @Override
    public void set(Brand brand, String type) {
        switch (type) {
            case "brand": //设置品牌
                goods.setBrandid(String.valueOf(brand.getId()));
                break;
            case "goodsType": //设置类型
                goods.setTypeid(String.valueOf(brand.getGoodsCategory().getId()));
                break;
            case "material": //设置材质
                goods.setMaterialid(String.valueOf(brand.getId()));
                break;
        }
        page = 1;
        refreshListView.setRefreshing();
    }
}
