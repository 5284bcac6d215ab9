/*
 * Lets the user view and edit avatar, nickname and gender, then send the changes to the server.
 * The stored UserInfo is loaded once into userInfo, and each edit changes that object in place and
 * shows a save button in the title bar. Avatar images come back through onActivityResult, are
 * copied to a new file and uploaded, and dataBack code 1 writes the returned URL into userInfo.
 * Saving sends the update request with code 2, whose reply stores userInfo locally and closes the
 * screen.
 */
package com.solrevel.ajgwpt.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.myinterface.DataCallBack;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.ImagePath;
import com.solrevel.ajgwpt.model.util.ImageTools;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.dialog.GenderDialog;
import com.solrevel.ajgwpt.view.popupWindow.ChoosePhotoPopupWindow;

import java.util.List;

public class PersonMessageActivity extends BaseViewActivity {

	@BindView(R.id.activity_person_message)
	LinearLayout rootLl;
	@BindView(R.id.relativeLayout_avatar)
	RelativeLayout rlAvatar;
	@BindView(R.id.relativeLayout_nick_name)
	RelativeLayout rlNickName;
	@BindView(R.id.relativeLayout_user_sex)
	RelativeLayout rlUserSex;
	@BindView(R.id.image_avatar)
	ImageView imAvatar;
	@BindView(R.id.text_nick_name)
	TextView tvNickName;
	@BindView(R.id.text_user_sex)
	TextView tvUserSex;
	@BindView(R.id.text_user_phone)
	TextView tvUserPhone;
	@BindView(R.id.button_exit)
	Button btExit;
	/**
	 * Set to this activity in initView so the save listener can pass it to the update request as
	 * the receiver of the result.
	 */
	private DataCallBack callBack;
	private GenderDialog dialog;
	private Bitmap bitmap;
	private String imagePath;
	private UserInfo userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentLayout(R.layout.activity_person_message);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		setTitle("个人信息");
		callBack = this;
	}

	@Override
	public void initData() {
		displayUserInfo();
		// The dialog is created here, so initListener, which attaches its listener, depends on
		// initData having run first.
		dialog = new GenderDialog(getContext());
	}

	@Override
	public void initListener() {
		rlAvatar.setOnClickListener(this);
		rlNickName.setOnClickListener(this);
		rlUserSex.setOnClickListener(this);
		btExit.setOnClickListener(this);
		dialog.setDialogClickListener(new GenderDialog.DialogClickListener() {
			@Override
			public void selectMan() {
				tvUserSex.setText("男");
				// Gender codes are 0 for unset, 1 for male and 2 for female, the same values
				// displayUserInfo reads.
				userInfo.setSex(1);
				showTitleRightBt("保存", new myClick());

			}

			@Override
			public void selectWoman() {
				tvUserSex.setText("女");
				userInfo.setSex(2);
				showTitleRightBt("保存", new myClick());


			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Tapping the avatar row opens the photo sheet; results 1 and 2 below handle the image.
			case R.id.relativeLayout_avatar:
				new ChoosePhotoPopupWindow(getActivity()).showAtLocation(rootLl, Gravity.BOTTOM, 0, 0);
				break;
			case R.id.relativeLayout_nick_name:
				// Request code 100 is matched in onActivityResult, which reads the typed nickname
				// from the "result" extra.
				UISkip.skipToCommentInputActivity(getActivity(), "昵称", 100);
				break;
			case R.id.relativeLayout_user_sex:
				dialog.show();
				break;
			case R.id.button_exit:
				clearAllData();
				finish();
				break;

		}
		super.onClick(v);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case MyState.REQUEST_CAMERA:
					// The camera result is handled only when no Intent comes back; the picture is
					// then read from the fixed TAKE_PICTURE_PATH file.
					if (data == null) {
						bitmap = ImageTools.getBitmapFromFile(ImagePath.TAKE_PICTURE_PATH, 5);
						// The copy is named from the current millisecond count, so each pick
						// writes a new file under IMAGE_PATH.
						imagePath = ImagePath.IMAGE_PATH + System.currentTimeMillis() + ".jpg";
						ImageTools.savePhotoToSDCard(bitmap, imagePath);
						// The upload reply arrives in dataBack with code 1; until then userInfo
						// still holds the previous image URL.
						HttpRequestForResponse.upLoadImage(this, imagePath, 1);
						imAvatar.setImageBitmap(ImageTools.getRoundedBitmap(bitmap));
						showTitleRightBt("保存", new myClick());

						if (bitmap != null && !bitmap.isRecycled()) {
							bitmap.recycle();
						}
					}
					break;
				case MyState.REQUEST_ALBUM:
					if (data != null) {
						Uri uri = data.getData();
						String albumPath = Tools.getRealPathFromURI(uri, getActivity());
						bitmap = ImageTools.getBitmapFromFile(albumPath, 5);
						imagePath = ImagePath.IMAGE_PATH + System.currentTimeMillis() + ".jpg";
						ImageTools.savePhotoToSDCard(bitmap, imagePath);
						HttpRequestForResponse.upLoadImage(this, imagePath, 1);
						imAvatar.setImageBitmap(ImageTools.getRoundedBitmap(bitmap));

						showTitleRightBt("保存", new myClick());
						if (bitmap != null && !bitmap.isRecycled()) {
							bitmap.recycle();
						}
					}
					break;
				case 100:
					// Only RESULT_OK is checked, so the nickname screen must return an Intent that
					// carries "result".
					final String result = data.getStringExtra("result");
					tvNickName.setText(result);
					userInfo.setUsername(result);
					showTitleRightBt("保存", new myClick());
					break;
			}
		}
	}

	@Override
	public void dataBack(Object data, int order) {
		switch (order) {
			case 1:
				// The upload reply is read as a list of URLs, and only the first entry is kept as
				// the avatar URL.
				List<String> imageList = (List<String>) data;
				userInfo.setImgurl(imageList.get(0));
				break;
			case 2:
				// Code 2 means the update request has returned, so the edited userInfo is stored
				// locally before the screen closes.
				saveUserInfo(userInfo);
				showInfo("修改成功");
				finish();
				break;
		}
		// The base dataBack still runs for every code, after the handling above.
		super.dataBack(data, order);
	}

	private void displayUserInfo() {
		userInfo = getUserInfo();
		tvNickName.setText(userInfo.getUsername());
		tvUserPhone.setText(userInfo.getPhone());
		int sex = userInfo.getSex();
		switch (sex) {
			case 0:
				tvUserSex.setText("未设置");
				break;
			case 1:
				tvUserSex.setText("男");
				break;
			case 2:
				tvUserSex.setText("女");
				break;
		}

	}

	/**
	 * Save listener shown after any edit; it refuses to save while gender is still 0, so no update
	 * request goes out with an unset gender.
	 */
	class myClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (userInfo.getSex() == 0) {
				showInfo("请设置性别");
				return;
			}
			HttpRequestForResponse.upDateUserInfo(callBack, userInfo, 2);
		}
	}
}
