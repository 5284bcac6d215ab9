/*
 * Fills a list of saved addresses, wrapping each inflated row in a SlideView whose slide events go
 * to the listener passed to the constructor. getView reuses a recycled SlideView and gets its
 * ViewHolder from the tag. It then fills the name, phone and address texts and shows the default
 * badge only for the default address. The edit icon, the whole row and the delete text are wired
 * to the AdapterClickListener with that row's address. setAdapterClickListener must be called
 * before any tap, because the handlers call the listener without a null check.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.MyAddress;
import com.solrevel.ajgwpt.view.definedView.SlideView;

import java.util.List;

public class AddressAdapter extends MyBaseAdapter<MyAddress> {
    /**
     * May be null; rows are then built without a slide listener.
     */
    private SlideView.OnSlideListener slideListener;
    private Context context;
    private AdapterClickListener adapterClickListener;

    public AddressAdapter(Context context, List<MyAddress> list, SlideView.OnSlideListener slideListener) {
        super(context, list);
        this.context = context;
        this.slideListener = slideListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // The cast holds because the list only hands back views this method returned, and every
        // one of those is a SlideView.
        SlideView slideView = (SlideView) convertView;
        if (slideView == null) {
            // Inflated with no parent and set as the SlideView's content, so the holder, bound
            // against the SlideView, finds the row's ids inside that content.
            View itemView = View.inflate(context, R.layout.address_layout_item, null);
            slideView = new SlideView(context);
            slideView.setContentView(itemView);
            if (slideListener != null) {
                slideView.setOnSlideListener(slideListener);
            }
            holder = new ViewHolder(slideView);
            // The tag keeps the holder so that a recycled row skips the view lookups.
            slideView.setTag(holder);
        } else {
            holder = (ViewHolder) slideView.getTag();
        }

        // Captured as final for the click handlers below; they are replaced on every bind, so a
        // recycled row always reports the address it currently shows.
        final MyAddress address = dataList.get(position);
        holder.tvName.setText(address.getContactname());
        holder.tvPhone.setText(address.getPhone());
        holder.tvAddress.setText("地址：" + address.getAddress());
        // Only the exact value "Y" shows the default badge and every other value hides it; a null
        // getAddressdefault throws NullPointerException here.
        if (address.getAddressdefault().equals("Y")) {
            holder.tvDefaultAddress.setVisibility(View.VISIBLE);
        } else {
            holder.tvDefaultAddress.setVisibility(View.GONE);
        }

        holder.imEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.editClick(address);
            }
        });

        // Tapping anywhere on the row outside the edit icon and delete text reports the address as
        // selected.
        slideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.selected(address);
            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.deleteItem(address);
            }
        });
        return slideView;
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public interface AdapterClickListener {
        void editClick(MyAddress address);

        void deleteItem(MyAddress address);

        void selected(MyAddress address);
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching ViewBinding class, using the ids
     * in the annotations.
     */
    class ViewHolder {
        @BindView(R.id.text_address_name)
        TextView tvName;
        @BindView(R.id.text_address_phone)
        TextView tvPhone;
        @BindView(R.id.text_address)
        TextView tvAddress;
        @BindView(R.id.image_edit)
        ImageView imEdit;
        @BindView(R.id.text_delete)
        TextView tvDelete;
        @BindView(R.id.text_default_address)
        TextView tvDefaultAddress;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
