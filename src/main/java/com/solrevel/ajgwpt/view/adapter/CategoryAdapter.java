/*
 * Lists categories, each row holding a title and a grid of that category's getThre_type entries.
 * getView reuses a recycled row through a tagged ViewHolder. It then builds a fresh
 * CategoryGoodsAdapter for the grid and hands it the row's category, which that adapter passes on
 * when a grid cell is tapped.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.GoodsCategory;
import com.solrevel.ajgwpt.view.definedView.ShowAllGridView;

import java.util.List;

public class CategoryAdapter extends MyBaseAdapter<GoodsCategory> {
    private Context context;
    private AdapterClickListener adapterClickListener;

    public CategoryAdapter(Context context, List<GoodsCategory> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.category_item_layout, null);
            holder = new ViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.text_title);
            holder.gridCategory = convertView.findViewById(R.id.show_category_goods);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsCategory category = dataList.get(position);
        holder.tvTitle.setText(category.getTypename());
        // A new adapter per bind means a recycled row's grid never keeps the previous category's
        // entries.
        CategoryGoodsAdapter adapter = new CategoryGoodsAdapter(context, category.getThre_type());
        // Must be set before the grid is shown, since the inner adapter reads it when a cell is
        // clicked.
        adapter.setSecondCategory(category);
        holder.gridCategory.setAdapter(adapter);
        return convertView;
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public interface AdapterClickListener {
        void onClick();
    }

    class ViewHolder {
        TextView tvTitle;
        ShowAllGridView gridCategory;
    }
}
