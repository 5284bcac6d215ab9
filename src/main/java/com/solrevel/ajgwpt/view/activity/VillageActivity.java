/*
 * Fetches the villages under a county, lists their names, and on a tap posts the chosen village
 * carrying its city and county names, then closes. The city and county objects arrive as
 * serializable extras and are read once in initData; villageList and nameList are filled together
 * from each reply so that one list position indexes both.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.City;
import com.solrevel.ajgwpt.model.entity.County;
import com.solrevel.ajgwpt.model.entity.Village;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Last level of the region picker: the villages of the county in the "data" extra. The picked
 * village, with its city and county names, goes to ProvincesCityActivity as event 1005.
 */
public class VillageActivity extends BaseViewActivity implements AdapterView.OnItemClickListener {
    private ListView lvVillage;
    /**
     * Parallel to nameList: index i here is the village shown in row i.
     */
    private List<Village> villageList;
    private List<String> nameList;
    private ArrayAdapter<String> adapter;
    private City city;
    private County county;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_village);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("选择地区");
        lvVillage = findViewById(R.id.list_village);
        villageList = new ArrayList<>();
        nameList = new ArrayList<>();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, nameList);
    }

    @Override
    public void initData() {
        // Both extras must be present, because onItemClick reads their region names.
        city = (City) getIntent().getSerializableExtra("city");
        county = (County) getIntent().getSerializableExtra("county");
        lvVillage.setAdapter(adapter);
        // Level "3" with the county's region id asks for its villages.
        HttpRequestForResponse.getArea(this, "3", getIntent().getStringExtra("data"), 1);
    }

    @Override
    public void initListener() {
        lvVillage.setOnItemClickListener(this);
    }

    @Override
    public void dataBack(Object data, int order) {
        if (order == 1) {
            // The reply is a JSON string holding an array of villages, parsed into a typed list
            // through the TypeToken.
            List<Village> list = new Gson().fromJson((String) data, new TypeToken<ArrayList<Village>>() {
            }.getType());
            // Both lists are cleared before refilling, so a repeated reply replaces the rows
            // instead of doubling them.
            villageList.clear();
            villageList.addAll(list);
            nameList.clear();
            for (Village village : list) {
                nameList.add(village.getRegion_name());
            }
            adapter.notifyDataSetChanged();
        }
        super.dataBack(data, order);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: tapping the third row gives position 2, which picks villageList.get(2), the
        // village whose name fills that row.
        Village village = villageList.get(position);
        // The names are set on the village before it is posted so the receiver gets the full
        // region path in one object.
        village.setCity(city.getRegion_name());
        village.setCounty(county.getRegion_name());
        new EventBusUtil<Village>().post(MyState.village, village);
        finish();
    }
}
