/*
 * Collects a phone number and three photos, a business licence and both sides of an ID card, and
 * submits them as a dealer application. Each image view sets order to its slot number, 1 to 3, and
 * opens a photo chooser. The camera or album result is resized, saved as a new JPEG and uploaded
 * with that order. dataBack then stores the first returned URL in the matching field and shows the
 * image. Submit validates the phone and all three URLs, then sends the application with order 4,
 * whose reply closes the screen.
 */
package com.solrevel.ajgwpt.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.ImagePath;
import com.solrevel.ajgwpt.model.util.ImageTools;
import com.solrevel.ajgwpt.model.util.RegExpUtil;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.view.popupWindow.ChoosePhotoPopupWindow;

import java.util.List;

// 申请成为经销商
public class ApplicationDealersActivity extends BaseViewActivity {
    @BindView(R.id.ll_root)
    LinearLayout rootLl;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.img_business)
    ImageView imgBusiness;
    @BindView(R.id.img_card_z)
    ImageView imageZ;
    @BindView(R.id.img_card_f)
    ImageView imageF;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    private UserInfo userInfo;
    private ChoosePhotoPopupWindow popupWindow;
    /**
     * Slot of the image being chosen: 1 licence, 2 ID front, 3 ID back. It is passed as the
     * upload's order so the reply lands in the right field.
     */
    private int order;//上传图片顺序
    private String imagePath; //图片路径
    /**
     * The three URL fields stay null until their uploads return, and submit refuses to send while
     * any of them is empty.
     */
    private String businessUrl;
    private String imagezUrl;
    private String imagefUrl;

    /**
     * Reused for each chosen photo and recycled once it has been saved.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_application_dealers);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("申请成为经销商");
    }

    @Override
    public void initData() {
        userInfo = getUserInfo();
    }

    @Override
    public void initListener() {
        imgBusiness.setOnClickListener(this);
        imageZ.setOnClickListener(this);
        imageF.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_business:
                order = 1;
                // A new chooser is built on each tap and shown at the bottom of the root layout.
                popupWindow = new ChoosePhotoPopupWindow((Activity) getContext()); //显示popupWindow
                popupWindow.showAtLocation(rootLl, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.img_card_z:
                order = 2;
                popupWindow = new ChoosePhotoPopupWindow((Activity) getContext()); //显示popupWindow
                popupWindow.showAtLocation(rootLl, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.img_card_f:
                order = 3;
                popupWindow = new ChoosePhotoPopupWindow((Activity) getContext()); //显示popupWindow
                popupWindow.showAtLocation(rootLl, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.bt_submit:
                String phone = editPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showInfo("请输入手机号");
                    return;
                } else if (!RegExpUtil.match("^((14[0-9])|(13[0-9])|(15[0-9])|(17[0-9])|(16[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", phone)) {
                    showInfo("请输入正确的手机号");
                    return;
                } else if (TextUtils.isEmpty(businessUrl)) {
                    showInfo("请上传营业执照");
                    return;
                } else if (TextUtils.isEmpty(imagezUrl)) {
                    showInfo("请上传身份证正面照");
                    return;
                } else if (TextUtils.isEmpty(imagefUrl)) {
                    showInfo("请上传身份证反面照");
                    return;
                }

                // The two ID-card URLs are sent as one comma-joined string; for example front u1
                // and back u2 give "u1,u2".
                String card = imagezUrl + "," + imagefUrl;
                HttpRequestForResponse.applicationDealers(this, userInfo.getId(), phone, card, businessUrl, 4);
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    @Override
    public void dataBack(Object data, int order) {
        // Only upload replies carry a list of URLs, so order 4's data is not cast. The parameter
        // order shadows the field, so the field keeps the last tapped slot.
        List<String> imageList = null;
        if (order == 1 || order == 2 || order == 3) {
            imageList = (List<String>) data;
        }
        switch (order) {
            case 1:
                // Only the first URL is kept; each upload sends a single file path.
                businessUrl = imageList.get(0);
                Tools.displayImage(imageList.get(0), imgBusiness);
                break;
            case 2:
                imagezUrl = imageList.get(0);
                Tools.displayImage(imageList.get(0), imageZ);
                break;
            case 3:
                imagefUrl = imageList.get(0);
                Tools.displayImage(imageList.get(0), imageF);
                break;
            case 4:
                finish();
                break;
            default:
                break;
        }
        super.dataBack(data, order);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //拍照
                case MyState.REQUEST_CAMERA:
                    // The camera branch runs only when no intent data comes back, and it reads the
                    // photo from the fixed TAKE_PICTURE_PATH instead.
                    if (data == null) {
                        bitmap = ImageTools.getBitmapFromFile(ImagePath.TAKE_PICTURE_PATH, 5);
                        // A timestamped file name gives each saved photo its own path, so a retake
                        // does not overwrite an earlier upload's file.
                        imagePath = ImagePath.IMAGE_PATH + System.currentTimeMillis() + ".jpg";
                        ImageTools.savePhotoToSDCard(bitmap, imagePath);
                        // The current order value ties this upload to the slot the chooser was
                        // opened for.
                        HttpRequestForResponse.upLoadImage(this, imagePath, order);

                        // The upload is given the saved file's path, so the bitmap can be freed
                        // right after saving.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    break;
                //相册
                case MyState.REQUEST_ALBUM:
                    if (data != null) {
                        Uri uri = data.getData();
                        // The album URI is turned into a file path so the same resize, save and
                        // upload steps as the camera branch can run.
                        String albumPath = Tools.getRealPathFromURI(uri, getActivity());
                        bitmap = ImageTools.getBitmapFromFile(albumPath, 5);
                        imagePath = ImagePath.IMAGE_PATH + System.currentTimeMillis() + ".jpg";
                        ImageTools.savePhotoToSDCard(bitmap, imagePath);
                        HttpRequestForResponse.upLoadImage(this, imagePath, order);

                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
