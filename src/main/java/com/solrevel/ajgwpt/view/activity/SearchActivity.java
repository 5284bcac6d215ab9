/*
 * Shows and records keyword search history for either goods or orders, chosen by the "from" intent
 * extra, which picks both the preference key and the result screen. History is stored as a JSON
 * list of strings under that key. It is loaded into the list behind the adapter at start, appended
 * to when Enter submits a keyword, and erased by the clear button. Submitting a keyword or tapping
 * a history row opens the matching search result screen with that keyword.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseViewActivity implements SearchHistoryAdapter.AdapterClickListener {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.lv_history)
    ListView lvHistory;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    private SearchHistoryAdapter historyAdapter;
    /**
     * The same list instance handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<String> histories;
    private String from;
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_search);
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置布局
     */
    @Override
    public void initView() {
        hideTitleBar();

        // Only "goods" and "order" are handled; for any other value key stays null and no result
        // screen is opened.
        from = getIntent().getStringExtra("from");
        if (from.equals("goods")) {
            key = MyState.goods_Search;
            editSearch.setHint("请输入商品关键字");
        } else if (from.equals("order")) {
            key = MyState.order_Search;
            editSearch.setHint("请输入商品关键字");
        }
        histories = new ArrayList<>();
        historyAdapter = new SearchHistoryAdapter(getContext(), histories);
        lvHistory.setAdapter(historyAdapter);
    }

    /**
     * 初始化数据或加载数据
     */
    @Override
    public void initData() {

        getSearchHistoryByWhere();
    }

    /**
     * 设置监听器
     */
    @Override
    public void initListener() {
        tvClear.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        historyAdapter.setAdapterClickListener(this);
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on the ACTION_DOWN of Enter keeps one key press from submitting
                // twice; returning true consumes the event.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String keyword = editSearch.getText().toString().trim();
                    addSearchHistory(keyword);

                    if (from.equals("goods")) {

                        UISkip.skipToGoodsSearchResultActivity(getActivity(), keyword);
                    } else if (from.equals("order")) {
                        UISkip.skipToOrderSearchResultActivity(getActivity(), keyword);
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_clear:
                clearSearchHistory();
                break;
        }
        // super.onClick runs after the local cases, so the base class also sees every click.
        super.onClick(v);
    }

    /**
     * 根据key加载历史数据
     */
    private void getSearchHistoryByWhere() {
        // Gson returns null when nothing has been stored under the key, which is why the null
        // check guards the load.
        List<String> hisList = new Gson().fromJson(preferencesHelper.getString(key), new TypeToken<ArrayList<String>>() {
        }.getType());
        if (hisList != null) {
            histories.addAll(hisList);
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加关键字到历史数据
     */
    private void addSearchHistory(String keyword) {
        // The stored list is read fresh rather than taken from histories, so the saved JSON
        // decides duplicates: submitting "milk" twice leaves one entry, shown once and saved once.
        // New keywords go at the end.
        List<String> list = new Gson().fromJson(preferencesHelper.getString(key), new TypeToken<ArrayList<String>>() {
        }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        if (!list.contains(keyword)) {
            list.add(keyword);
            histories.add(keyword);
            historyAdapter.notifyDataSetChanged();
            preferencesHelper.put(key, new Gson().toJson(list));
        }
    }

    /**
     * 清除历史数据
     */
    private void clearSearchHistory() {
        // Storing null means the next load parses to null and starts from an empty list.
        preferencesHelper.put(key, null);
        histories.clear();
        historyAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(String keyWord) {
        if (from.equals("goods")) {

            UISkip.skipToGoodsSearchResultActivity(getActivity(), keyWord);
        } else if (from.equals("order")) {
            UISkip.skipToOrderSearchResultActivity(getActivity(), keyWord);

        }
    }
}
