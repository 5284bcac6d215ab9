/*
 * Renders each order as a row with its number, a nested list of its goods, the item count and
 * total, a state label and up to three action buttons. The label and buttons come from a chain of
 * checks on the order's deliverstatus, toevaluate and status strings. Each button click passes the
 * button's current text and the order to the registered AdapterClickListener, so the listener
 * tells the actions apart by label. A click elsewhere on the row opens the order details.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Order;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.definedView.ShowAllListView;

import java.util.List;

public class OrdersAdapter extends MyBaseAdapter<Order> {

    /**
     * Used for inflating and for reading drawables and colors.
     */
    private Context context;

    public OrdersAdapter(Context context, List<Order> dataList) {
        super(context, dataList);
        this.context = context;
    }

    /**
     * View.setBackground, used in the state branches, exists only from API 16 (JELLY_BEAN), which
     * this annotation declares.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.order_layout, null);
            holder = new ViewHolder();
            holder.tvOrderNumber = convertView.findViewById(R.id.text_order_number);
            holder.tvOrderState = convertView.findViewById(R.id.text_order_state);
            holder.allOrderGoods = convertView.findViewById(R.id.all_list_order_goods);
            holder.tvOrderCount = convertView.findViewById(R.id.text_order_count);
            holder.tvOrderPrice = convertView.findViewById(R.id.text_order_price);
            holder.btRightOne = convertView.findViewById(R.id.bt_right_one);
            holder.btRightTwo = convertView.findViewById(R.id.bt_right_two);
            holder.btRightThree = convertView.findViewById(R.id.bt_right_three);
            holder.llButton = convertView.findViewById(R.id.ll_button);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Order order = dataList.get(position);
        holder.tvOrderNumber.setText("订单号：" + order.getOrdernumber());
        // A new goods adapter is built on each bind, tagged "orderList", so tapping a goods line
        // opens this order's details.
        final OrderGoodsAdapter adapter = new OrderGoodsAdapter(getActivity(), order.getOrder_goods_row());
        adapter.setFrom("orderList", order);
        holder.allOrderGoods.setAdapter(adapter);
        holder.tvOrderCount.setText("共计" + order.getBuy_order_goods_number() + "件商品 合计：");
        holder.tvOrderPrice.setText("￥" + order.getOrderprice());
        // Branches are tested in order, and the first match wins. getDeliverstatus and
        // getToevaluate must not be null. getStatus must parse as an int whenever deliverstatus is
        // "5". If no branch matches, the row shows no state and no buttons.
        if (order.getDeliverstatus().equals("1")) {//付款之后的订单状态
            // Paid but not shipped: two buttons show, and the third is hidden.
            holder.tvOrderState.setText("待发货");
            holder.llButton.setVisibility(View.VISIBLE);
            holder.btRightOne.setBackground(context.getResources().getDrawable(R.drawable.button_round_max_shape));
            holder.btRightOne.setText("取消订单");
            holder.btRightOne.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.btRightTwo.setBackground(context.getResources().getDrawable(R.drawable.button_round_gray_max_shape));
            holder.btRightTwo.setText("催一催");
            holder.btRightTwo.setTextColor(context.getResources().getColor(R.color.text_color_deep_black));
            holder.btRightThree.setVisibility(View.GONE);
            holder.btRightOne.setVisibility(View.VISIBLE);
            holder.btRightTwo.setVisibility(View.VISIBLE);

        } else if (order.getDeliverstatus().equals("3") || order.getDeliverstatus().equals("4")) {//卖家发货的订单状态
            // Shipped: only the first button shows.
            holder.tvOrderState.setText("卖家已发货");
            holder.llButton.setVisibility(View.VISIBLE);
            holder.btRightOne.setBackground(context.getResources().getDrawable(R.drawable.button_round_max_shape));
            holder.btRightOne.setText("确认收货");
            holder.btRightOne.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.btRightOne.setVisibility(View.VISIBLE);
            holder.btRightTwo.setVisibility(View.GONE);
            holder.btRightThree.setVisibility(View.GONE);
        } else if (order.getDeliverstatus().equals("5") && order.getToevaluate().equals("0") && Integer.parseInt(order.getStatus()) < 4) {//待评价状态
            // Example: deliverstatus "5", toevaluate "0" and status "2" land here with all three
            // buttons shown.
            holder.tvOrderState.setText("待评价");
            holder.llButton.setVisibility(View.VISIBLE);
            holder.btRightOne.setBackground(context.getResources().getDrawable(R.drawable.button_round_max_shape));
            holder.btRightOne.setText("申请售后");
            holder.btRightOne.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.btRightTwo.setBackground(context.getResources().getDrawable(R.drawable.button_round_max_shape));
            holder.btRightTwo.setText("评价");
            holder.btRightTwo.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.btRightThree.setBackground(context.getResources().getDrawable(R.drawable.button_round_gray_max_shape));
            holder.btRightThree.setText("删除订单");
            holder.btRightThree.setTextColor(context.getResources().getColor(R.color.text_color_deep_black));
            holder.btRightOne.setVisibility(View.VISIBLE);
            holder.btRightTwo.setVisibility(View.VISIBLE);
            holder.btRightThree.setVisibility(View.VISIBLE);
        } else if (order.getDeliverstatus().equals("5") && order.getToevaluate().equals("1") && Integer.parseInt(order.getStatus()) < 4) {//已评价状态
            // Only the first button's text and visibility are set here, so its background and text
            // color stay as this row view last had them.
            holder.tvOrderState.setText("已评价");
            holder.btRightOne.setVisibility(View.VISIBLE);
            holder.btRightOne.setText("再次购买");
            holder.btRightTwo.setVisibility(View.GONE);
            holder.btRightThree.setVisibility(View.GONE);
            holder.llButton.setVisibility(View.VISIBLE);
        } else if (order.getStatus().equals("4") || order.getStatus().equals("5") && Integer.parseInt(order.getDeliverstatus()) >= 5) {//售后处理中的状态
            holder.tvOrderState.setText("售后处理中");
            // Replaces the count and price text set above, and the amount is shown without the ￥
            // prefix.
            holder.tvOrderCount.setText("退款金额:");
            holder.tvOrderPrice.setText(order.getOrderprice());
            holder.llButton.setVisibility(View.GONE);
        } else if (order.getStatus().equals("6") && Integer.parseInt(order.getDeliverstatus()) >= 5) {//售后完成的状态
            // Here deliverstatus must parse as an int whenever status is "6".
            holder.tvOrderState.setText("售后已完成");
            holder.llButton.setVisibility(View.GONE);
        } else {
            holder.tvOrderState.setText("");
            holder.llButton.setVisibility(View.GONE);
        }

        // holder is reassigned above, so it cannot be captured by the listeners; this final copy
        // can be.
        final ViewHolder finalHolder = holder;
        // Each listener reads the button label when clicked, so the label set by the matching
        // state branch decides which action the listener receives.
        holder.btRightOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.btOneClick(finalHolder.btRightOne.getText().toString(), order);
            }
        });
        holder.btRightTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second button also passes the order's goods list.
                adapterClickListener.btTwoClick(finalHolder.btRightTwo.getText().toString(), order, order.getOrder_goods_row());
            }
        });
        holder.btRightThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.btThreeClick(finalHolder.btRightThree.getText().toString(), order);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the row outside the buttons opens this order's details.
                UISkip.skipToOrderDetailsActivity(getActivity(), order);
            }
        });
        return convertView;
    }

    /**
     * Must be set before any button is clicked, because every button listener calls it.
     */
    private AdapterClickListener adapterClickListener;

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    /**
     * Each method receives the clicked button's current label and the order shown in that row.
     */
    public interface AdapterClickListener {
        void btOneClick(String button, Order order);

        void btTwoClick(String button, Order order, List<Order.OrderGoods> orderGoods);

        void btThreeClick(String button, Order order);
    }

    class ViewHolder {
        TextView tvOrderNumber;
        TextView tvOrderState;
        ShowAllListView allOrderGoods;
        TextView tvOrderCount;
        TextView tvOrderPrice;
        Button btRightOne;
        Button btRightTwo;
        Button btRightThree;
        LinearLayout llButton;
    }
}
