/*
 * Shows the goods lines of one order, each with its image, name, price prefixed with ￥, quantity
 * and model. setFrom supplies a screen tag and the owning order, and a row click uses that tag to
 * pick where to go: "orderList" opens the order's details and "orderDetails" opens the goods
 * details. With any other tag, or none, a click does nothing. OrdersAdapter builds one of these
 * per order row with the "orderList" tag.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Order;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.model.util.UISkip;

import java.util.List;

/***
 * 订单中的商品
 */
public class OrderGoodsAdapter extends MyBaseAdapter<Order.OrderGoods> {

    /**
     * 所在的Activity
     */
    private String from;

    /**
     * 信息所属的order
     */
    private Order order;

    /**
     * Used here for inflating rows, while navigation uses getActivity() from the base class.
     */
    private Context context;

    public OrderGoodsAdapter(Context context, List<Order.OrderGoods> dataList) {
        super(context, dataList);
        this.context = context;
    }

    /**
     * Until this is called, from stays null and row clicks return without navigating.
     */
    public void setFrom(String from, Order order) {
        this.from = from;
        this.order = order;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.order_goods_layout_item, null);
            holder = new ViewHolder();
            holder.imGoods = convertView.findViewById(R.id.image_goods);
            holder.tvName = convertView.findViewById(R.id.goods_name);
            holder.tvGoodsType = convertView.findViewById(R.id.goods_type);
            holder.tvPrice = convertView.findViewById(R.id.goods_price);
            holder.tvGoodsCount = convertView.findViewById(R.id.goods_counts);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final so the click listener captures this row's goods item.
        final Order.OrderGoods goods = dataList.get(position);
        Tools.displayImage(goods.getPhoto(), holder.imGoods);
        holder.tvName.setText(goods.getGoodsname());
        holder.tvPrice.setText("￥" + goods.getPrice());
        holder.tvGoodsCount.setText("x " + goods.getOrder_buy_number());
        holder.tvGoodsType.setText("型号:  " + goods.getModel());

        //点击进去对应的页面
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty tag stops the click here, before equals is reached.
                if(TextUtils.isEmpty(from)){
                    return;
                }
                if (from.equals("orderList")) {//在订单列表界面，跳转到订单详情
                    UISkip.skipToOrderDetailsActivity(getActivity(), order);
                } else if (from.equals("orderDetails")) {//在订单详情页面，跳转到商品详情
                    // The goods details screen receives the line's order goods id.
                    UISkip.skipToGoodsDetailsActivity(getActivity(), goods.getOrder_goods_id());
                }
            }
        });
        return convertView;
    }


    class ViewHolder {
        ImageView imGoods;
        TextView tvName;
        TextView tvGoodsType;
        TextView tvPrice;
        TextView tvGoodsCount;
    }
}
