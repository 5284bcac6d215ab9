/*
 * Lists one button per goods model and marks as selected each button whose model's goods id equals
 * the stored goodsId. A click stores that model's id, redraws the list so every button rechecks
 * its selected state, and then passes the model to the registered AdapterClickListener. setGoodsId
 * sets the selection before any click, and the listener must be set before the first click.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.GoodsInfo;

import java.util.List;

/**
 * 点击状态改变的按钮
 */
public class ModelAdapter extends MyBaseAdapter<GoodsInfo.GoodsModel> {

    /**
     * Compared with each model's getGoodsid on every bind; it starts at 0, and two models with the
     * same goods id would both show as selected.
     */
    private int goodsId;//商品Id

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    private AdapterClickListener adapterClickListener;

    private int pos = 0;

    public ModelAdapter(Context context, List<GoodsInfo.GoodsModel> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row's button through its tag, so findViewById runs only when a row is
        // first inflated.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.button_layout, null);
            holder.btSize = convertView.findViewById(R.id.bt_size);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GoodsInfo.GoodsModel goodsModel = dataList.get(position);//拿到商品
        holder.btSize.setText(goodsModel.getModel());//设置按钮文字

        //定义点击事件
        holder.btSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsId = goodsModel.getGoodsid();
                // Redrawing before the callback clears the old selection: with goodsId 5, a click
                // on the model with id 7 sets 7, and after the redraw only that button is
                // selected.
                ModelAdapter.this.notifyDataSetChanged();//刷新
                adapterClickListener.modelSelect(goodsModel);//执行回调方法
            }
        });
        // Both branches are needed, since a recycled button may still carry the selected state
        // from its last model.
        if (goodsId == goodsModel.getGoodsid()) {
            holder.btSize.setSelected(true);//如果当前正在选中，设置为true
        } else {
            holder.btSize.setSelected(false);//否则为false
        }
        return convertView;
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public interface AdapterClickListener {
        void modelSelect(GoodsInfo.GoodsModel goodsModel);
    }

    class ViewHolder {
        Button btSize;
    }
}
