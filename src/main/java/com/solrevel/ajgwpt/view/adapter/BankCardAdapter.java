/*
 * Lists bank cards, showing each card's bank name and a masked card number. Taps and long presses
 * go to the AdapterClickListener. getView reuses recycled rows through a tagged ViewHolder. The
 * listener must be set before any touch, because the handlers call it without a null check.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.BankCard;

import java.util.List;

public class BankCardAdapter extends BaseAdapter {
    private Context context;
    private List<BankCard> bankCardList;
    /**
     * Set through setAdapterClickListener; both row handlers call it directly.
     */
    private AdapterClickListener adapterClickListener;

    public BankCardAdapter(Context context, List<BankCard> list) {
        this.context = context;
        this.bankCardList = list;
    }

    @Override
    public int getCount() {
        return bankCardList.size();
    }

    @Override
    public Object getItem(int position) {
        return bankCardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.bankcard_item_layout, null);
            holder = new ViewHolder();
            holder.imBankLogo = convertView.findViewById(R.id.image_bank_logo);
            holder.tvBankName = convertView.findViewById(R.id.text_bank_name);
            holder.tvCardType = convertView.findViewById(R.id.text_card_type);
            holder.tvCardNumber = convertView.findViewById(R.id.text_card_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BankCard bankCard = bankCardList.get(position);
        holder.tvBankName.setText(bankCard.getBankname());
        // Mask all but the last three digits of the card number
        StringBuffer bankNumber = new StringBuffer();
        // Works on the trimmed number, which must have at least three characters for the substring
        // below; an empty number gives an empty string.
        int size = bankCard.getBanknumber().trim().length();
        for (int i = 0; i < size; i++) {
            // Every position more than three from the end becomes a star; positions size-3 and
            // size-2 add nothing on their own.
            if (size - i > 3) {
                bankNumber.append("*");
            } else if (i == size - 1) {
                String part = bankCard.getBanknumber().trim().substring(size - 3, size);
                bankNumber.append(part);
            }
            // Adds a space after indices 0, 4, 8 and so on, so "12345678" renders as "* **** 678".
            if (i % 4 == 0) {
                bankNumber.append(" ");
            }
        }
        holder.tvCardNumber.setText(bankNumber.toString());
        // Both handlers are replaced on each bind and capture the card shown at that position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.onSelect(bankCard);
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                adapterClickListener.longClick(bankCard);
                // Returning true consumes the long press, so onSelect does not also run when the
                // touch is released.
                return true;
            }
        });
        return convertView;
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public interface AdapterClickListener {
        void onSelect(BankCard bankCard);

        void longClick(BankCard bankCard);

    }

    class ViewHolder {
        ImageView imBankLogo;
        TextView tvBankName, tvCardType, tvCardNumber;
    }
}
