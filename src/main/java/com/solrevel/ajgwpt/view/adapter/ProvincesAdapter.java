/*
 * Shows province names as tabs and highlights one of them. pos holds the highlighted index. A
 * click stores that index, redraws so every tab recolors, and then passes the province to the
 * registered listener.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Province;

import java.util.List;

public class ProvincesAdapter extends MyBaseAdapter<Province> {

    /**
     * Starts at 0, so the first province is highlighted before any click. It stores an index, so
     * if the data list changes, the highlight stays on the same position.
     */
    private int pos = 0;
    private Context context;

    public ProvincesAdapter(Context context, List<Province> dataList) {
        super(context, dataList);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.tab_item_layout, null);
            holder = new ViewHolder();
            holder.tvTab = convertView.findViewById(R.id.text_tab);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Province province = dataList.get(position);
        holder.tvTab.setText(province.getRegion_name());

        // Set again on each bind so a recycled row reports the province it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                notifyDataSetChanged();
                // The listener must be set before any click, and it runs after the redraw has been
                // requested.
                adapterClickListener.onClick(province);
            }
        });

        // Both branches are needed because a recycled tab may still carry the highlight colors
        // from its last position.
        if (pos == position) {
            holder.tvTab.setBackgroundColor(context.getResources().getColor(R.color.main_bg_color));
            holder.tvTab.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            holder.tvTab.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvTab.setTextColor(context.getResources().getColor(R.color.text_color_deep_black));
        }
        return convertView;
    }

    private AdapterClickListener adapterClickListener;

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public interface AdapterClickListener {
        void onClick(Province province);
    }

    class ViewHolder {
        TextView tvTab;
    }
}
