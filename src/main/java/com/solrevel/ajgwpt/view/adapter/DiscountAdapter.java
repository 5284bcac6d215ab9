/*
 * Shows the user's coupons, one row each, with a title by coupon type, the end time, the activity
 * name and the amount, and hands taps back to the owner. Coloring and tapping both follow
 * MyTimeUtils.notOutTime for the coupon's end time. When it passes, the row is drawn in main_color
 * and a tap calls selectClick. Otherwise the row uses the text_color_light_black and
 * text_color_deep_black colors, and a tap only shows the "已过有效期" toast. A long press calls
 * longClick in either case.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Coupon;
import com.solrevel.ajgwpt.model.util.MyTimeUtils;
import com.solrevel.ajgwpt.model.util.Tools;

import java.util.List;

public class DiscountAdapter extends MyBaseAdapter<Coupon>{
    private Context context;

    public DiscountAdapter(Context context, List<Coupon> dataList) {
        super(context, dataList);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.discount_item_layout, null);
            holder.tvTitle = convertView.findViewById(R.id.text_title);
            holder.tvValidTime = convertView.findViewById(R.id.text_valid_time);
            holder.tvContent = convertView.findViewById(R.id.text_content);
            holder.tvSymbol = convertView.findViewById(R.id.text_symbol);
            holder.tvMoney = convertView.findViewById(R.id.text_money);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Captured as final for the handlers below; its yu_type must not be null, since a switch
        // on a null String throws NullPointerException.
        final Coupon coupon = dataList.get(position);

        // Only yu_type "1" has a title of its own; every other type shows the layout's "优惠券", so
        // a recycled row never keeps the title of the coupon it showed before.
        switch (coupon.getYu_type()) {
            case "1":
                holder.tvTitle.setText("减满券");
                break;
            case "2":
            case "3":
            default:
                holder.tvTitle.setText("优惠券");
                break;
        }

        // The end time is shown unformatted after the prefix and is the same string that
        // notOutTime tests below.
        holder.tvValidTime.setText("有效期至"+coupon.getEnd_time());
        holder.tvContent.setText(coupon.getAct_name());
        holder.tvMoney.setText(coupon.getAct_type_ext());

        // Both branches set all four colors, so a recycled row never keeps the colors of the
        // coupon it showed earlier; tvContent keeps its layout color in either case.
        if (MyTimeUtils.notOutTime(coupon.getEnd_time())) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.tvValidTime.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.tvSymbol.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.main_color));
        }else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_color_light_black));
            holder.tvValidTime.setTextColor(context.getResources().getColor(R.color.text_color_light_black));
            holder.tvSymbol.setTextColor(context.getResources().getColor(R.color.text_color_light_black));
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.text_color_deep_black));
        }

        // setAdapterClickListener must be called before the list takes touches, since both
        // handlers call the listener without a null check. Returning true consumes the long press,
        // so the normal click does not run as well.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                adapterClickListener.longClick(coupon);
                return true;
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same test as the coloring decides whether the owner receives the coupon; a
                // row that fails it still consumes the tap, and the tap shows a toast.
                if (MyTimeUtils.notOutTime(coupon.getEnd_time())) {
                    adapterClickListener.selectClick(coupon);
                }else {
                    Tools.ShowInfo(context, "已过有效期");
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvValidTime;
        TextView tvContent;
        TextView tvSymbol;
        TextView tvMoney;
    }

    /**
     * Read when a touch fires, not when the row is bound, so one setAdapterClickListener call also
     * covers rows that were drawn earlier.
     */
    private AdapterClickListener adapterClickListener;

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public interface AdapterClickListener {
        void selectClick(Coupon coupon);
        void longClick(Coupon coupon);
    }
}
