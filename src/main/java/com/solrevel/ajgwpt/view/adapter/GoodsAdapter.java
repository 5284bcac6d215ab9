/*
 * Shows goods in cells whose image is sized from the screen width, each with name, price and buyer
 * count, and opens the goods details page on tap. The constructor reads the display size once
 * through the base adapter's getActivity(), so the adapter must be built where an activity is
 * available. Every later getView uses those stored pixels.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Goods;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.model.util.UISkip;

import java.util.List;

public class GoodsAdapter extends MyBaseAdapter<Goods> {
    private Context context;
    /**
     * Screen size in pixels, captured once at construction.
     */
    private int mWidth, mHeight;

    public GoodsAdapter(Context context, List<Goods> dataList) {
        super(context, dataList);
        this.context = context;
        DisplayMetrics metric = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        mWidth = metric.widthPixels;
        mHeight = metric.heightPixels;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.goods_layout, null);
            holder = new ViewHolder();
            holder.imGoods = convertView.findViewById(R.id.goods_image);
            holder.tvName = convertView.findViewById(R.id.text_name);
            holder.tvPrice = convertView.findViewById(R.id.text_price);
            holder.tvBuyCount = convertView.findViewById(R.id.text_buy_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Goods goods = dataList.get(position);

        ViewGroup.LayoutParams params = holder.imGoods.getLayoutParams();
        // The image takes half the screen width with a 90:80 width-to-height ratio. On a
        // 1080-pixel-wide screen that is 540 by 540 * 80 / 90 = 480 pixels. Integer division
        // truncates, so a 1081-pixel width also gives 540.
        params.width = mWidth / 2;
        params.height = mWidth / 2 * 80 / 90;
        holder.imGoods.setLayoutParams(params);

        Tools.displayImage(goods.getPhoto(), holder.imGoods);
        holder.tvName.setText(goods.getGoodsname());
        holder.tvPrice.setText("￥" + goods.getPrice());

        holder.tvBuyCount.setText(goods.getBuy_person_number() + "人付款");

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the adapter's context to be an Activity; the goods id selects
                // which details page opens.
                UISkip.skipToGoodsDetailsActivity((Activity) context, goods.getGoodsid());
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView imGoods;
        TextView tvName;
        TextView tvPrice;
        TextView tvBuyCount;
    }

}
