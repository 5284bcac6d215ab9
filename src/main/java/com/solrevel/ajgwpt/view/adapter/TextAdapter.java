/*
 * Lists Brand items as single-line tabs, showing one of three Brand fields picked by type, and
 * highlights the last tapped row. Tapping a row stores its position in pos and redraws the list,
 * so that only that row takes the main color. It then passes the Brand to the registered
 * AdapterClickListener. setType has to be called before rows are first drawn, because getView
 * switches on type.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Brand;

import java.util.List;

public class TextAdapter extends BaseAdapter {
    private List<Brand> brandList;
    /**
     * Position of the selected row. The starting -1 matches no position, so every row starts in
     * deep black.
     */
    private int pos = -1;
    private Context context;
    private String type;



    private AdapterClickListener adapterClickListener;

    public TextAdapter(Context context, List<Brand> brandList) {
        this.context = context;
        this.brandList = brandList;

    }

    /**
     * type 决定显示的字段：brand、goodsType 或 material
     *
     * @param type
     */
    public void setType(String type) {
        this.type = type;
        // Redraws the rows so that existing views switch to the newly chosen field.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return brandList.size();
    }

    @Override
    public Object getItem(int position) {
        return brandList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply the positions.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.tab_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.tvTab = convertView.findViewById(R.id.text_tab);
            viewHolder.line = convertView.findViewById(R.id.line);
            // The divider line is hidden once, when the view is created, and recycled views keep
            // it hidden.
            viewHolder.line.setVisibility(View.GONE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final Brand brand = brandList.get(position);
        // A type outside the three cases leaves the text untouched, so a recycled row keeps the
        // text of the item it showed before.
        switch (type) {
            case "brand":
                viewHolder.tvTab.setText(brand.getBrandname());
                break;
            case "material":
                viewHolder.tvTab.setText(brand.getMaterial_name());
                break;
            case "goodsType":
                viewHolder.tvTab.setText(brand.getGoodsCategory().getTypename());
                break;
            default:
                break;
        }


        // The listener is set again on every bind, so it captures this row's position and Brand
        // rather than those of the item the recycled view showed earlier.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = position;
                // Redrawing before the callback lets getView recolor both the old and the new
                // selection.
                notifyDataSetChanged();
                adapterClickListener.onClick(brand);
            }
        });

        // Both branches set a color, because a recycled view may still carry the highlight it had
        // at another position.
        if (pos == position) {
            viewHolder.tvTab.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            viewHolder.tvTab.setTextColor(context.getResources().getColor(R.color.text_color_deep_black));
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvTab;
        View line;
    }
    public interface AdapterClickListener {
        void onClick(Brand brand);
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }
}
