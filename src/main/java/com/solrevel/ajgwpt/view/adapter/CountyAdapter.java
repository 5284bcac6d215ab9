/*
 * Fills a list with county rows, each showing the county's region name, and opens VillageActivity
 * when a row is tapped. The owner passes the county list at construction and calls setCity so the
 * city can travel with the chosen county. getView rebinds each recycled row through the ViewHolder
 * kept in its tag.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.City;
import com.solrevel.ajgwpt.model.entity.County;
import com.solrevel.ajgwpt.model.entity.GoodsCategory;
import com.solrevel.ajgwpt.model.entity.MyAddress;
import com.solrevel.ajgwpt.view.activity.VillageActivity;

import java.util.List;

public class CountyAdapter extends MyBaseAdapter<County>{
    private Context context;
    private GoodsCategory secondCategory;
    /**
     * Read when a row is tapped, not when it is drawn, so a setCity call made after the rows
     * appear still reaches VillageActivity; with no call at all the "city" extra is null.
     */
    private City city;

    public CountyAdapter(Context context, List<County> dataList) {
        super(context, dataList);
        this.context = context;
    }

    public void setCity(City city) {
        this.city = city;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.county_item_layout, null);
            holder = new ViewHolder();
            holder.imageGoods = convertView.findViewById(R.id.image_goods);
            holder.tvName = convertView.findViewById(R.id.text_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final County county = dataList.get(position);

        holder.tvName.setText(county.getRegion_name());

        // A new listener is set on every bind, so a recycled row always opens the county now at
        // this position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VillageActivity.class);
                // "data" carries the region id alone, while "county" carries the whole entity,
                // which putExtra can take only as a Serializable or Parcelable object.
                intent.putExtra("data", county.getRegion_id());
                intent.putExtra("city", city); //这个是地区
                intent.putExtra("county", county);
                getActivity().startActivity(intent);
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView imageGoods;
        TextView tvName;
    }

    private AdapterClickListener adapterClickListener;

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public interface AdapterClickListener {
        void editClick(MyAddress address);
    }
}
