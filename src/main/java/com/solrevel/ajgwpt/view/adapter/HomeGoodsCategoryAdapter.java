/*
 * Shows each first-level category as a grid cell with its cover image and type name, and forwards
 * a tap on a cell to the listener with that category. Cells are recycled through a ViewHolder kept
 * in the view's tag.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.GoodsCategory;
import com.solrevel.ajgwpt.model.util.Tools;

import java.util.List;

/**
 * Home grid of first-level categories (icon and name); a tap is reported to the listener, which
 * must be set before the grid takes touches.
 */
public class HomeGoodsCategoryAdapter extends MyBaseAdapter<GoodsCategory> {
    /**
     * One listener serves all cells and is read at tap time, so setting it after rows are shown
     * still takes effect for them.
     */
    private AdapterClickListener adapterClickListener;

    public HomeGoodsCategoryAdapter(Context context, List<GoodsCategory> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh cell is inflated and its two child views looked up once; recycled cells reuse
        // the holder from their tag.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.category_goods_item_layout, null);
            holder = new ViewHolder();
            holder.imageGoods = convertView.findViewById(R.id.image_goods);
            holder.tvName = convertView.findViewById(R.id.text_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GoodsCategory category = dataList.get(position);
        Tools.displayImage(category.getCoverplan(), holder.imageGoods);
        holder.tvName.setText(category.getTypename());
        // The click listener is replaced on every bind so a recycled cell reports the category it
        // now shows, not the one it was created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.click(category);
            }
        });
        return convertView;
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public interface AdapterClickListener {
        void click(GoodsCategory category);
    }

    class ViewHolder {
        ImageView imageGoods;
        TextView tvName;
    }
}
