/*
 * Shows a grid of chosen photo bitmaps alongside a list of uploaded image paths that line up with
 * them by index. The last bitmap works as an add tile: it has no delete icon, and tapping it calls
 * the listener's setPopupWindow. Every other tile shows a delete icon, and tapping one opens
 * BigImageActivity with BaseApi.IMAGE_URL joined to the path at the same index, when that path
 * exists. The caller keeps both lists, and getImageList returns the same imageList object.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.api.BaseApi;
import com.solrevel.ajgwpt.view.activity.BigImageActivity;

import java.util.List;

/***
 * 添加晒单照片的适配器
 */
public class PhotoAdapter extends BaseAdapter {

    /**
     * Includes the trailing add tile, so getCount counts it too.
     */
    private List<Bitmap> bitmapList;
    /**
     * Index i holds the path for bitmap i, and the list may be shorter than bitmapList while
     * uploads are still pending.
     */
    private List<String> imageList;
    private Context context;
    private AdapterListener adapterListener;

    public PhotoAdapter(Context context, List<Bitmap> bitmapList, List<String> imageList) {
        this.context = context;
        this.bitmapList = bitmapList;
        this.imageList = imageList;
    }

    /**
     * Returns the field itself, so the caller sees deletions made here.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public int getCount() {

        return bitmapList.size();
    }

    @Override
    public Object getItem(int position) {
        return bitmapList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift after a deletion.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
            holder.imPhoto = convertView.findViewById(R.id.image_photo);
            holder.imDelete = convertView.findViewById(R.id.image_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Bitmap bitmap = bitmapList.get(position);
        holder.imPhoto.setImageBitmap(bitmap);

        // Example: with 3 bitmaps, positions 0 and 1 are photos and position 2 is the add tile.
        if (position == bitmapList.size() - 1) {
            holder.imDelete.setVisibility(View.GONE);
            holder.imPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set before the add tile is tapped.
                    adapterListener.setPopupWindow();
                }
            });
        } else {
            holder.imDelete.setVisibility(View.VISIBLE);
            holder.imPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A photo with no path yet cannot be opened, so the tap does nothing.
                    if (imageList.size() > position) {
                        // The stored path is relative and is joined to the image base URL.
                        String imageUrl = BaseApi.IMAGE_URL + imageList.get(position);
                        Intent intent = new Intent(context, BigImageActivity.class);
                        intent.putExtra("imageUrl", imageUrl);
                        context.startActivity(intent);
                    }
                }
            });
        }


        holder.imDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the same index from both lists keeps them aligned; a photo whose upload
                // path is not in imageList yet has none to remove. The redraw then rebinds every
                // cell with its new position, for example deleting index 1 of 4 makes old index 2
                // become 1.
                bitmapList.remove(position);
                if (imageList.size() > position) {
                    imageList.remove(position);
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView imPhoto;
        ImageView imDelete;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public interface AdapterListener {
        void setPopupWindow();
    }
}
