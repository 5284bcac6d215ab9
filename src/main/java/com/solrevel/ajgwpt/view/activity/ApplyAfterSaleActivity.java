/*
 * Lets a user file an after-sale request for an order passed in the intent: pick preset reason
 * tags, type a detailed reason, and attach photos from the album or camera. Each new photo is
 * saved to a timestamped file, shown as a thumbnail at the front of the grid and uploaded with
 * reply code 1. The paths that come back collect in imageList. Submitting joins tags, text and
 * paths into one request with reply code 2. On success, dataBack leaves the screen in a way chosen
 * by the "from" extra.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Order;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.ActivityGroup;
import com.solrevel.ajgwpt.model.util.EventBusUtil;
import com.solrevel.ajgwpt.model.util.ImagePath;
import com.solrevel.ajgwpt.model.util.ImageTools;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.adapter.LabelAdapter;
import com.solrevel.ajgwpt.view.adapter.PhotoAdapter;
import com.solrevel.ajgwpt.view.definedView.ShowAllGridView;
import com.solrevel.ajgwpt.view.dialog.CallDialog;
import com.solrevel.ajgwpt.view.popupWindow.ChoosePhotoPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApplyAfterSaleActivity extends BaseViewActivity implements PhotoAdapter.AdapterListener {
    @BindView(R.id.re_root)
    RelativeLayout rootLl;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.gv_tag)
    ShowAllGridView gvTag;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.all_images)
    ShowAllGridView gvImages;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    private LabelAdapter labelAdapter;
    private PhotoAdapter photoAdapter;
    private UserInfo userInfo;
    /**
     * Preset reason labels from the sale_after_reason string array; initView replaces the list
     * with the fixed-size Arrays.asList view.
     */
    private List<String> tagList;
    /**
     * Thumbnails shown by the photo grid; it starts with only the add icon, and photos are
     * inserted at index 0 so the icon stays last.
     */
    private List<Bitmap> bitmapList;
    /**
     * Paths returned by the server for uploaded photos, comma-joined into the photo field on
     * submit.
     */
    private List<String> imageList;
    /**
     * Full image decoded from the latest pick; it is recycled once its thumbnail is added and the
     * upload has been started.
     */
    private Bitmap bitmap;
    private ChoosePhotoPopupWindow popupWindow;
    private String imagePath;
    private Order order;
    /**
     * Caller tag from the intent; "order" and "searchOrder" choose what happens after a successful
     * submit.
     */
    private String from;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the layout is set before the superclass's onCreate runs.
        setContentLayout(R.layout.activity_apply_after_sale);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("售后申请");
        tagList = new ArrayList<>();
        order= (Order) getIntent().getSerializableExtra("order");
        from=getIntent().getStringExtra("from");
        String[] array = getResources().getStringArray(R.array.sale_after_reason);
        tagList = Arrays.asList(array);
        labelAdapter = new LabelAdapter(getContext(), tagList);
        gvTag.setAdapter(labelAdapter);

        bitmapList = new ArrayList<>();
        imageList = new ArrayList<>();
        // At first the add icon is the only item in the photo grid.
        bitmapList.add(Tools.getBitMap(this, R.mipmap.ic_add_sale_after));
        // The adapter is given both lists, so changes made here show after notifyDataSetChanged.
        photoAdapter = new PhotoAdapter(getContext(), bitmapList, imageList);
    }

    @Override
    public void initData() {
        userInfo = getUserInfo();
        gvImages.setAdapter(photoAdapter);
    }

    @Override
    public void initListener() {
        tvCall.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
        photoAdapter.setAdapterListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_call://联系平台
                CallDialog callDialog = new CallDialog(getActivity());
                callDialog.setPhone(getPhone());
                callDialog.show();
                break;
            case R.id.bt_submit://提交
                String reasonContent = editContent.getText().toString();
                if (TextUtils.isEmpty(reasonContent)) {
                    showInfo("请填写原因");
                    return;
                }
                // Each selected tag gets a trailing "、": tags A and B with text x give
                // "A、B、详细原因x". With no tag selected, the reason starts with 详细原因.
                List<String> list = labelAdapter.getSelectedList();
                StringBuffer labels = new StringBuffer();
                for (String label : list) {
                    labels.append(label + "、");
                }
                String reason=labels.toString()+"详细原因"+reasonContent;
                StringBuffer photo = new StringBuffer();
                // Paths are comma-joined with no trailing comma: ["a","b"] gives "a,b", and no
                // uploads give an empty string.
                for (int i = 0; i < imageList.size(); i++) {
                    if (i == imageList.size() - 1) {
                        photo.append(imageList.get(i));
                    } else {
                        photo.append(imageList.get(i) + ",");
                    }
                }
                // Reply code 2 routes the success to dataBack. The order must have arrived in the
                // intent under "order".
                HttpRequestForResponse.applyAfterSale(this,userInfo.getId(),reason,photo.toString(),order.getId(),2);
                break;
        }
        // Passes the click on to the superclass so its own handling still runs.
        super.onClick(v);
    }

    @Override
    public void setPopupWindow() {
        // Shows the photo source picker anchored to the bottom of the root layout.
        popupWindow = new ChoosePhotoPopupWindow((Activity) getContext());
        popupWindow.showAtLocation(rootLl, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case MyState.REQUEST_ALBUM://相册
                    // The album result carries the picked image's URI, which is resolved to a file
                    // path before decoding.
                    if (data != null) {
                        Uri uri = data.getData();
                        String albumPath = Tools.getRealPathFromURI(uri, getActivity());
                        bitmap = ImageTools.getBitmapFromFile(albumPath, 5);
                        // The copy is saved under a millisecond timestamp name, so each pick gets
                        // its own file.
                        imagePath = ImagePath.IMAGE_PATH + System.currentTimeMillis() + ".jpg";
                        ImageTools.savePhotoToSDCard(bitmap, imagePath);
                        bitmapList.add(0, ImageTools.getBitmap(bitmap));
                        photoAdapter.notifyDataSetChanged();
                        // Upload reply code 1; dataBack adds the returned paths to imageList.
                        HttpRequestForResponse.upLoadImage(this, imagePath, 1);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    break;
                case MyState.REQUEST_CAMERA://拍摄
                    // The camera branch runs only when no data comes back, and reads the picture
                    // from the fixed TAKE_PICTURE_PATH file.
                    if (data == null) {
                        bitmap = ImageTools.getBitmapFromFile(ImagePath.TAKE_PICTURE_PATH, 5);
                        imagePath = ImagePath.IMAGE_PATH + System.currentTimeMillis() + ".jpg";
                        ImageTools.savePhotoToSDCard(bitmap, imagePath);
                        bitmapList.add(0, ImageTools.getBitmap(bitmap));
                        photoAdapter.notifyDataSetChanged();
                        HttpRequestForResponse.upLoadImage(this, imagePath, 1);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void dataBack(Object data, int order) {
        // The order codes match those passed to the upload (1) and submit (2) requests.
        switch (order){
            case 1:
                // Case 1 is an upload reply: its paths go first, as the newest thumbnail does, and
                // are later sent as the photo field on submit.
                List<String> list= (List<String>) data;
                imageList.addAll(0, list);
                break;
            case 2:
                showInfo("申请售后成功");
                // From "order", all tracked activities are finished and the main activity is
                // opened with "order". From "searchOrder", a refreshOrder event is posted instead.
                // Other callers just finish.
                if(from.equals("order")){
                    ActivityGroup.removeActivity(this);
                    ActivityGroup.finishAllActivity();
                    UISkip.skipToMainActivity(getActivity(),"order");
                }else if(from.equals("searchOrder")){
                    new EventBusUtil<Boolean>().post(MyState.refreshOrder,true);
                }
                finish();
                break;
        }

        super.dataBack(data, order);
    }
}
