/*
 * Lets the user pick service districts in three linked columns: province, city and district. The
 * presenter's getDistrictRange reply arrives in setMyDistrict, which loads the full area tree from
 * the asset file area.json and marks the saved ids as chosen. All three adapters show objects from
 * that one AreaBean tree, so the chosen flags set by any column are what getChosenAreas later
 * reads. Provinces and the open city are single-choice, while districts are multi-choice with an
 * added "whole city" row. Saving builds a payload from the flags and hands it to the presenter,
 * and saveSuccess closes the screen.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.mine.adapter.DistrictItem;
import com.zalnenor.tjxs.biz.mine.adapter.DistrictPCItem;
import com.zalnenor.tjxs.event.RefreshUserInfoEvent;
import com.zalnenor.tjxs.http.model.requestparam.SaveDistrictParam;
import com.zalnenor.tjxs.http.model.response.DistrictResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.AreaBean;
import com.zalnenor.tjxs.presenter.contract.DistrictContract;
import com.zalnenor.tjxs.presenter.impl.DistrictPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.JsonUtils;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DistrictActivity extends BaseActivity implements DistrictContract.View {
    /**
     * Id of the synthetic "whole city" row; setDistrictData checks row 0 for it to avoid inserting
     * it twice, and getChosenAreas leaves it out of the payload.
     */
    private static final int ID_ALL = -1;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.rv_province)
    RecyclerView rvProvince;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.rv_distinct)
    RecyclerView rvDistinct;

    /**
     * Province and city adapters track one single-chosen position each, while the district adapter
     * relies only on each item's chosen flag.
     */
    private RVAdapter<AreaBean> provinceAdapter;
    private RVAdapter<AreaBean> cityAdapter;
    private RVAdapter<AreaBean> districtAdapter;

    @Inject
    DistrictPresenterImpl mDistrictPresenterImpl;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DistrictActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_distinct;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Attaching here routes the presenter callbacks setMyDistrict, saveSuccess and showError
        // to this activity until onDestroyActivity detaches it.
        mDistrictPresenterImpl.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.improve_distinct);
        tvTopRight.setText(R.string.sure);
        initRvProvince();
        initRvCity();
        initRvDistrict();
        // The loading dialog is dismissed by setMyDistrict on success or by showError on failure.
        showLoadingDialog();
        // The adapters are created first because setMyDistrict fills them when the reply arrives.
        mDistrictPresenterImpl.getDistrictRange();
    }

    private void initRvProvince() {
        rvProvince.setLayoutManager(new LinearLayoutManager(this));
        provinceAdapter = new RVAdapter<>(new DistrictPCItem());
        rvProvince.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, final int position) {
                int chosenPosition = provinceAdapter.getSingleChosenPosition();
                // Switching to another province clears the old province's picks in
                // onProvinceItemClick, so confirmation is asked only when that would discard a
                // chosen district; clicking the open province again does nothing.
                if (chosenPosition != position && hasChosenDistrict()) {
                    showConfirmDialog(position);
                } else {
                    onProvinceItemClick(position);
                }
            }
        });
    }

    /**
     * True when a chosen city under the open province holds a chosen district other than the
     * "whole city" row; it reuses getChosenAreas, which drops cities without such districts.
     */
    private boolean hasChosenDistrict() {
        List<SaveDistrictParam.MyAreaBean> chosenAreas = getChosenAreas();
        for (SaveDistrictParam.MyAreaBean bean : chosenAreas) {
            for (SaveDistrictParam.MyAreaBean child : bean.getChildren()) {
                List<SaveDistrictParam.MyAreaBean> children = child.getChildren();
                if (children.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showConfirmDialog(final int pos) {
        DialogMgr.with(this)
                .setType(1)
                .setTitle(getString(R.string.change_province_tips))
                .setPositive(getString(R.string.sure))
                .setNegative(getString(R.string.cancel))
                .setTouchOutSide(true)
                .setListener(new DialogListener() {
                    @Override
                    public void onPositive() {
                        onProvinceItemClick(pos);
                    }

                    // Cancelling keeps the current province and its picks unchanged.
                    @Override
                    public void onNegative() {

                    }
                }).create();
    }

    /**
     * Clears the chosen flag on the previous province, on each of its chosen cities and on every
     * district of those cities, then selects the new province and opens its first city.
     */
    private void onProvinceItemClick(int position) {
        int chosenPosition = provinceAdapter.getSingleChosenPosition();
        if (chosenPosition != position) {
            if (chosenPosition != -1) {
                AreaBean last = provinceAdapter.getData(chosenPosition);
                last.setChosen(false);
                List<AreaBean> children = last.getChildren();
                for (AreaBean child : children) {
                    if (child.isChosen()) {
                        child.setChosen(false);
                        List<AreaBean> district = child.getChildren();
                        for (AreaBean areaBean : district) {
                            areaBean.setChosen(false);
                        }
                    }
                }
            }
            provinceAdapter.setSingleChosenPosition(position);
            provinceAdapter.getData(position).setChosen(true);
            provinceAdapter.notifyDataSetChanged();
            setCityData(provinceAdapter.getData(position));
        }
    }

    private void initRvCity() {
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new RVAdapter<>(new DistrictPCItem());
        rvCity.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // When leaving a city, its chosen flag stays on only if one of its districts is
                // chosen. For example, if city A has nothing picked and the user clicks city B,
                // A's flag goes off, but one picked district keeps it on. getChosenAreas uses this
                // flag to decide which cities to include.
                int lastChosen = cityAdapter.getSingleChosenPosition();
                if (lastChosen != -1) {
                    AreaBean lastBean = cityAdapter.getData(lastChosen);
                    List<AreaBean> children = lastBean.getChildren();
                    lastBean.setChosen(false);
                    for (AreaBean child : children) {
                        if (child.isChosen()) {
                            lastBean.setChosen(true);
                            break;
                        }
                    }
                }

                // The clicked city is flagged chosen even with no districts picked; getChosenAreas
                // still drops it if none are chosen.
                cityAdapter.setSingleChosenPosition(position);
                AreaBean data = cityAdapter.getData(position);
                data.setChosen(true);
                cityAdapter.notifyDataSetChanged();
                setDistrictData(data.getChildren());
            }
        });
    }

    private void initRvDistrict() {
        rvDistinct.setLayoutManager(new LinearLayoutManager(this));
        districtAdapter = new RVAdapter<>(new DistrictItem());
        rvDistinct.setAdapter(districtAdapter);
        districtAdapter.setOnItemChildClickListener(new RVAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(RVAdapter adapter, View view, int position) {
                // Row 0 is the "whole city" row, because setDistrictData always puts it first in a
                // non-empty list.
                AreaBean areaBean = districtAdapter.getData(position);
                if (position != 0) {
                    // Toggling a normal row recomputes row 0 so it is on only when every other row
                    // is on; for example, with three districts and two chosen, choosing the third
                    // turns row 0 on.
                    areaBean.setChosen(!areaBean.isChosen());
                    AreaBean dataAll = districtAdapter.getData(0);
                    dataAll.setChosen(true);
                    List<AreaBean> datas = districtAdapter.getDatas();
                    for (int i = 1, size = datas.size(); i < size; i++) {
                        if (!datas.get(i).isChosen()) {
                            dataAll.setChosen(false);
                            break;
                        }
                    }
                    districtAdapter.notifyDataSetChanged();
                } else {
                    // Clicking row 0 sets every row, row 0 included, to the opposite of row 0's
                    // current state.
                    List<AreaBean> datas = districtAdapter.getDatas();
                    boolean chosen = areaBean.isChosen();
                    for (AreaBean data : datas) {
                        data.setChosen(!chosen);
                    }
                    districtAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mDistrictPresenterImpl.detachView();
    }

    /**
     * Prepends the "whole city" row unless row 0 already has ID_ALL; the row starts chosen only if
     * every district is already chosen. For example, [a chosen, b not chosen] becomes [whole city
     * off, a, b]. A null or empty list is passed to the adapter unchanged.
     */
    private void setDistrictData(List<AreaBean> areaBeans) {
        if (areaBeans != null && areaBeans.size() > 0) {
            if (areaBeans.get(0).getId() != ID_ALL) {
                AreaBean beanAll = new AreaBean();
                beanAll.setName("全城");
                beanAll.setId(ID_ALL);
                beanAll.setChosen(true);
                for (AreaBean areaBean : areaBeans) {
                    if (!areaBean.isChosen()) {
                        beanAll.setChosen(false);
                        break;
                    }
                }
                areaBeans.add(0, beanAll);
            }
        }
        districtAdapter.setDatas(areaBeans);
    }

    /**
     * Only the first saved entry is treated as the province. Its cities and districts are matched
     * to the area tree by id, and the first matched city becomes the open one with its districts
     * shown. If no province id matches, only the province column is filled and nothing is chosen.
     */
    private List<AreaBean> dealChosen(List<AreaBean> areaList, List<DistrictResponse> data) {
        provinceAdapter.setDatas(areaList);
        DistrictResponse provinceChosen = data.get(0);
        for (int i = 0, size = areaList.size(); i < size; i++) {
            AreaBean province = areaList.get(i);
            if (province.getId() == provinceChosen.getId()) {
                province.setChosen(true);
                provinceAdapter.setSingleChosenPosition(i);
                List<AreaBean> cities = province.getChildren();
                if (cities != null && cities.size() > 0) {
                    List<DistrictResponse> chosenCities = provinceChosen.getChildren();
                    for (DistrictResponse chosenCity : chosenCities) {
                        for (int j = 0, citySize = cities.size(); j < citySize; j++) {
                            AreaBean city = cities.get(j);
                            if (chosenCity.getId() == city.getId()) {
                                city.setChosen(true);
                                List<DistrictResponse> chosenDistricts = chosenCity.getChildren();
                                for (DistrictResponse chosenDistrict : chosenDistricts) {
                                    List<AreaBean> districtList = city.getChildren();
                                    for (AreaBean district : districtList) {
                                        if (district.getId() == chosenDistrict.getId()) {
                                            district.setChosen(true);
                                            break;
                                        }
                                    }
                                }
                                // The district column is still empty only for the first matched
                                // city, so later matches are flagged but not opened.
                                if (districtAdapter.getDatas().size() == 0) {
                                    setDistrictData(city.getChildren());
                                    cityAdapter.setSingleChosenPosition(j);
                                }
                                break;
                            }
                        }
                    }
                }
                // The city column shows the matched province's cities, chosen or not.
                cityAdapter.setDatas(province.getChildren());
            }
        }
        return areaList;
    }

    /**
     * Opens the province's first city by flagging it chosen, making it the single-chosen row and
     * showing its districts; a province with no cities leaves the city and district columns as
     * they were.
     */
    private void setCityData(AreaBean province) {
        List<AreaBean> cities = province.getChildren();
        if (cities != null && cities.size() > 0) {
            cities.get(0).setChosen(true);
            cityAdapter.setSingleChosenPosition(0);
            cityAdapter.setDatas(cities);
            List<AreaBean> districts = cities.get(0).getChildren();
            if (districts != null && districts.size() > 0) {
                setDistrictData(districts);
            }
        }
    }


    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }

    /**
     * The area tree always comes from the bundled asset; the reply only supplies which ids to mark
     * chosen.
     */
    @Override
    public void setMyDistrict(List<DistrictResponse> data) {
        dismissLoadingDialog();
        String json = JsonUtils.getAssetsJson(this, "area.json");
        List<AreaBean> areaList = JsonUtils.jsonToArrayList(json, AreaBean.class);
        if (data != null && data.size() != 0) {
            dealChosen(areaList, data);
        } else {
            // nothing saved yet: choose the first province and its first city
            provinceAdapter.setDatas(areaList);
            provinceAdapter.setSingleChosenPosition(0);
            AreaBean province = provinceAdapter.getData(0);
            province.setChosen(true);
            setCityData(province);
        }
    }

    @Override
    public void saveSuccess() {
        // Returns first, then posts the refresh event so listeners reload user info, then shows
        // the success toast.
        doCommonBack();
        TjxsLib.eventPost(new RefreshUserInfoEvent());
        TjxsLib.showToast("保存成功");
    }

    @OnClick({R.id.ll_top_right, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_right: {
                saveDistrict();
            }
            break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }

    /**
     * Builds the save payload from the chosen flags. It holds at most one province, containing
     * only chosen cities with at least one chosen district, minus the "whole city" row. The list
     * is empty when no province is open or no district is chosen under it.
     */
    private List<SaveDistrictParam.MyAreaBean> getChosenAreas() {
        List<AreaBean> datas = provinceAdapter.getDatas();
        int position = provinceAdapter.getSingleChosenPosition();
        List<SaveDistrictParam.MyAreaBean> myAreaBeans = new ArrayList<>();
        if (position != -1) {
            AreaBean areaBean = datas.get(position);
            SaveDistrictParam.MyAreaBean pArea = new SaveDistrictParam.MyAreaBean();
            pArea.setId(areaBean.getId());
            pArea.setName(areaBean.getName());

            List<AreaBean> cities = areaBean.getChildren();
            // A city counts only if its chosen flag is on: the open city is always flagged, and an
            // earlier open city keeps its flag only while it has a chosen district.
            for (AreaBean city : cities) {
                if (city.isChosen()) {
                    SaveDistrictParam.MyAreaBean cArea = new SaveDistrictParam.MyAreaBean();
                    cArea.setName(city.getName());
                    cArea.setId(city.getId());

                    List<AreaBean> districts = city.getChildren();
                    for (AreaBean district : districts) {
                        // The "whole city" row is only a toggle for its siblings, so it never
                        // reaches the payload.
                        if (district.isChosen() && district.getId() != ID_ALL) {
                            SaveDistrictParam.MyAreaBean dArea = new SaveDistrictParam.MyAreaBean();
                            dArea.setId(district.getId());
                            dArea.setName(district.getName());
                            cArea.addChildren(dArea);
                        }
                    }

                    if (cArea.getChildren().size() > 0) {
                        pArea.addChildren(cArea);
                    }
                }
            }
            if (pArea.getChildren().size() > 0) {
                myAreaBeans.add(pArea);
            }
        }
        return myAreaBeans;
    }

    private void saveDistrict() {
        List<SaveDistrictParam.MyAreaBean> myAreaBeans = getChosenAreas();
        // An empty payload shows a toast instead of sending a request.
        if (myAreaBeans.size() > 0) {
            showLoadingDialog();
            mDistrictPresenterImpl.saveDistrict(new SaveDistrictParam(myAreaBeans));
        } else {
            TjxsLib.showToast("区域范围-不能为空");
        }
    }

}
