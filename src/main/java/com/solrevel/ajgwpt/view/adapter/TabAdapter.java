/*
 * Shows goods categories as tabs, with one highlighted tab at index pos drawn in the main colours.
 * A tap moves the highlight, redraws the list and passes the category to AdapterClickListener.
 * setGoodsCategory moves the highlight from outside by matching category ids, with id -1 meaning
 * the first tab. The click listener must be set before any tap, since it is called without a null
 * check.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.GoodsCategory;

import java.util.List;

public class TabAdapter extends MyBaseAdapter<GoodsCategory> {

    private Context context;
    /**
     * Index of the highlighted tab; the first tab starts highlighted.
     */
    private int pos = 0;

    class ViewHolder {
        TextView tvTab;
    }

    public TabAdapter(Context context, List<GoodsCategory> dataList) {
        super(context, dataList);
        this.context = context;
    }
    /**
     * A non-matching id leaves the highlight where it was and triggers no redraw.
     */
    public void setGoodsCategory(GoodsCategory goodsCategory){
        if(goodsCategory.getId()!=-1){
            for(int i=0;i<dataList.size();i++){
                if(dataList.get(i).getId()==goodsCategory.getId()){
                    pos=i;
                    notifyDataSetChanged();
                    return;
                }
            }
        }else{
            // The id -1 stands for the first tab rather than a real category.
            pos=0;
            notifyDataSetChanged();
        }
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.tab_item_layout, null);
            holder = new ViewHolder();
            holder.tvTab = convertView.findViewById(R.id.text_tab);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final  GoodsCategory category = dataList.get(position);
        holder.tvTab.setText(category.getTypename());
        // The highlight is redrawn before the listener runs, so the tab shows as chosen whatever
        // the listener does.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                notifyDataSetChanged();
                adapterClickListener.onClick(category);
            }
        });
        // Both branches set colours, so a recycled view never keeps another tab's highlight.
        if (pos == position) {
            holder.tvTab.setBackgroundColor(context.getResources().getColor(R.color.main_bg_color));
            holder.tvTab.setTextColor(context.getResources().getColor(R.color.main_color));
        }else{
            holder.tvTab.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvTab.setTextColor(context.getResources().getColor(R.color.text_color_deep_black));
        }
        return convertView;
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    private AdapterClickListener adapterClickListener;

    public interface AdapterClickListener {
        void onClick(GoodsCategory goodsCategory);
    }
}
