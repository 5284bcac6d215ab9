/*
 * Builds and submits a review for the goods of an order: a text body, an overall grade from three
 * radio buttons, three star ratings and optional photos. A picked or captured photo is scaled,
 * saved under a new timestamped path and shown as a thumbnail in the grid. It is then uploaded
 * with request tag 1, and the returned paths are collected in imageList. On submit the input is
 * checked, the uploaded paths are joined with commas and a Comment is filled from the first goods
 * item, then sent with tag 2. dataBack routes each server reply by that tag.
 */
package com.solrevel.ajgwpt.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Comment;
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
import com.solrevel.ajgwpt.view.adapter.OrderGoodsAdapter;
import com.solrevel.ajgwpt.view.adapter.PhotoAdapter;
import com.solrevel.ajgwpt.view.definedView.RatingBar;
import com.solrevel.ajgwpt.view.definedView.ShowAllGridView;
import com.solrevel.ajgwpt.view.definedView.ShowAllListView;
import com.solrevel.ajgwpt.view.popupWindow.ChoosePhotoPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to the three grade buttons itself, and registers with the photo adapter so the photo
 * grid can call back into this activity.
 */
public class PublishCommentActivity extends BaseViewActivity implements CompoundButton.OnCheckedChangeListener, PhotoAdapter.AdapterListener {

    @BindView(R.id.re_root)
    RelativeLayout rootLl;
    @BindView(R.id.lv_goods_list)
    ShowAllListView lvGoodsList;
    @BindView(R.id.edit_my_commit)
    EditText editComment;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;
    @BindView(R.id.all_images)
    ShowAllGridView gvImages;
    @BindView(R.id.rb_goods)
    RadioButton rbGood;
    @BindView(R.id.rb_middle)
    RadioButton rbMiddle;
    @BindView(R.id.rb_bad)
    RadioButton rbBad;
    @BindView(R.id.rb_describe)
    RatingBar rbDescribe;
    @BindView(R.id.rb_logistics)
    RatingBar rbLogistics;
    @BindView(R.id.rb_service)
    RatingBar rbService;
    @BindView(R.id.bt_submit_comment)
    Button btSubmit;

    //用户信息
    private UserInfo userInfo;
    //当前处理的图片
    private Bitmap bitmap;
    /**
     * Save location of the photo being handled now; it gets a fresh timestamped name on each pick
     * and is the file that is uploaded.
     */
    private String imagePath;
    //照片适配器
    private PhotoAdapter adapter;
    //商品适配器
    private OrderGoodsAdapter goodsAdapter;
    /**
     * Goods passed in by the caller; only the first item supplies the goods and order ids sent
     * with the review.
     */
    private List<Order.OrderGoods> goodsList;
    //照片地址集合
    private List<String> imageList;
    /**
     * Thumbnails shown in the grid; it starts with the add-photo icon, and new photos are inserted
     * at index 0, so the icon stays last.
     */
    private List<Bitmap> bitmapList;
    //发表评价情况
    private int commentCode = 0;

    //评价信息
    private Comment comment;

