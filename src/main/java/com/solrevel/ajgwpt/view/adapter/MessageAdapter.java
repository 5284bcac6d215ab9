/*
 * Lists messages, each with its text, a goods image, a goods name and a check button that opens
 * the related order. Tapping the button asks OrderApi for the order matching the message's
 * order_id, using the user read at construction. A successful reply is parsed from JSON into an
 * Order and passed to the order details page, while a failed one shows the reply's message. Only
 * the button is clickable; the row itself gets no listener.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.api.OrderApi;
import com.solrevel.ajgwpt.model.entity.Message;
import com.solrevel.ajgwpt.model.entity.MyAddress;
import com.solrevel.ajgwpt.model.entity.Order;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpResponseHandler;
import com.solrevel.ajgwpt.model.net.NetMessage;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.model.util.UISkip;

import java.util.List;

public class MessageAdapter extends MyBaseAdapter<Message>{
    private Context context;
    /**
     * Fetched once by the constructor through the base adapter and used for every order request,
     * so it must be present before the first check button is tapped.
     */
    private UserInfo userInfo;

    public MessageAdapter(Context context, List<Message> dataList) {
        super(context, dataList);
        this.context = context;
        userInfo = getUserInfo();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.message_item_layout, null);
            holder = new ViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.text_title);
            holder.imGoods = convertView.findViewById(R.id.image_goods);
            holder.tvGoodsContent = convertView.findViewById(R.id.text_goods_content);
            holder.tvCheck = convertView.findViewById(R.id.text_check);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Message message = dataList.get(position);
        holder.tvTitle.setText(message.getContent());
        Tools.displayImage(message.getPhoto(), holder.imGoods);
        holder.tvGoodsContent.setText(message.getGoodsname());
        // A new listener replaces the old one on each bind, so a recycled row's button asks for
        // the order of the message it now shows.
        holder.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderApi.getOrderInfo(userInfo.getId(), message.getOrder_id(), new HttpResponseHandler() {
                    @Override
                    public void onSuccess(NetMessage msg) {
                        // getSuccess is the reply's own result flag. A request can reach onSuccess
                        // and still report failure, and in that case msg.getMsg() is shown instead
                        // of opening the order.
                        if (msg.getSuccess()) {
                            Gson gson = new Gson();
                            Order order = gson.fromJson(msg.getData(), Order.class);
                            UISkip.skipToOrderDetailsActivity(getActivity(), order);
                        }else {
                            showInfo(msg.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        ImageView imGoods;
        TextView tvGoodsContent;
        TextView tvCheck;
    }

    private AdapterClickListener adapterClickListener;

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public interface AdapterClickListener {
        void onClick(MyAddress address);
    }
}
