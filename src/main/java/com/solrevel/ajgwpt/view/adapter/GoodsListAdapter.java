/*
 * Lists goods as rows with an image, name, optional intro, struck-through original price, current
 * price and buyer count; a tap opens the goods details page for that item. Rows are recycled
 * through a ViewHolder kept in the view tag, so every bind sets each text and the intro's
 * visibility again.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Goods;
import com.solrevel.ajgwpt.model.entity.MyAddress;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.model.util.UISkip;

import java.util.List;

public class GoodsListAdapter extends MyBaseAdapter<Goods>{

    private Context context;

    public GoodsListAdapter(Context context, List<Goods> dataList) {
        super(context, dataList);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.collect_item_layout, null);
            holder = new ViewHolder();
            holder.imageGoods = convertView.findViewById(R.id.image_goods);
            holder.tvTitle = convertView.findViewById(R.id.text_title);
            holder.tvSupplement = convertView.findViewById(R.id.text_supplement);
            holder.tvOldPrice = convertView.findViewById(R.id.text_old_price);
            holder.tvNowPrice = convertView.findViewById(R.id.text_now_price);
            holder.tvBuyCount = convertView.findViewById(R.id.text_buy_count);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Goods goods = dataList.get(position);
        Tools.displayImage(goods.getPhoto(), holder.imageGoods);
        holder.tvTitle.setText(goods.getGoodsname());

        // An empty or null intro hides the line with GONE, so it takes no space. The text is still
        // set, so a recycled row never carries an old intro.
        holder.tvSupplement.setVisibility(TextUtils.isEmpty(goods.getIntro()) ? View.GONE : View.VISIBLE);
        holder.tvSupplement.setText(goods.getIntro());//商品描述

        holder.tvOldPrice.setText("原价："+goods.getOprice());
        holder.tvNowPrice.setText("专属价："+goods.getPrice());
        holder.tvBuyCount.setText(goods.getBuy_person_number()+"人购买");
        // setFlags replaces the paint's whole flag set, which clears anti-aliasing, so the next
        // line turns it back on. Doing this on every bind keeps the strike-through on recycled
        // rows too.
        holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvOldPrice.getPaint().setAntiAlias(true);//抗锯齿

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casting needs the adapter's context to be an Activity, or the tap throws
                // ClassCastException.
                UISkip.skipToGoodsDetailsActivity((Activity) context, goods.getGoodsid());
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView imageGoods;
        TextView tvTitle;
        TextView tvSupplement;
        TextView tvOldPrice;
        TextView tvNowPrice;
        TextView tvBuyCount;
    }

    private AdapterClickListener adapterClickListener;

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public interface AdapterClickListener {
        void editClick(MyAddress address);
    }
}
