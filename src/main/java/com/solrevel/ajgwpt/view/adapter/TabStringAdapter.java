/*
 * Shows plain strings as tabs in the same item layout as the category tabs, with the divider line
 * hidden and the chosen tab marked only by its text colour. The highlighted index pos starts at
 * the first tab and moves only when a tab is tapped. A tap redraws the list and passes the tab's
 * position to AdapterClickListener, which must be set before any tap.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.GoodsCategory;

import java.util.List;

public class TabStringAdapter extends MyBaseAdapter<String> {

    private Context context;
    /**
     * Index of the tab drawn in the main colour.
     */
    private int pos = 0;

    class ViewHolder {
        TextView tvTab;
        View line;
    }

    public TabStringAdapter(Context context, List<String> dataList) {
        super(context, dataList);
        this.context = context;
    }
    public void setGoodsCategory(GoodsCategory goodsCategory){
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.tab_item_layout, null);
            holder = new ViewHolder();
            holder.tvTab = convertView.findViewById(R.id.text_tab);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final  String content = dataList.get(position);
        holder.tvTab.setText(content);
        // Hidden on every bind, since the shared layout carries a divider that these tabs don't
        // show.
        holder.line.setVisibility(View.GONE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                notifyDataSetChanged();
                // The listener gets the position, not the text, so callers look the string up
                // themselves.
                adapterClickListener.onClick(position);

            }
        });
        // Both colours are set explicitly so a recycled view never keeps another tab's highlight.
        if (pos == position) {
            holder.tvTab.setTextColor(context.getResources().getColor(R.color.main_color));
        }else{
            holder.tvTab.setTextColor(context.getResources().getColor(R.color.text_color_deep_black));
        }
        return convertView;
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    private AdapterClickListener adapterClickListener;

    public interface AdapterClickListener {
        void onClick(int position);
    }
}
