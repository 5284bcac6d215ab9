/*
 * Lets the user pick a province and then an entry below it, and returns the chosen Village to the
 * caller. Provinces load first with request code 1, and the first remaining one triggers a city
 * load with code 2. Tapping a province reloads cities for that province. The final choice arrives
 * as an EventBus message; it is tagged with the current province's name and returned through
 * setResult. The default-bus registration in initView is undone in onDestroy.
 */
package com.solrevel.ajgwpt.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.City;
import com.solrevel.ajgwpt.model.entity.Province;
import com.solrevel.ajgwpt.model.entity.Village;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.EventBusUtil;
import com.solrevel.ajgwpt.view.adapter.CityAdapter;
import com.solrevel.ajgwpt.view.adapter.ProvincesAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProvincesCityActivity extends BaseViewActivity implements ProvincesAdapter.AdapterClickListener {

	@BindView(R.id.list_tab)
	ListView lvProvince;
	@BindView(R.id.list_content)
	ListView lvCity;
	private List<Province> provinceList;
	private List<City> cityList;
	private ProvincesAdapter provinceAdapter;
	private CityAdapter cityAdapter;
	/**
	 * Set on every getCity call, so the returned Village carries the province whose cities were
	 * last requested.
	 */
	private Province currentProvince;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentLayout(R.layout.activity_provinces_city);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		EventBus.getDefault().register(this);
		setTitle("选择注册省市");
		provinceList = new ArrayList<>();
		cityList = new ArrayList<>();
		provinceAdapter = new ProvincesAdapter(getContext(), provinceList);
		cityAdapter = new CityAdapter(getContext(), cityList);
	}

	@Override
	public void initData() {
		// The adapters wrap the same list objects that dataBack refills, so clear, addAll and
		// notifyDataSetChanged are enough to refresh them.
		lvProvince.setAdapter(provinceAdapter);
		lvCity.setAdapter(cityAdapter);
		getProvince();
	}

	@Override
	public void initListener() {
		provinceAdapter.setAdapterClickListener(this);
	}

	@Override
	public void dataBack(Object data, int order) {
		switch (order) {
			case 1:
				String provinces = (String) data;
				Gson gson = new Gson();
				java.lang.reflect.Type type = new TypeToken<ArrayList<Province>>() {
				}.getType();
				List<Province> list = gson.fromJson(provinces, type);
				// The first parsed entry is dropped before display; remove(0) throws if the reply
				// is an empty list.
				list.remove(0);
				provinceList.clear();
				provinceList.addAll(list);
				provinceAdapter.notifyDataSetChanged();
				// With four parsed entries, three remain after the drop, and cities are requested
				// for the new first one.
				if (list.size() > 0) {
					getCity(list.get(0));
				}
				break;
			case 2:
				String cityString = (String) data;
				Gson cityGson = new Gson();
				java.lang.reflect.Type cityType = new TypeToken<ArrayList<City>>() {
				}.getType();
				List<City> cities = cityGson.fromJson(cityString, cityType);
				cityList.clear();
				cityList.addAll(cities);
				cityAdapter.notifyDataSetChanged();
				break;
		}
		super.dataBack(data, order);
	}

	private void getProvince() {
		// Level "1" with an empty parent id requests provinces; getCity uses level "2" with a
		// region id.
		HttpRequestForResponse.getArea(this, "1", "", 1);
	}

	private void getCity(Province province) {
		this.currentProvince= province;
		HttpRequestForResponse.getArea(this, "2", province.getRegion_id(), 2);
	}

	@Override
	public void onClick(Province province) {
		getCity(province);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void event(EventBusUtil.Message message) {
		// Other message types are ignored. currentProvince is set only after a city request, so
		// this path depends on the province list having loaded.
		if (message.getType() == MyState.village) {
			Village village = (Village) message.getData();
			village.setProvince(currentProvince.getRegion_name());
			Intent intent = new Intent();
			intent.putExtra("village",village);
			getActivity().setResult(RESULT_OK,intent);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
