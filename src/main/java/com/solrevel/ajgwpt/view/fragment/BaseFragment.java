/*
 * A base for the app's fragments that inflates the layout once, binds ButterKnife views and runs
 * the subclass setup hooks in a fixed order. It gives empty defaults for the click,
 * pull-to-refresh, text-watch, slide and network-callback interfaces, so subclasses override only
 * what they use. It also reads and writes the stored phone, user info and login way through
 * PreferencesHelper.
 */
package com.solrevel.ajgwpt.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.myinterface.DataCallBack;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.PreferencesHelper;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.view.definedView.SlideView;

public abstract class BaseFragment extends Fragment implements View.OnClickListener ,PullToRefreshBase.OnRefreshListener2,TextWatcher, SlideView.OnSlideListener,DataCallBack{
    private Context context;
    private View view;
    private LayoutInflater mInflater;

    /**
     * Set in onCreateView, so the account helpers below work only after the view has been created.
     */
    public PreferencesHelper preferencesHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached: on later calls the same inflated view is returned, and initView,
        // initData and initListener do not run again.
        if (view == null) {
            context = getActivity();
            mInflater = LayoutInflater.from(context);
            // Inflated with a null parent, so the view is not attached here and container layout
            // params are not applied; the returned view is attached by the fragment framework.
            view = inflater.inflate(getLayout(), null);
            preferencesHelper = PreferencesHelper.get(context);
            //注册注解
            ButterKnife.bind(this, view);
            // Hooks run after binding so subclasses can use their @BindView fields, and initView
            // comes before initData, which may rely on adapters created in initView.
            initView(view);
            initData();
            initListener();
        }
        return view;
    }

    protected abstract int getLayout();

    protected abstract void initView(View v);

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void onMyOnclick(View v);

    @Override
    public void onClick(View v) {
        onMyOnclick(v);
    }

    protected void showInfo(String infoStr) {
        Tools.ShowInfo(context, infoStr);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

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

    public void startNewActivity(Class<?> aClass) {
        startActivity(new Intent(getActivity(), aClass));
    }

    @Override
    public void onSlide(View view, int status) {

    }

    @Override
    public void solve(String result) {

    }

    @Override
    public void dataBack(Object data, int order) {

    }

    @Override
    public void errorBack(String msg) {

    }

    @Override
    public void finishBack() {

    }


    public String getPhone() {
        return preferencesHelper.getString(MyState.OnLine_phone);
    }

    /**
     * Parses the JSON stored under UserInfo_Key into a new UserInfo on each call; the result is
     * null if Gson finds no JSON value.
     */
    public UserInfo getUserInfo() {
        return new Gson().fromJson(preferencesHelper.getString(MyState.UserInfo_Key), UserInfo.class);
    }

    public void saveUserInfo(String data) {
        preferencesHelper.put(MyState.UserInfo_Key, data);
    }

    /**
     * Counts the user as logged in whenever the stored user info parses to a non-null object; none
     * of its fields are checked.
     */
    public Boolean isLogin() {
        UserInfo userInfo = new Gson().fromJson(preferencesHelper.getString(MyState.UserInfo_Key), UserInfo.class);
        if (userInfo == null) {
            return false;
        }
        return true;
    }

    /**
     * True only when the stored login way equals the literal "thrid"; an empty or missing value
     * gives false.
     */
    public Boolean isThirdLogin(){
        String loginWay = preferencesHelper.getString(MyState.Login_Way_Key);
        if(!TextUtils.isEmpty(loginWay) && loginWay.equals("thrid")){
            return true;
        }else {
            return false;
        }
    }

}
