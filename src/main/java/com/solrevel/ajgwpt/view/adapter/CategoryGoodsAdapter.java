/*
 * Fills a grid of categories with an image and name per cell. Tapping a cell opens the goods
 * category screen through UISkip with that cell's category and the parent category given by
 * setSecondCategory. getView reuses recycled cells through a tagged ViewHolder.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.GoodsCategory;
import com.solrevel.ajgwpt.model.entity.MyAddress;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.model.util.UISkip;

import java.util.List;

public class CategoryGoodsAdapter extends MyBaseAdapter<GoodsCategory> {
    private Context context;
    private AdapterClickListener adapterClickListener;
    /**
     * Null until setSecondCategory is called; the click handler reads this field when the tap
     * happens, not when the cell is bound.
     */
    private GoodsCategory secondCategory;

    public CategoryGoodsAdapter(Context context, List<GoodsCategory> list) {
        super(context, list);
        this.context = context;
    }

    /**
     * Call before cells can be tapped, otherwise a null parent category is passed to the next
     * screen.
     */
    public void setSecondCategory(GoodsCategory secondCategory) {
        this.secondCategory = secondCategory;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.category_goods_item_layout, null);
            holder = new ViewHolder();
            holder.imageGoods = convertView.findViewById(R.id.image_goods);
            holder.tvName = convertView.findViewById(R.id.text_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GoodsCategory category = dataList.get(position);
        // Passes getCoverplan's value and the cell's image view to Tools.displayImage.
        Tools.displayImage(category.getCoverplan(), holder.imageGoods);
        holder.tvName.setText(category.getTypename());
        // The handler is replaced on each bind and captures the category now in the cell, so a
        // recycled cell opens the right entry.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到商品列表界面
                UISkip.skipToGoodsCategoryActivity(getActivity(), category, secondCategory);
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
        TextView tvName;
    }
}
