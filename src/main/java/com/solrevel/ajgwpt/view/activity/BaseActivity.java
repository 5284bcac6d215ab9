/*
 * Base screen that onCreate builds from a shared frame layout. It adds the activity to
 * ActivityGroup, inflates the subclass's getLayout() into the content area and binds ButterKnife
 * fields. It then calls initView, initData and initListener in that order, so views are bound
 * before any of them runs. It also offers title bar helpers, toast messages and a back button that
 * finishes the activity.
 */
package com.solrevel.ajgwpt.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.util.ActivityGroup;
import com.solrevel.ajgwpt.model.util.Tools;

public abstract class  BaseActivity extends FragmentActivity implements View.OnClickListener{

    private Context context;
    private Activity activity;
    private Handler handler;
    private int layoutId;
    private LayoutInflater layoutInflater;
    private LinearLayout contentLayout;
    private LinearLayout.LayoutParams layoutParams;
    private RelativeLayout title_bar;
    private TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        init();
    }

    /**
     * 初始化应用程序、UI视图、业务逻辑
     *
     */
    private void init()
    {
        context=this;
        activity = this;
        handler=new Handler();
        ActivityGroup.addActivity(this);
        contentLayout = findViewById(R.id.content_layout);
        layoutInflater=LayoutInflater.from(this);
        layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Runs before the subclass layout is added, so title_bar is looked up among the frame's
        // own children.
        initTitleBar();
        // The layout is inflated with a null parent and explicit match-parent params, so it fills
        // the content area.
        contentLayout.addView(layoutInflater.inflate(getLayout(), null), layoutParams);
        // Binding must follow inflation, or the subclass's @BindView ids would not be found.
        ButterKnife.bind(this);
        this.initView();
        initData();
        initListener();
    }

    public void initTitleBar(){
        title_bar= contentLayout.findViewById(R.id.title_bar);
        tvTitle= findViewById(R.id.title_text);

    }

    protected abstract int getLayout();


    /**
     * 初始化界面控件
     */
    public abstract void initView();
    /**
     * 初始化变量
     */
    public abstract void initData();

    /**
     * 初始化点击监听器
     */
    public abstract void initListener();

    @Override
    public void setTitle(int resId) {
        // Unlike setTitle(String), this does not make a hidden title bar visible.
        tvTitle.setText(getString(resId));
    }

    public void setTitle(String titleTx){
        showTitleBar();
        tvTitle.setText(titleTx);
    }

    public void showTitleBar(){
        if (title_bar.getVisibility()!= View.VISIBLE)
        {
            title_bar.setVisibility(View.VISIBLE);
        }
    }

    public void hideTitleBar(){
        if (title_bar.getVisibility()!= View.GONE)
        {
            title_bar.setVisibility(View.GONE);
        }
    }

    public void setTopBarBgColor(int color){
        // color is a resource id, resolved through the activity's resources.
        title_bar.setBackgroundColor(getActivity().getResources().getColor(color));
    }

    /**
     * 显示文字消息
     */
    public void showInfo(String info){
        Tools.ShowInfo(this,info);
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity(){
        return activity;
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled here; subclasses pass their clicks up so this still
        // fires.
        if(v.getId()==R.id.img_back){
            finish();
        }
    }



    // ******************* 数据回调接口 ******************* //
    /**
     * 向UI线程回调数据和执行UI操作
     */
    public void dataBackUI(Object data,int order) {


    }

    public void finishBackUI() {
    }

    public void onXRefresh(){

    }

    public void onXLoadMore(){

    }
}
