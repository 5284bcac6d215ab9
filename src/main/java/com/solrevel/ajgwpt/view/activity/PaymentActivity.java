/*
 * Shows the outcome of a payment for one order and sends the user back to the main screen.
 * initView reads the order, success flag, payment-type code and charge from the launching Intent,
 * and initData renders them through displayInfo. Each navigation click broadcasts refresh events,
 * opens the main activity with a tab key and closes this screen. showMsg shows a dialog that
 * reopens this activity with the chosen outcome.
 */
package com.solrevel.ajgwpt.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Order;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.EventBusUtil;
import com.solrevel.ajgwpt.model.util.UISkip;

public class PaymentActivity extends BaseViewActivity {

	@BindView(R.id.iv_payment_status)
	ImageView ivPaymentStatus;
	@BindView(R.id.tv_payment_status)
	TextView tvPaymentStatus;
	@BindView(R.id.iv_payment_des)
	TextView ivPaymentDes;
	@BindView(R.id.iv_payment_no)
	TextView ivPaymentNo;
	@BindView(R.id.iv_payment_style)
	TextView ivPaymentStyle;
	@BindView(R.id.iv_payment_number)
	TextView ivPaymentNumber;
	@BindView(R.id.iv_payment_name)
	TextView ivPaymentName;
	@BindView(R.id.iv_payment_money)
	TextView ivPaymentMoney;
	@BindView(R.id.tv_reset_pay)
	TextView tvResetPay;
	@BindView(R.id.tv_back_home)
	TextView tvBackHome;
	@BindView(R.id.lv_btn)
	LinearLayout lvBtn;
	@BindView(R.id.tv_shopping)
	TextView tvShopping;
	private Order order;
	/**
	 * Read from the "paySuccess" extra with a default of false, so a missing extra renders the
	 * failure layout.
	 */
	private boolean paySuccess;
	/**
	 * Values 1 and 2 each pick a payment-method label in displayInfo; 0 or any other value leaves
	 * that label as laid out.
	 */
	private int payType;
	/**
	 * Only passed on to the next PaymentActivity launch in showMsg.
	 */
	private String charge;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout id is set before super.onCreate, so it is already in place when the base
		// activity's creation runs.
		setContentLayout(R.layout.activity_payment);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		// displayInfo dereferences order without a null check, so the "order" extra must be
		// present.
		order = (Order) getIntent().getSerializableExtra("order");
		paySuccess = getIntent().getBooleanExtra("paySuccess", false);
		payType = getIntent().getIntExtra("payType", 0);
		charge = getIntent().getStringExtra("charge");
	}

	@Override
	public void initData() {

		displayInfo();

	}

	@Override
	public void initListener() {
		tvResetPay.setOnClickListener(this);
		tvBackHome.setOnClickListener(this);
		tvShopping.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// title_option is the right-hand title button, which displayInfo registers with this
			// activity as listener in both outcomes.
			case R.id.title_option:
				refresh();
				UISkip.skipToMainActivity(getActivity(),"order");
				finish();
				break;
			case R.id.tv_reset_pay:
				break;
			case R.id.tv_back_home:
				refresh();
				UISkip.skipToMainActivity(getActivity(),"");
				finish();
				break;
			case R.id.tv_shopping:
				refresh();
				UISkip.skipToMainActivity(getActivity(),"category");
				finish();
				break;
		}
		// Runs after every branch, including those that have already called finish().
		super.onClick(v);
	}

	private void refresh() {
		// Each post uses a new EventBusUtil with a Boolean payload; subscribers tell the two
		// events apart by their MyState type code.
		new EventBusUtil<Boolean>().post(MyState.refreshOrder,true);
		new EventBusUtil<Boolean>().post(MyState.refreshMine,true);
	}

	private void displayInfo() {
		// Success hides the lvBtn row and shows the shopping link, and failure does the reverse,
		// so exactly one of them is visible.
		if (paySuccess) {
			setTitle("支付成功");
			showTitleRightBt("完成", this);
			ivPaymentStatus.setImageResource(R.mipmap.ic_pay_success);
			tvPaymentStatus.setText("支付成功");
			ivPaymentDes.setText("我们将尽快安排发货");
			lvBtn.setVisibility(View.GONE);
			tvShopping.setVisibility(View.VISIBLE);
		} else {
			setTitle("支付失败");
			showTitleRightBt("完成", this);
			ivPaymentStatus.setImageResource(R.mipmap.ic_pay_fail);
			tvPaymentStatus.setText("支付失败");
			ivPaymentDes.setText("支付成功后我们将尽快发货");
			lvBtn.setVisibility(View.VISIBLE);
			tvShopping.setVisibility(View.GONE);
		}
		ivPaymentNo.setText(order.getOrdernumber());

		ivPaymentMoney.setText(order.getOrderprice());
		switch (payType) {
			case 1:
				ivPaymentStyle.setText("支付宝");
				break;
			case 2:
				ivPaymentStyle.setText("微信");
				break;
		}
	}

	/**
	 * title must be non-null because equals is called on it, and only the exact text "success"
	 * counts as success. The dialog can't be cancelled; OK relaunches this activity with the same
	 * order, payType and charge and the matching flag, then finishes this one.
	 */
	public void showMsg(final String title, String msg1, String msg2) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setCancelable(false);
		builder.setTitle("提示");
		if (title.equals("success")){
			builder.setMessage("支付成功");
		}else {
			builder.setMessage("支付失败");
		}
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (title.equals("success")){
					UISkip.skipToPaymentActivity(getActivity(), order, true, payType, charge);
					finish();
				}else {
					UISkip.skipToPaymentActivity(getActivity(), order, false, payType, charge);
					finish();
				}
			}
		});

		builder.create().show();
	}
}
