/*
 * Fills one text row with the title of each banner, reusing a recycled row when given one and
 * looking up its text view on every bind.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.BannerBean;

import java.util.List;

/**
 * One line per banner for the home news ticker; the list is shared with the banner.
 */
public class NewsAdapter extends MyBaseAdapter<BannerBean> {

    public NewsAdapter(Context context, List<BannerBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.news_item_layout, null);
        }
        // With no holder, this lookup runs on each bind; the row always gets the title at the
        // current position.
        TextView tvNews = convertView.findViewById(R.id.text_news);
        tvNews.setText(dataList.get(position).getTitle());
        return convertView;
    }
}
