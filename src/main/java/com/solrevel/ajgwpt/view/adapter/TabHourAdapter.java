/*
 * Shows plain strings as tabs, with the one at index pos shown in the selected state. A tap moves
 * pos, redraws the list and passes that tab's text to AdapterClickListener, which must be set
 * before any tap.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;

import java.util.List;

public class TabHourAdapter extends MyBaseAdapter<String> {

    private Context context;
    /**
     * Index of the selected tab; the first starts selected.
     */
    private int pos = 0;

    class ViewHolder {
        TextView tvTab;
        View line;
    }

    public TabHourAdapter(Context context, List<String> dataList) {
        super(context, dataList);
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.tab_hours_item_layout, null);
            holder = new ViewHolder();
            holder.tvTab = convertView.findViewById(R.id.text_tab);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final  String content = dataList.get(position);
        holder.tvTab.setText(content);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                notifyDataSetChanged();
                // The listener gets the tab's text, not its index.
                adapterClickListener.onClick(content);
            }
        });
        // The highlight is only the text view's selected state, set both ways for recycled views.
        if (pos == position) {
            holder.tvTab.setSelected(true);
        }else{
            holder.tvTab.setSelected(false);
        }
        return convertView;
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    private AdapterClickListener adapterClickListener;

    public interface AdapterClickListener {
        void onClick(String content);
    }
}
