/*
 * Shows each photo path of a review as a thumbnail and opens BigImageActivity with the full image
 * address when the thumbnail is tapped. Rows are reused when recycled, and the click listener is
 * set anew on each bind.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.api.BaseApi;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.view.activity.BigImageActivity;

import java.util.List;

/**
 * Thumbnails of one review's photos (relative paths); a tap shows the photo full-screen, as
 * PhotoAdapter does.
 */
public class ShowPhotoAdapter extends MyBaseAdapter<String> {

    public ShowPhotoAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.show_photo_item, null);
        }
        ImageView imPhoto = convertView.findViewById(R.id.image_photo);
        final String path = dataList.get(position);
        Tools.displayImage(path, imPhoto);
        imPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BigImageActivity.class);
                // The stored path is relative, so the full address is built here: for a path p the
                // extra is BaseApi.IMAGE_URL followed by p.
                intent.putExtra("imageUrl", BaseApi.IMAGE_URL + path);
                getContext().startActivity(intent);
            }
        });
        return convertView;
    }
}
