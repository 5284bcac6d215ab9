/*
 * Shows a list of image paths, each as an ImageView sized to a fixed width with the image's own
 * aspect ratio. Every bind tags the ImageView with its path and queues a task on a pool of 5
 * threads. The task requests only the image's dimensions over HTTP from BaseApi.IMAGE_URL plus the
 * path, then on the UI thread resizes the view and hands the full URL to Tools.displayCompleteUrl.
 * setSize must be called first, since mWidth starts at 0 and would give the views zero width and
 * height.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.api.BaseApi;
import com.solrevel.ajgwpt.model.util.Debug;
import com.solrevel.ajgwpt.model.util.Tools;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowImageAdapter extends MyBaseAdapter<String> {
    private Activity activity;
    private Context context;

    private ExecutorService mFixedThreadExecutor;

    public ShowImageAdapter(Context context, List<String> dataList) {
        super(context, dataList);
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException; it is needed to
        // post back to the UI thread.
        activity = (Activity)context;

        //创建固定大小的线程池
        mFixedThreadExecutor = Executors.newFixedThreadPool(5);
    }

    class ViewHolder {
        ImageView imPhoto;
    }

    private int mWidth;
    private int mHeight;

    public void setSize(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.show_image_item, null);
            holder.imPhoto = convertView.findViewById(R.id.image_photo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String  imageUrl= dataList.get(position);
        Log.i("ppp","图片地址："+imageUrl);

        // A new task is queued on every bind, so scrolling can start several loads for the same
        // recycled ImageView; the tag names the address it shows now, and only that load sets it.
        holder.imPhoto.setTag(imageUrl);
        mFixedThreadExecutor.execute(new Runnable() {

            @Override
            public void run() {
                String realUrl= BaseApi.IMAGE_URL+imageUrl;
                loadImageFromNetwork( realUrl, holder.imPhoto);
            }
        });
        return convertView;
    }
    //根据图片网络路径读取图片尺寸，设置显示大小后加载图片
    private String loadImageFromNetwork(final String url, final ImageView imageView) {
        try {
            URL m_url = new URL(url);
            HttpURLConnection con = (HttpURLConnection) m_url.openConnection();
            InputStream in = con.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only outWidth and outHeight are filled; no bitmap is decoded from this stream.
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeStream(in,null,options);
            in.close();
            con.disconnect();
            final int height=options.outHeight;
            final int width=options.outWidth;

            // The layout change and image load must run on the UI thread, not on the pool thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!url.equals(BaseApi.IMAGE_URL + imageView.getTag())) {
                        return;
                    }
                    ViewGroup.LayoutParams para = imageView.getLayoutParams();
                    para.width=mWidth;
                    // The height keeps the image's aspect at the full width: with mWidth 100 and
                    // an image 200 wide and 50 high, 100*50/200 = 25.
                    para.height=(int)(mWidth*1.0*height/width);
                    Debug.logI("imageSize","图片高度"+para.height);
                    imageView.setLayoutParams(para);
                    Tools.displayCompleteUrl(url,imageView);
                }
            });

            return "";
        } catch (Exception e) {
            // Any failure, from a bad URL to a network error, is only printed, leaving the view's
            // size and image as they were.
            e.printStackTrace();
        }
        return null;
    }
}
