/*
 * Shows a list of text labels as checkboxes and records which ones the user ticks. The ticked
 * labels live in selectedList: getView reads it to restore each recycled checkbox, and the change
 * listener updates it on each tick. The owner reads the choice through getSelectedList.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevel.ajgwpt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 标签
 */

public class LabelAdapter extends MyBaseAdapter<String> {
    private Context context;
    /**
     * Holds label strings, not positions, so rows with equal text share one state: contains finds
     * any copy, and remove drops only the first. getSelectedList returns this list itself, so the
     * owner's changes to it show on the next getView.
     */
    private List<String> selectedList;
    private int pos;

    public LabelAdapter(Context context, List<String> list) {
        super(context, list);
        this.context = context;
        selectedList = new ArrayList<>();
    }

    public List<String> getSelectedList() {
        return selectedList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LabelViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_lable, null);
            viewHolder = new LabelViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LabelViewHolder) convertView.getTag();
        }

        // The label text is both what the row shows and its key in selectedList.
        final String reason = dataList.get(position);
        viewHolder.tvLable.setText(reason);

        // The check state of a recycled checkbox is reset from selectedList, with the old listener
        // taken off first so that the reset does not add or remove the label the row showed before.
        viewHolder.tvLable.setOnCheckedChangeListener(null);
        viewHolder.tvLable.setChecked(selectedList.contains(reason));
        viewHolder.tvLable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedList.add(reason);
                    viewHolder.tvLable.setChecked(isChecked);
                }else {
                    selectedList.remove(reason);
                    viewHolder.tvLable.setChecked(isChecked);
                }
            }
        });

        return convertView;
    }

    static class LabelViewHolder {
        @BindView(R.id.cb_table) CheckBox tvLable;
        public LabelViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
