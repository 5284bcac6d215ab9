/*
 * Gives every screen a shared frame. onCreate loads a base layout with a title bar, adds the
 * subclass's own layout below it and binds views with ButterKnife. It then calls initView,
 * initData and initListener in that order. Subclasses must call setContentLayout before
 * super.onCreate, because the layout id is read during that call. The title-bar helpers switch the
 * back arrow, left text, right text and right image, whose clicks default to this class's onClick.
 * Empty callback stubs let subclasses override only the list, text, network, dialog and slide
 * events they use, and preference helpers keep the logged-in user as JSON.
 */
package com.solrevel.ajgwpt.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.myinterface.DataCallBack;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.ActivityGroup;
import com.solrevel.ajgwpt.model.util.PreferencesHelper;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.view.definedView.SlideView;
import com.solrevel.ajgwpt.view.dialog.CommonDialog;

/**
 * 所有Activity 的父类
 */

public abstract class BaseViewActivity extends FragmentActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2, TextWatcher, DataCallBack, SlideView.OnSlideListener, CommonDialog.DialogClickListener{

    /**
     * Holds the title bar from the base layout and, after init, the subclass content added below
     * it.
     */
    private LinearLayout contentLayout;
    private RelativeLayout title_bar;
    private ImageView title_back;
    private TextView title_option;
    private TextView title;
    private TextView tvLeft;
    private ImageView imRight;
    private TextView tvRead;

    private  Context context;
    private LayoutInflater layoutInflater;
    /**
     * Zero until setContentLayout runs; init inflates whatever value it holds at that moment.
     */
    private int layoutId;
    private Activity activity;
    private LinearLayout.LayoutParams layoutParams;

