/*
 * Shows search-history words as list rows, and a row click passes that row's word to the
 * registered listener.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;

import java.util.List;

/**
 * 搜索历史记录的适配器
 */
public class SearchHistoryAdapter extends MyBaseAdapter<String> {

    private Context context;
    /**
     * Must be set before any row is clicked, because each row listener calls it.
     */
    private AdapterClickListener adapterClickListener;

    public SearchHistoryAdapter(Context context, List<String> dataList) {
        super(context, dataList);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.search_word_item, null);
            holder.tvSearchWord = convertView.findViewById(R.id.text_search);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final so the click listener captures this row's word.
        final String word = dataList.get(position);
        holder.tvSearchWord.setText(word);

        // Set again on every bind so a recycled row reports the word it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.onClick(word);
            }
        });

        return convertView;
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public interface AdapterClickListener {
        void onClick(String word);
    }

    class ViewHolder {
        TextView tvSearchWord;
    }
}
