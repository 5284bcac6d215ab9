/*
 * Lists cities, each row holding a region name and a grid of that city's getSubList entries. It
 * reuses the category row layout and its ViewHolder pattern. For each row it builds a new
 * CountyAdapter for the grid and hands it the city.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.City;
import com.solrevel.ajgwpt.view.definedView.ShowAllGridView;

import java.util.List;

public class CityAdapter extends MyBaseAdapter<City> {
    private Context context;
    private AdapterClickListener adapterClickListener;

    public CityAdapter(Context context, List<City> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Shares the category item layout, so the grid is found under the show_category_goods
            // id.
            convertView = View.inflate(context, R.layout.category_item_layout, null);
            holder = new ViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.text_title);
            holder.gridCategory = convertView.findViewById(R.id.show_category_goods);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        City city = dataList.get(position);
        holder.tvTitle.setText(city.getRegion_name());
        // A fresh adapter per bind keeps a recycled row's grid from showing the previous city's
        // entries; the city is passed in so the grid can use it.
        CountyAdapter adapter = new CountyAdapter(context, city.getSubList());
        adapter.setCity(city);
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
