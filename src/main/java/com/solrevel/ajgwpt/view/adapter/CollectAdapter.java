/*
 * Lists collected goods with image, title, intro, struck-through original price, current price and
 * buyer count. Tapping a row opens the goods detail screen for that item's getGoodsid. getView
 * reuses recycled rows through a tagged ViewHolder. The adapter must be built with an Activity as
 * its context, because the click handler casts the context to Activity.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Collection;
import com.solrevel.ajgwpt.model.entity.MyAddress;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.model.util.UISkip;

import java.util.List;

public class CollectAdapter extends MyBaseAdapter<Collection> {
    private Context context;
    private AdapterClickListener adapterClickListener;

    public CollectAdapter(Context context, List<Collection> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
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
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click handler opens the goods shown at bind time; the handler is replaced
        // on every bind.
        final Collection collection = dataList.get(position);
        Tools.displayImage(collection.getPhoto(), holder.imageGoods);
        holder.tvTitle.setText(collection.getGoodsname());
        holder.tvSupplement.setText(collection.getIntro());
        holder.tvOldPrice.setText("原价：" + collection.getOprice());
        // Applied on every bind, so every row, whether new or recycled, shows the original price
        // struck through.
        holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvNowPrice.setText("专属价：" + collection.getPrice());
        // Concatenation turns the buyer count into text before the suffix is added, so setText
        // receives a string and not a resource id.
        holder.tvBuyCount.setText(collection.getBuy_person_number() + "人购买");
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws ClassCastException at tap time if the adapter was built with a Context
                // that is not an Activity.
                UISkip.skipToGoodsDetailsActivity((Activity) context, collection.getGoodsid());
            }
        });
        return convertView;
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public interface AdapterClickListener {
        void editClick(MyAddress address);
    }


    class ViewHolder {
        ImageView imageGoods;
        TextView tvTitle, tvSupplement, tvOldPrice, tvNowPrice, tvBuyCount;
    }
}
