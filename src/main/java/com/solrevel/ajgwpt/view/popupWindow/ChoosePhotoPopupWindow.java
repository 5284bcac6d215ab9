/*
 * Builds the sheet from popupwindow_choose_photo, full width and as tall as its content, and sends
 * the clicks of its three texts to one onClick. onClick may start the camera or the gallery for a
 * result, and it always dismisses the sheet afterwards. showAtLocation dims the activity's window
 * to half, and onDismiss sets it back to full. So every way of closing the sheet undoes the dim,
 * whether through one of its buttons or through the popup's own dismissal.
 */
package com.solrevel.ajgwpt.view.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.ImagePath;

import java.io.File;

/**
 * Take-photo / album / cancel sheet. The camera writes to ImagePath.TAKE_PICTURE_PATH (request
 * 1, no Intent data back); the album returns the picked image's Uri (request 2). Both results go
 * to the activity's onActivityResult.
 */
public class ChoosePhotoPopupWindow extends PopupWindow implements View.OnClickListener,
        PopupWindow.OnDismissListener {

    private View popView;
    private Activity activity;
    private TextView tvTakePhoto, tvAlbum, tvCancel;

    public ChoosePhotoPopupWindow(Activity context) {
        super(context);
        this.activity = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popView = inflater.inflate(R.layout.popupwindow_choose_photo, null);
        initView();
        initListener();
    }

    private void initView() {
        super.setFocusable(true);
        // Even an empty background is what lets a focusable popup close on an outside touch or the
        // back key on older platforms.
        super.setBackgroundDrawable(new BitmapDrawable());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(popView);
        tvTakePhoto = popView.findViewById(R.id.tv_take_photo);
        tvAlbum = popView.findViewById(R.id.tv_album);
        tvCancel = popView.findViewById(R.id.tv_cancel);
    }

    private void initListener() {
        tvTakePhoto.setOnClickListener(this);
        tvAlbum.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        setOnDismissListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tvTakePhoto) {
            File file = new File(ImagePath.TAKE_PICTURE_PATH);
            // The camera writes into this folder but cannot create it, so it is made first.
            file.getParentFile().mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A content Uri of the manifest's FileProvider: a file Uri may not leave the app.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            // With EXTRA_OUTPUT the camera stores the full-size photo at the Uri, not in the
            // result.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, MyState.REQUEST_CAMERA);
        } else if (v == tvAlbum) {
            // Images.Media.EXTERNAL_CONTENT_URI limits the picker to images in shared storage.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, MyState.REQUEST_ALBUM);
        }
        // Runs after cancel as well, and dismissing calls onDismiss, which restores the window.
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Only this way of showing dims; showAsDropDown would leave the window as it is.
        backgroundAlpha(0.5f);
    }

    /**
     * 设置手机屏幕的背景
     */
    public void backgroundAlpha(float bgAlpha) {
        // alpha applies to the whole activity window; the popup is a window of its own and stays
        // opaque.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // The changed attributes take effect only when they are set back on the window.
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }
}
