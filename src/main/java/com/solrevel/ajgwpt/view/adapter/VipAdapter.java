/*
 * Shows VIP membership tiers as selectable rows, each with a badge, title, recharge amount and
 * discount chosen by the bean's code. Rows whose position is below grade are drawn gray and
 * disabled, and the others are white with the selectable checkbox drawable. Tapping a row records
 * its position in pos and redraws, so only that row's checkbox is checked. It then hands the
 * VipBean to the AdapterClickListener. setGrade does not redraw, so it should be called before the
 * list is shown or followed by notifyDataSetChanged.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.VipBean;

import java.util.List;

public class VipAdapter extends MyBaseAdapter<VipBean> {
    /**
     * Selected position. The starting -1 leaves every checkbox unchecked.
     */
    private int pos = -1;
    private AdapterClickListener adapterClickListener;

    /**
     * Number of leading rows that cannot be chosen. The default of 0 enables every row.
     */
    private int grade;

    public VipAdapter(Context context, List<VipBean> dataList) {
        super(context, dataList);
    }

    /**
     * 位置小于 grade 的等级不可选
     *
     * @param grade
     */
    public void setGrade(int grade) {
        this.grade = grade;
    }

    /**
     * View.setBackground, used below, needs API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.vip_tiem, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final VipBean bean = dataList.get(position);
        // A code other than VIP1, VIP2 or VIP3 leaves the views untouched, so a recycled row would
        // keep its previous tier's content.
        switch (bean.getCode()) {
            case "VIP1":
                viewHolder.imgGrade.setImageResource(R.mipmap.ic_copper_grade);
                viewHolder.tvGrade.setText("成为铜牌会员");
                viewHolder.tvGradeChange.setText("充值" + bean.getMoney());
                // The stored discount is divided by 10.0 for display. For example, 85 becomes 8.5
                // and 90 becomes 9.0, giving 全场享8.5折.
                viewHolder.tvGradeDiscount.setText("全场享" + bean.getDiscount() / 10.0 + "折");
                break;
            case "VIP2":
                viewHolder.imgGrade.setImageResource(R.mipmap.ic_silver_grade);
                viewHolder.tvGrade.setText("成为银牌会员");
                viewHolder.tvGradeChange.setText("充值" + bean.getMoney());
                viewHolder.tvGradeDiscount.setText("全场享" + bean.getDiscount() / 10.0 + "折");
                break;
            case "VIP3":
                viewHolder.imgGrade.setImageResource(R.mipmap.ic_gold_grade);
                viewHolder.tvGrade.setText("成为金牌会员");
                viewHolder.tvGradeChange.setText("充值" + bean.getMoney());
                viewHolder.tvGradeDiscount.setText("全场享" + bean.getDiscount() / 10.0 + "折");
                break;

        }

        // For example, grade 2 grays out positions 0 and 1 and enables position 2 onward.
        if (position < grade) {
            // A disabled view does not run its click listener on touch, so a gray row cannot
            // become the selected one.
            convertView.setEnabled(false);
            viewHolder.reGrade.setBackground(getContext().getResources().getDrawable(R.color.button_gray_color));
            viewHolder.cbGrade.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_member_gray));


        } else {
            convertView.setEnabled(true);
            viewHolder.reGrade.setBackground(getContext().getResources().getDrawable(R.color.white));
            viewHolder.cbGrade.setBackground(getContext().getResources().getDrawable(R.drawable.select_member_checkbox));

        }
        // The listener is set again on every bind, so it captures this row's position and bean
        // rather than those of a recycled view's earlier item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                notifyDataSetChanged();
                adapterClickListener.onSelect(bean);
            }
        });
        // Both branches set the checkbox, because a recycled view may still be checked from
        // another position.
        if (pos == position) {
            viewHolder.cbGrade.setChecked(true);

        } else {
            viewHolder.cbGrade.setChecked(false);

        }


        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.re_grade)
        RelativeLayout reGrade;
        @BindView(R.id.image_grade)
        ImageView imgGrade;
        @BindView(R.id.text_grade)
        TextView tvGrade;
        @BindView(R.id.text_recharge_value_grade)
        TextView tvGradeChange;
        @BindView(R.id.checkbox_select_grade)
        CheckBox cbGrade;
        @BindView(R.id.text_discount_for_grade)
        TextView tvGradeDiscount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface AdapterClickListener {
        void onSelect(VipBean vipBean);
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }
}
