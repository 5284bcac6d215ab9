/*
 * Lists product reviews. Each row shows the reviewer's circular avatar, a name passed through
 * Tools.getEvaluateName, a star rating, the publish time, the review text and a grid of review
 * photos. ButterKnife finds the views once per inflated row in ViewHolder, and later binds reuse
 * them through the view tag.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.EvaluationContent;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.view.definedView.ShowAllGridView;

import java.util.Arrays;
import java.util.List;

public class EvaluateAdapter extends MyBaseAdapter<EvaluationContent>{

    private Context context;

    public EvaluateAdapter(Context context, List<EvaluationContent> dataList) {
        super(context, dataList);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null root, the layout_ attributes on the row's root element are not applied,
            // so the list gives the row default layout params.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.evaluate_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        EvaluationContent evaluationContent = dataList.get(position);

        Tools.displayCircleImage(evaluationContent.getImgurl(), holder.imgAvatar);
        holder.tvComemnterName.setText(Tools.getEvaluateName(evaluationContent.getUsername()));
        // overall must hold a number string such as "4.5", which sets a rating of 4.5; anything
        // else, null included, makes Float.parseFloat throw.
        holder.rbGoodsStar.setRating(Float.parseFloat(evaluationContent.getOverall()));
        holder.tvCommentTime.setText(evaluationContent.getPublishtime());
        holder.tvCommentContent.setText(evaluationContent.getContent());

        // Photo is a comma-separated list of image addresses, e.g. "a.jpg,b.jpg" gives two cells.
        // With no photo the grid adapter is cleared, so a recycled row does not show the previous
        // review's pictures.
        if (!TextUtils.isEmpty(evaluationContent.getPhoto())) {
            String[] imageArray = evaluationContent.getPhoto().split(",");
            List<String> list = Arrays.asList(imageArray);
            // A new ShowPhotoAdapter is built on each bind over the split list; Arrays.asList
            // gives a fixed-size list backed by the array.
            ShowPhotoAdapter showPhotoAdapter = new ShowPhotoAdapter(getContext(), list);
            holder.agvCommentPhoto.setAdapter(showPhotoAdapter);
        } else {
            holder.agvCommentPhoto.setAdapter(null);
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.img_avatar) ImageView imgAvatar;
        @BindView(R.id.tv_name) TextView tvComemnterName;
        @BindView(R.id.rb_goods_star) RatingBar rbGoodsStar;
        @BindView(R.id.tv_comment_time) TextView tvCommentTime;
        @BindView(R.id.tv_comment_content) TextView tvCommentContent;
        @BindView(R.id.agv_comment_photo) ShowAllGridView agvCommentPhoto;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