    /**
     * Set in init and shared with subclasses; all the login helpers at the end of the class read
     * and write through it.
     */
    public PreferencesHelper preferencesHelper;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // context and activity both point at this instance, so getContext and getActivity work
        // from init onward; before onCreate they are null.
        context = this;
        activity= this;
        init();
    }

    private void init() {
        ActivityGroup.addActivity(this);
        preferencesHelper = PreferencesHelper.get(this);
        contentLayout = findViewById(R.id.content_layout);
        layoutInflater = LayoutInflater.from(this);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Title bar views are resolved before the subclass layout is added, so helpers such as
        // setTitle can already be used inside initView.
        initTitleBar();
        // Inflated with a null parent, so the MATCH_PARENT params given here set its size within
        // contentLayout.
        contentLayout.addView(layoutInflater.inflate(layoutId, null), layoutParams);
        // Binding has to follow the inflation so that subclass @BindView fields find their views
        // before initView uses them.
        ButterKnife.bind(this);
        // Fixed order of views, then data, then listeners. Subclasses such as BillActivity read
        // the user in initData before initListener starts the first load.
        initView();
        initData();
        initListener();
    }

    public  void initTitleBar(){
        title_bar = contentLayout.findViewById(R.id.title_bar);
        title_back = title_bar.findViewById(R.id.title_back);
        title_option = title_bar.findViewById(R.id.title_option);
        title = title_bar.findViewById(R.id.title_text);
        tvLeft = title_bar.findViewById(R.id.title_left);
        imRight = title_bar.findViewById(R.id.image_right);
        tvRead = title_bar.findViewById(R.id.text_unread_massage);

        // All four title views send clicks to onClick, where only the back arrow has a default
        // action. The others need a subclass override or a listener passed to a show helper.
        title.setOnClickListener(this);
        title_back.setOnClickListener(this);
        title_option.setOnClickListener(this);
        imRight.setOnClickListener(this);
    }

    @Override
    public void setTitle(int titleText){
        title.setText(getString(titleText));
    }

    /**
     * Resets the bar to a standard page: bar shown, right image and right text hidden, back arrow
     * visible.
     */
    public void setTitle(String titleTx){
        showTitleBar();
        hideImageRight();
        title_option.setVisibility(View.INVISIBLE);
        title.setText(titleTx);
        title_back.setVisibility(View.VISIBLE);
    }

    public void setTitleNoBack(String titleTx){
        showTitleBar();
        hideImageRight();
        title_option.setVisibility(View.INVISIBLE);
        title.setText(titleTx);
        // GONE removes the arrow from the layout, whereas hideTitleBackBt uses INVISIBLE and keeps
        // its space.
        title_back.setVisibility(View.GONE);
    }

    public void hideRead(){
        tvRead.setVisibility(View.GONE);
    }

    public void showRead(){
        tvRead.setVisibility(View.VISIBLE);
    }

    /**
     * Repaints the bar for a white background: gray back icon, and deep black for both the title
     * and the right text.
     */
    public void setTopBgWhite(){
        title_bar.setBackgroundColor(getResources().getColor(R.color.white));
        title_back.setImageDrawable(getResources().getDrawable(R.mipmap.ic_gray_back));
        title.setTextColor(getResources().getColor(R.color.text_color_deep_black));
        title_option.setTextColor(getResources().getColor(R.color.text_color_deep_black));
    }

    public void showTitleBar() {
        if (title_bar.getVisibility() != View.VISIBLE) {
            title_bar.setVisibility(View.VISIBLE);
        }
    }

    public void hideTitleBar(){
        if(title_bar.getVisibility()!=View.GONE){
            title_bar.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the back arrow with text. Clicks come to onClick, which does nothing for title_left
     * unless a subclass handles it.
     */
    public void showLeftText(String text){
        title_back.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(text);
        tvLeft.setOnClickListener(this);
    }

    public void showLeftText(String text,View.OnClickListener btClickListener){
        title_back.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(text);
        tvLeft.setOnClickListener(btClickListener);
    }

    public void hideTitleBackBt() {
        title_back.setVisibility(View.INVISIBLE);
    }

    public void hideTitleRight() {
        title_option.setVisibility(View.INVISIBLE);
    }

    public void hideImageRight(){
        imRight.setVisibility(View.GONE);
    }

    /**
     * Sets no listener, so clicks still reach onClick through initTitleBar unless an earlier call
     * replaced it.
     */
    public void showTitleRightBt(int titleText) {
        title_option.setText(getString(titleText));
        title_option.setVisibility(View.VISIBLE);
    }

    /**
     * The right text and the right image share one slot; showing one here hides the other.
     */
    public void showTitleRightBt(String btText, View.OnClickListener btClickListener) {
        title_option.setText(btText);
        title_option.setVisibility(View.VISIBLE);
        imRight.setVisibility(View.GONE);
        title_option.setOnClickListener(btClickListener);
    }

    public void showImageRight(int icon, View.OnClickListener btClickListener){
        title_option.setVisibility(View.GONE);
        imRight.setImageDrawable(  getContext().getResources().getDrawable(icon) );
        imRight.setVisibility(View.VISIBLE);
        imRight.setOnClickListener(btClickListener);
    }

    /**
     * Keeps whatever listener imRight already has, which is this activity by default.
     */
    public void showImageRight(int icon){
        title_option.setVisibility(View.GONE);
        imRight.setImageDrawable(  getContext().getResources().getDrawable(icon) );
        imRight.setVisibility(View.VISIBLE);
    }

    /**
     * Must run before super.onCreate, since init inflates this id during that call; BillActivity,
     * for example, passes R.layout.activity_bill first.
     */
    public void setContentLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public void showInfo(String info) {
        Tools.ShowInfo(getContext(), info);
    }

    public void startNewActivity(Class<?> name) {
        startActivity(new Intent(this, name));

    }

    public void startNewActivity(Class<?> name, String data) {
        Intent intent = new Intent(this, name);
        // Receivers read the value with getStringExtra("data").
        intent.putExtra("data", data);
        startActivity(intent);
    }

    public void startNewActivityForResult(Class<?> name, int requestCode) {
        startActivityForResult(new Intent(this, name), requestCode);
    }

    /**
     * Empty defaults for the pull-to-refresh, text, data, dialog and slide callbacks. Subclasses
     * override what they need and call super.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {


    }

    @Override
    public void onClick(View v) {
        // Only the back arrow has a default action here; subclasses call super.onClick to keep it.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;

            default:
                break;
        }


    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void solve(String result) {

    }

    @Override
    public void dataBack(Object data, int order) {

    }

    @Override
    public void errorBack(String error) {

    }

    @Override
    public void finishBack() {

    }


    @Override
    public void sure() {

    }

    @Override
    public void cancel() {

    }

    public String getPhone(){
        return preferencesHelper.getString(MyState.OnLine_phone);
    }

    public UserInfo getUserInfo() {
        // Deserialises the stored JSON on every call and returns a fresh object, so changes to it
        // persist only through saveUserInfo.
        return new Gson().fromJson(preferencesHelper.getString(MyState.UserInfo_Key), UserInfo.class);
    }

    public void saveUserInfo(UserInfo userInfo) {
        preferencesHelper.put(MyState.UserInfo_Key, new Gson().toJson(userInfo));
    }

    public void useThirdLogin(boolean use){
        if(use){
            // This exact literal must match the one isThirdLogin compares against.
            preferencesHelper.put(MyState.Login_Way_Key,"thrid");
        }
        else {
            preferencesHelper.put(MyState.Login_Way_Key,"");
        }
    }

    /**
     * Logs out by blanking the stored user JSON, the login way and the phone.
     */
    public void clearAllData(){
        preferencesHelper.put(MyState.UserInfo_Key,"");
        preferencesHelper.put(MyState.Login_Way_Key,"");
        preferencesHelper.put(MyState.UserInfo_Key,"");
        preferencesHelper.put(MyState.OnLine_phone,"");
    }

    public Boolean isLogin(){
        // Counts as logged in whenever the stored user JSON yields a non-null object.
        UserInfo info = new Gson().fromJson(preferencesHelper.getString(MyState.UserInfo_Key), UserInfo.class);

        if(info == null){
            return false;
        }
        else {
            return true;
        }
    }

    public Boolean isThirdLogin(){
        String loginWay = preferencesHelper.getString(MyState.Login_Way_Key);

        // Empty or unset means a normal login; only the exact "thrid" marker counts as
        // third-party.
        if(TextUtils.isEmpty(loginWay)){
            return false;
        }
        else if(loginWay.equals("thrid")){
            return true;

        }
        else {
            return false;
        }

    }

    @Override
    public void onSlide(View view, int status) {

    }

}
