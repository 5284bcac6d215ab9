/*
 * Backs the shopping-cart list, wrapping each item's row in a SlideView drawer that has a checkbox
 * area, quantity buttons and a delete action. Selection lives in selectList and the running total
 * in allFee. selectAll, unSelectAll, checkbox taps and confirmed quantity changes update them, and
 * each update is reported through AdapterListener.setFee. Quantity buttons send the new count
 * through UserApi first, and the local count and total change only when the reply reports success.
 * setAdapterListener must be called before the list is drawn or selection is changed, because
 * every path calls adapterListener without a null check.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.api.UserApi;
import com.solrevel.ajgwpt.model.entity.ShopCarGoods;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpResponseHandler;
import com.solrevel.ajgwpt.model.net.NetMessage;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.definedView.SlideView;

import java.util.ArrayList;
import java.util.List;

/*
全选 单个选中 总价格
点击条目进入详情，可以执行加减和删除操作

 */

public class ShopCarAdapter extends MyBaseAdapter {
    private Context context;
    private List<ShopCarGoods> goodsList;
    private SlideView.OnSlideListener slideListener;//抽屉滑动监听
    /**
     * Running total in currency units, kept incrementally by taps and confirmed quantity changes;
     * only selectAll recomputes it from the goods list.
     */
    private double allFee = 0.00;//总价格
    /**
     * Membership is tested with contains and remove, so it relies on ShopCarGoods equality.
     */
    private List<ShopCarGoods> selectList;//选中的商品
    private UserInfo userInfo;
    /**
     * When false, the checkboxes are hidden and quantity changes count toward the total for every
     * row.
     */
    private boolean optional=true;

    /**
     * Rows are still wrapped in a SlideView, but no slide listener is attached.
     */
    public ShopCarAdapter(Context context, List<ShopCarGoods> goodsList) {
        super(context, goodsList);
        this.context = context;
        this.goodsList = goodsList;
        selectList = new ArrayList<>();
        // The user is read once here, and its id is sent with every quantity request from this
        // adapter.
        userInfo = getUserInfo();
    }

    public ShopCarAdapter(Context context, List<ShopCarGoods> goodsList, SlideView.OnSlideListener slideListener) {
        super(context, goodsList);
        this.context = context;
        this.goodsList = goodsList;
        selectList = new ArrayList<>();
        this.slideListener = slideListener;
        userInfo = getUserInfo();
    }

    public void setOptional(boolean optional){
        this.optional=optional;
    }
    /**
     * Replaces the total without touching selectList, so later taps add to or subtract from this
     * value.
     */
    public void setAllFee(double allFee) {
        this.allFee = allFee;
    }

    /**
     * Rebuilds the selection and total from scratch, e.g. goods of 2 × 3.5 and 1 × 10 give 17,
     * reported as fee 17 with jiFen from 1700.
     */
    public void selectAll() {
        selectList.clear();
        selectList.addAll(goodsList);
        allFee=0;
        for(int i=0;i<goodsList.size();i++){
            ShopCarGoods sc=goodsList.get(i);
            allFee+=sc.getNumber()*sc.getPrice();
        }
        final String allPrice = Tools.getDoubleToString(allFee, 2);

        // A null goods and position -1 mark a bulk change rather than one row.
        adapterListener.setFee(allPrice, selectList.size(),  Tools.getDoubleToString(allFee*100, 0),null,-1);
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        selectList.clear();
        notifyDataSetChanged();
        // The fee text here is the literal "0", not a formatted value.
        final String allPrice = "0";
        allFee = 0.00;
        adapterListener.setFee(allPrice, selectList.size(), Tools.getDoubleToString(allFee*100, 0),null,-1);

    }

    public int getSelectedNumber() {
        return selectList.size();
    }

