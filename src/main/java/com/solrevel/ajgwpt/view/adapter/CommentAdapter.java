/*
 * Lists the user's comments, showing for each the goods image, goods name, comment text and
 * publish time. Rows carry no click handling here. getView reuses recycled rows through a
 * ViewHolder kept in the view's tag.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Comment;
import com.solrevel.ajgwpt.model.entity.MyAddress;
import com.solrevel.ajgwpt.model.util.Tools;

import java.util.List;

public class CommentAdapter extends MyBaseAdapter<Comment> {
    private Context context;
    private AdapterClickListener adapterClickListener;

    public CommentAdapter(Context context, List<Comment> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.comment_item_layout, null);
            holder = new ViewHolder();
            holder.imGoods = convertView.findViewById(R.id.image_goods);
            holder.tvGoodsTitle = convertView.findViewById(R.id.text_goods_title);
            holder.tvCommentContent = convertView.findViewById(R.id.text_comment_content);
            // The date text view sits under the text_comment_data id in the layout.
            holder.tvCommentDate = convertView.findViewById(R.id.text_comment_data);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // No listener is attached, so rows here only display data.
        Comment comment = dataList.get(position);
        // Passes the comment's photo value and the image view to Tools.displayImage.
        Tools.displayImage(comment.getPhoto(), holder.imGoods);
        holder.tvGoodsTitle.setText(comment.getGoods_name());
        holder.tvCommentContent.setText(comment.getContent());
        holder.tvCommentDate.setText(comment.getPublishtime());
        return convertView;
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public interface AdapterClickListener {
        void onClick(MyAddress address);
    }


    class ViewHolder {
        ImageView imGoods;
        TextView tvGoodsTitle, tvCommentContent, tvCommentDate;
    }
}
