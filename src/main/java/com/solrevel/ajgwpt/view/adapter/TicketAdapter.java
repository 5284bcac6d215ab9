/*
 * Lists coupons with amount, name and end time, and lets the user claim one by tapping its claim
 * text, which calls getCoupon with the user id, the coupon id as a string and order 1. The reply
 * goes to a GetCallBack that shows a success prompt; errors and the other callbacks do nothing.
 * Rows are recycled through a ViewHolder in the view's tag.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Coupon;
import com.solrevel.ajgwpt.model.myinterface.DataCallBack;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;

import java.util.List;

/**
 * Coupons offered on the goods page; "领取" claims one for the logged-in user.
 */
public class TicketAdapter extends MyBaseAdapter<Coupon> {

    public TicketAdapter(Context context, List<Coupon> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.ticket_item_layout, null);
            holder = new ViewHolder();
            holder.tvMoney = convertView.findViewById(R.id.text_money);
            holder.tvContent = convertView.findViewById(R.id.text_content);
            holder.tvValidTime = convertView.findViewById(R.id.text_valid_time);
            holder.tvGet = convertView.findViewById(R.id.text_get);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Coupon coupon = dataList.get(position);
        // The amount is the currency sign followed by act_type_ext as it stands, so a value of 5
        // shows as ￥5.
        holder.tvMoney.setText("￥" + coupon.getAct_type_ext());
        holder.tvContent.setText(coupon.getAct_name());
        holder.tvValidTime.setText("有效期至" + coupon.getEnd_time());
        // The listener is set on every bind so a recycled row claims the coupon it now shows.
        holder.tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCoupon casts its callback to a Context, hence the wrapper around this context.
                HttpRequestForResponse.getCoupon(new GetCallBack(getContext()), getUserInfo().getId(),
                        String.valueOf(coupon.getId()), 1);
            }
        });
        return convertView;
    }

    /**
     * Being both a ContextWrapper and a DataCallBack, one object serves as the context and as the
     * receiver of the reply.
     */
    private class GetCallBack extends ContextWrapper implements DataCallBack {
        GetCallBack(Context base) {
            super(base);
        }

        @Override
        public void dataBack(Object result, int order) {
            // Any reply that reaches dataBack counts as success; its content is not read.
            showInfo("领取成功");
        }

        @Override
        public void errorBack(String error) {
        }

        @Override
        public void solve(String result) {
        }

        @Override
        public void finishBack() {
        }
    }

    class ViewHolder {
        TextView tvMoney;
        TextView tvContent;
        TextView tvValidTime;
        TextView tvGet;
    }
}