    /**
     * Returns the adapter's own list, so a caller that changes it changes the selection.
     */
    public List<ShopCarGoods> getSelecteds() {
        return selectList;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Child views of one row, cached as the SlideView's tag so a recycled row skips the lookups.
     */
    class ViewHolder {
        LinearLayout llCheckbox;
        CheckBox cbSelect;
        ImageView imGoodsImage;
        TextView tvGoodsTitle;
        TextView tvGoodsPrice;
        TextView tvGoodsCount;
        TextView tvGoodsModel;
        Button btAdd;
        Button btReduce;
        TextView tvDelete;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every view this adapter returns is a SlideView, so a recycled convertView can be cast
        // back.
        SlideView slideView = (SlideView) convertView;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            View itemView = LayoutInflater.from(context).inflate(R.layout.shop_car_goods_item, null);
            slideView = new SlideView(context);
            // The inflated row becomes the drawer's content, so the findViewById calls below
            // search inside it.
            slideView.setContentView(itemView);
            if (slideListener != null) {
                slideView.setOnSlideListener(slideListener);
            }

            holder.llCheckbox = slideView.findViewById(R.id.linear_checkbox);
            holder.cbSelect = slideView.findViewById(R.id.checkbox_select);
            holder.imGoodsImage = slideView.findViewById(R.id.image_goods);
            holder.tvGoodsTitle = slideView.findViewById(R.id.text_goods_title);
            holder.tvGoodsPrice = slideView.findViewById(R.id.text_goods_price);
            holder.tvGoodsCount = slideView.findViewById(R.id.text_goods_count);

            holder.tvGoodsModel = slideView.findViewById(R.id.text_goods_model);
            holder.btAdd = slideView.findViewById(R.id.button_add);
            holder.btReduce = slideView.findViewById(R.id.button_reduce);

            holder.tvDelete = slideView.findViewById(R.id.text_delete);
            slideView.setTag(holder);
        } else {
            holder = (ViewHolder) slideView.getTag();
        }
        final ShopCarGoods goods = goodsList.get(position);

        //设置数值
        if(optional){
            holder.cbSelect.setVisibility(View.VISIBLE);
        }else{
            holder.cbSelect.setVisibility(View.GONE);
        }
        Tools.displayImage(goods.getPhoto(), holder.imGoodsImage);
        holder.tvGoodsTitle.setText(goods.getGoodsname());
        holder.tvGoodsCount.setText(String.valueOf(goods.getNumber()));
        holder.tvGoodsPrice.setText("￥" + goods.getPrice());
        // The model text is still set when hidden, so a recycled row never keeps another item's
        // model.
        holder.tvGoodsModel.setVisibility(TextUtils.isEmpty(goods.getModel())?View.GONE:View.VISIBLE);
        holder.tvGoodsModel.setText("型号:" + goods.getModel());
        final ViewHolder itemHolder = holder;
        // The selected look is reapplied from selectList on every bind, so a recycled row never
        // keeps another item's state.
        if (selectList.contains(goods)) {
            holder.cbSelect.setSelected(true);
        } else {
            holder.cbSelect.setSelected(false);

        }
        // Each bound row reports whether everything is selected; an empty cart gives 0 == 0 and
        // reports true.
        if (selectList.size() == goodsList.size()) {
            adapterListener.SelectedAll(true);
        } else {
            adapterListener.SelectedAll(false);
        }
        holder.llCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the checkboxes hidden every row already counts, so a tap on the box's area
                // selects nothing.
                if (!optional) {
                    return;
                }
                // Toggling adjusts the total by number × price, e.g. 3 units at 2.5 move it by 7.5
                // either way.
                if (selectList.contains(goods)) {
                    selectList.remove(goods);
                    itemHolder.cbSelect.setSelected(false);
                    notifyDataSetChanged();
                    double fee =goods.getNumber()*goods.getPrice() ;
                    allFee = allFee - fee;
                    adapterListener.setFee(Tools.getDoubleToString(allFee, 2), selectList.size(), Tools.getDoubleToString(allFee*100, 0),goods,position);
                } else {
                    itemHolder.cbSelect.setSelected(true);
                    selectList.add(goods);
                    double fee =goods.getNumber()*goods.getPrice() ;
                    allFee = allFee + fee;
                    adapterListener.setFee(Tools.getDoubleToString(allFee, 2), selectList.size(), Tools.getDoubleToString(allFee*100, 0),goods,position);
                    notifyDataSetChanged();
                }

            }
        });
        // A tap anywhere else on the row opens that item's details by goodsid.
        slideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UISkip.skipToGoodsDetailsActivity(getActivity(), goods.getGoodsid());
            }
        });
        holder.btAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is taken from the count at tap time, so two quick taps send the same
                // count twice.
                final int count = goods.getNumber() + 1;
                //通知后台数目增加
                UserApi.changeShopGoodsCount(userInfo.getId(), goods.getGoodsid(), count, new HttpResponseHandler() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(NetMessage message) {
                        if (message.getSuccess()) {
                            // The total moves by the units the count really changed, so a second
                            // reply for the same count (a quick double tap) adds nothing.
                            double fee = (count - goods.getNumber()) * goods.getPrice();
                            goods.setNumber(count);
                            // Redrawn through the adapter, since the row may show another item
                            // by now.
                            notifyDataSetChanged();
                            // The selected state is read from selectList, not from a row that may
                            // have been recycled for another item. With checkboxes hidden every row
                            // counts toward the total, once, even if it is also still selected.
                            if (selectList.contains(goods) || ! optional) {
                                allFee += fee;
                                adapterListener.setFee(Tools.getDoubleToString(allFee, 2), selectList.size(),Tools.getDoubleToString(allFee*100, 0), goods, position);
                            }
                        }
                    }

                });
            }
        });
        holder.btReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A count of 1 is the floor; reducing below it shows a message and sends no
                // request.
                if (goods.getNumber() > 1) {
                    final int count = goods.getNumber() - 1;
                    //通知后台数目减少
                    UserApi.changeShopGoodsCount(userInfo.getId(), goods.getGoodsid(), count, new HttpResponseHandler() {
                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onSuccess(NetMessage message) {
                            if (message.getSuccess()) {
                                // Mirrors the add path: the total moves by the units the count
                                // really changed.
                                double fee = (count - goods.getNumber()) * goods.getPrice();
                                goods.setNumber(count);
                                notifyDataSetChanged();
                                if (selectList.contains(goods) || ! optional) {
                                    allFee += fee;
                                    adapterListener.setFee(Tools.getDoubleToString(allFee, 2), selectList.size(),Tools.getDoubleToString(allFee*100, 0), goods, position);
                                }
                            }
                        }

                    });
                } else {
                    Tools.ShowInfo(context, "商品数量不能小于1");
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is left to the listener; this adapter does not take the item out of
                // goodsList or selectList.
                adapterListener.delete(goods);
            }
        });
        return slideView;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    private AdapterListener adapterListener;

    /**
     * Callbacks that keep the screen's footer, select-all box and deletions in step with the
     * adapter.
     */
    public interface AdapterListener {
        /**
         * fee is formatted to 2 decimals, footNumber is the selected count, jiFen is the total
         * times 100 with no decimals, and goods/position name the row that changed, or null/-1 for
         * bulk changes.
         */
        void setFee(String fee, int footNumber,String jiFen,ShopCarGoods goods,int position);

        /**
         * Called once for every row bound, not only when the answer changes.
         */
        void SelectedAll(boolean isAll);

        void delete(ShopCarGoods shopCarGoods);
    }
}