    private ChoosePhotoPopupWindow popupWindow;
    //跳转来源
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_publish_comment);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("发表评论");
        userInfo = getUserInfo();
        comment = new Comment();
        from = getIntent().getStringExtra("from");
        // Unchecked cast; the caller must put a serializable list of Order.OrderGoods under
        // "goodsList".
        goodsList = (List<Order.OrderGoods>) getIntent().getSerializableExtra("goodsList");
        goodsAdapter = new OrderGoodsAdapter(getContext(), goodsList);
        bitmapList = new ArrayList<>();
        imageList = new ArrayList<>();
        bitmapList.add(Tools.getBitMap(this, R.mipmap.ic_add_photo));
        // The adapter is given both lists, so thumbnails added here appear after
        // notifyDataSetChanged.
        adapter = new PhotoAdapter(getContext(), bitmapList, imageList);
    }

    @Override
    public void initData() {
        lvGoodsList.setAdapter(goodsAdapter);
        gvImages.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        btSubmit.setOnClickListener(this);
        rbGood.setOnCheckedChangeListener(this);
        rbMiddle.setOnCheckedChangeListener(this);
        rbBad.setOnCheckedChangeListener(this);
        // The activity itself is the text watcher, so afterTextChanged below keeps the character
        // counter current.
        editComment.addTextChangedListener(this);
        adapter.setAdapterListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit_comment:
                // Trimmed, so text that is only spaces counts as empty and is refused.
                String commentContent = editComment.getText().toString().trim();
                if (TextUtils.isEmpty(commentContent)) {
                    showInfo("请输入评价内容");
                    return;
                }
                if (commentCode == 0) {
                    showInfo("请选择评价类型");
                    return;
                }
                // Joins the uploaded paths with commas and no trailing comma, e.g. ["a.jpg",
                // "b.jpg"] gives "a.jpg,b.jpg"; with no photos the field is "".
                StringBuffer photo = new StringBuffer();
                for (int i = 0; i < imageList.size(); i++) {
                    if (i == imageList.size() - 1)
                        photo.append(imageList.get(i));
                    else
                        photo.append(imageList.get(i) + ",");
                }
                //组装评价
                comment.setGoodsid(String.valueOf(goodsList.get(0).getOrder_goods_id()));
                // The grade is sent as text, e.g. "5" when the good button is checked.
                comment.setOverall(String.valueOf(commentCode));
                // The star counts of the three rating bars are also sent as strings.
                comment.setMass(String.valueOf(rbDescribe.getStar()));
                comment.setCustomer_service(String.valueOf(rbService.getStar()));
                comment.setDelivery_service(String.valueOf(rbLogistics.getStar()));
                comment.setContent(commentContent);
                comment.setPhoto(photo.toString());
                // The comment id is the order id of the first goods item, not a goods id.
                comment.setId(String.valueOf(goodsList.get(0).getOrder_id()));

                // Tag 2 makes dataBack treat the reply as a successful submission.
                HttpRequestForResponse.commentGoods(this, userInfo.getId(), comment, 2);
                break;
        }
        // Runs after the submit handling; the early returns on bad input skip it.
        super.onClick(v);
    }

    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1:
                // Reply to a photo upload: a list of stored paths.
                List<String> list = (List<String>) data;
                // The newest path goes first, as the newest thumbnail does.
                imageList.addAll(0, list);
                break;
            case 2:
                showInfo("评价成功");
                // When opened from "order", all activities are closed and the main screen is shown
                // on its order tab. From "searchOrder", a refresh event is posted instead. Any
                // other source just finishes.
                if (from.equals("order")) {
                    ActivityGroup.removeActivity(this);
                    ActivityGroup.finishAllActivity();
                    UISkip.skipToMainActivity(getActivity(), "order");
                } else if (from.equals("searchOrder")) {
                    new EventBusUtil<>().post(MyState.refreshOrder, true);
                }
                finish();
                break;

        }
        super.dataBack(data, order);
    }

    /**
     * 单选按钮被选中
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events are ignored, so when the choice moves only the newly checked button
        // sets the grade.
        if (!isChecked) {
            return;
        }
        if (buttonView == rbGood) {
            commentCode = 5;
        } else if (buttonView == rbMiddle) {
            commentCode = 4;
        } else if (buttonView == rbBad) {
            commentCode = 3;
        }
    }

    /**
     * 监听输入字符长度
     */
    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // Counts the trimmed length, e.g. "  ab " shows "2/500" and "   " shows "0/500".
        if (!TextUtils.isEmpty(s.toString())) {
            tvInputNumber.setText(s.toString().trim().length() + "/500");
        } else {
            tvInputNumber.setText("0/500");
        }
    }


    @Override
    public void setPopupWindow() {
        // Shows the photo chooser anchored to the bottom of the root layout.
        popupWindow = new ChoosePhotoPopupWindow((Activity) getContext());
        popupWindow.showAtLocation(rootLl, Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //拍照
                case MyState.REQUEST_CAMERA:
                    // The camera case runs only when no result Intent comes back; the photo is
                    // then read from the fixed capture path.
                    if (data == null) {
                        bitmap = ImageTools.getBitmapFromFile(ImagePath.TAKE_PICTURE_PATH, 5);
                        // The timestamped name keeps each saved copy separate from earlier ones.
                        imagePath = ImagePath.IMAGE_PATH + System.currentTimeMillis() + ".jpg";
                        ImageTools.savePhotoToSDCard(bitmap, imagePath);
                        // Inserted at 0, ahead of the earlier photos and the add icon.
                        bitmapList.add(0, ImageTools.getBitmap(bitmap));
                        adapter.notifyDataSetChanged();
                        // Tag 1 makes dataBack add the returned paths to imageList.
                        HttpRequestForResponse.upLoadImage(this, imagePath, 1);
                        // The working bitmap is recycled once it has been saved and passed to
                        // ImageTools.getBitmap; the field itself is not cleared.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    break;

                //相册选择
                case MyState.REQUEST_ALBUM:
                    // The album case needs the result Intent: its content Uri is turned into a
                    // file path, then handled as in the camera case.
                    if (data != null) {
                        Uri uri = data.getData();
                        String path = Tools.getRealPathFromURI(uri, getActivity());
                        bitmap = ImageTools.getBitmapFromFile(path, 5);
                        imagePath = ImagePath.IMAGE_PATH + System.currentTimeMillis() + ".jpg";
                        ImageTools.savePhotoToSDCard(bitmap, imagePath);
                        bitmapList.add(0, ImageTools.getBitmap(bitmap));
                        adapter.notifyDataSetChanged();
                        HttpRequestForResponse.upLoadImage(this, imagePath, 1);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    break;
            }
        }
    }


}
