/*
 * Shows bill entries with remark, time and amount. Type "1" is shown as money out: the amount is
 * prefixed with "-" in dark text. Any other type is shown as money in: the amount is prefixed with
 * "+" in red. Rows are recycled through a tagged ViewHolder.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Bill;

import java.util.List;

public class BillAdapter extends MyBaseAdapter<Bill> {
    /**
     * Used both to inflate rows and to read the text colors.
     */
    private Context context;

    public BillAdapter(Context context, List<Bill> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.bill_item_layout, null);
            holder = new ViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.text_title);
            holder.tvTime = convertView.findViewById(R.id.text_time);
            holder.tvChange = convertView.findViewById(R.id.text_change);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Bill bill = dataList.get(position);
        holder.tvTitle.setText(bill.getRemark());
        holder.tvTime.setText(bill.getPublishtime());
        // The switch compares strings, so a null type throws NullPointerException. For example,
        // type "1" with money 20 shows "-20", and type "2" shows "+20".
        switch (bill.getType()) {
            case "1":
                holder.tvChange.setText("-" + bill.getMoney());
                holder.tvChange.setTextColor(context.getResources().getColor(R.color.text_color_deep_black));
                break;
            default:
                holder.tvChange.setText("+" + bill.getMoney());
                holder.tvChange.setTextColor(context.getResources().getColor(R.color.red));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle, tvTime, tvChange;
    }
}
