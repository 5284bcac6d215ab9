/*
 * Lists the goods of an order, showing each item's photo and name. Tapping a row opens the goods
 * detail screen through UISkip, using getActivity from the base adapter. getView reuses recycled
 * rows through a tagged ViewHolder, and the click handler is rebuilt on each bind.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.MyAddress;
import com.solrevel.ajgwpt.model.entity.Order;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.model.util.UISkip;

import java.util.List;

public class CommentGoodsAdapter extends MyBaseAdapter<Order.OrderGoods> {
    private Context context;
    private AdapterClickListener adapterClickListener;

    public CommentGoodsAdapter(Context context, List<Order.OrderGoods> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.comment_goods_item_layout, null);
            holder = new ViewHolder();
            holder.imGoods = convertView.findViewById(R.id.image_goods);
            holder.tvGoodsName = convertView.findViewById(R.id.text_goods_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the handler opens the item shown at bind time, even after the row is recycled.
        final Order.OrderGoods orderGoods = dataList.get(position);
        Tools.displayImage(orderGoods.getPhoto(), holder.imGoods);
        holder.tvGoodsName.setText(orderGoods.getGoodsname());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id handed to the detail screen is getOrder_goods_id, taken from the order
                // item.
                UISkip.skipToGoodsDetailsActivity(getActivity(), orderGoods.getOrder_goods_id());
            }
        });
        return convertView;
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public interface AdapterClickListener {
        void onClick(MyAddress address);
    }

    class ViewHolder {
        ImageView imGoods;
        TextView tvGoodsName;
    }
}
