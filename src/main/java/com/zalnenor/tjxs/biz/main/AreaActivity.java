/*
 * Lets the user pick a city from a list sorted by initial letter, with an index bar, an optional
 * hot-cities block, a search box and a "current city" row filled from the cached or a fresh
 * one-shot location. The "from" extra picks what a pick does: in mode 0 a tapped city or the
 * current city is posted as a SelectAreaEvent and the screen closes; in other modes a tapped city
 * opens DistrictChosenActivity. Tapping the current city in mode 1 sends a user-info update, and
 * in mode 2 posts a RegisterAreaEvent. getLocationCityId fills cityBean and countyBean, which the
 * mode 1 and 2 paths read. The screen closes when a DistrictEvent or RefreshUserInfoEvent arrives.
 */
package com.zalnenor.tjxs.biz.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.github.promeg.pinyinhelper.Pinyin;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.main.adapter.AreaAdapter;
import com.zalnenor.tjxs.biz.mine.setting.DistrictChosenActivity;
import com.zalnenor.tjxs.dao.entity.LocationBean;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.dao.impl.LocationDao;
import com.zalnenor.tjxs.event.DistrictEvent;
import com.zalnenor.tjxs.event.RefreshUserInfoEvent;
import com.zalnenor.tjxs.event.RegisterAreaEvent;
import com.zalnenor.tjxs.event.SelectAreaEvent;
import com.zalnenor.tjxs.http.model.requestparam.UserUpdateParam;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.AreaBean;
import com.zalnenor.tjxs.model.AreaHotBean;
import com.zalnenor.tjxs.presenter.contract.AreaContract;
import com.zalnenor.tjxs.presenter.contract.ImproveDataContract;
import com.zalnenor.tjxs.presenter.contract.LocationContract;
import com.zalnenor.tjxs.presenter.impl.AreaPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ImproveDataPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.LocationPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.DensityUtil;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters; initInject attaches it to each one and onDestroyActivity
 * detaches it.
 */
public class AreaActivity extends BaseActivity implements AreaContract.View,
        ImproveDataContract.View, LocationContract.View {

    @BindView(R.id.tv_current_city)
    TextView tvCurrentCity;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;//indexbar 显示
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;//字母导航栏

    @Inject
    PermissionManager mPermissionManager;
    @Inject
    AreaPresenterImpl mPresenter;
    @Inject
    ImproveDataPresenterImpl mImproveDataPresenterImpl;
    @Inject
    LocationPresenterImpl mLocationPresenter;

    /**
     * Holds the mode read in initEventAndData: 0 selects a city and returns it, 1 updates the
     * user's profile, 2 feeds registration; when it is absent the mode is 0.
     */
    private static final String EXTRA_FROM = "from";
    public static final String EXTRA_AREA_LOCATION = "extra_area_location";
    private AreaAdapter areaAdapter;
    /**
     * Full list shown when the search box is empty: areaData items in sorted order, each wrapped
     * with view type 2 for the hot block and 1 for a city.
     */
    private List<BaseRecyclerData> data;

    //所有的城市数据
    private List<AreaBean> areaData;
    //所有的本地城市数据
    private List<AreaBean> areaLocals;
    /**
     * Reused for every search: cleared and refilled on each keystroke, then handed to the adapter.
     */
    private List<BaseRecyclerData> searchResultData;

    private SuspensionDecoration mDecoration;
    private LinearLayoutManager mManager;
    private AreaHotBean areaHotBean;
    //当前定位城市
    private String currentCity;
    /**
     * City-level id as a string from getLocationCityId; empty when no adcode matched, which a mode
     * 0 tap turns into id -1.
     */
    private String cityID;
    /**
     * Set in initEventAndData before getLocalData and the hot-city request, both of which branch
     * on it.
     */
    private int from;
    private UserInfo userInfo;
    private AreaBean cityBean;//当前定位城市
    private AreaBean countyBean;//当前定位县城

    /**
     * Sends no "from" extra, so the screen runs in mode 0 with a hot-cities block and no userInfo.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, AreaActivity.class);
        context.startActivity(starter);
        inOverridePendingTransition(context);
    }

    public static void start(Activity context, int from, UserInfo userInfo) {
        Intent starter = new Intent(context, AreaActivity.class);
        starter.putExtra(EXTRA_FROM, from);
        starter.putExtra("userInfo", userInfo);
        context.startActivity(starter);
        inOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_area;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
        mImproveDataPresenterImpl.attachView(this);
        mLocationPresenter.attachView(this);
        // Registration lets the @Subscribe methods below get DistrictEvent and
        // RefreshUserInfoEvent; onDestroyActivity unregisters.
        TjxsLib.eventRegister(this);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mPresenter.detachView();
        mImproveDataPresenterImpl.detachView();
        mLocationPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    @Override
    public void initEventAndData() {
        //获取缓存的Location
        setCurrentAdName();
        // Read after setCurrentAdName, which does not depend on it, but before getLocalData and
        // the hot-city request, which do.
        from = getIntent().getIntExtra(EXTRA_FROM, 0);
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");

        areaData = new ArrayList<>();
        areaLocals = new ArrayList<>();
        data = new ArrayList<>();
        searchResultData = new ArrayList<>();

        mRecyclerView.setHasFixedSize(true);
        mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        //使用indexBar
        mDecoration = new SuspensionDecoration(this, areaData)
                .setmTitleHeight(DensityUtil.dp2px(this, 39))
                .setColorTitleBg(getResources().getColor(R.color.common_gray_bg))
                .setTitleFontSize(DensityUtil.dp2px(this, 13))
                .setColorTitleFont(mContext.getResources().getColor(R.color.color_999999));
        // The decoration draws the sticky letter headers from areaData; searchArea removes it
        // while results are shown and adds it back when the query is cleared.
        mRecyclerView.addItemDecoration(mDecoration);

        //设置adapter
        areaAdapter = new AreaAdapter(AreaActivity.this, data,userInfo);
        areaAdapter.setFrom(from);
        mRecyclerView.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.ll_content:
                        switch (from) {
                            case 0:
                                // In mode 0 the city is read from the adapter's current data at
                                // this position; the other modes use the bean passed to the
                                // callback.
                                AreaBean areaBean = (AreaBean) areaAdapter.getAllData().get(position).getData();
                                TjxsLib.eventPost(new SelectAreaEvent(areaBean));
                                doCommonBack();
                                break;
                            default:
                                DistrictChosenActivity.start(AreaActivity.this, from, (AreaBean) bean.getData(),userInfo);
                                break;

                        }

                        break;
                    default:
                        break;
                }
            }
        });
        // The index bar and the decoration share the same areaData list object, which getLocalData
        // fills and sorts in place afterwards.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                .setmSourceDatas(areaData);
        // Must run after the adapter is set, since it ends by notifying the adapter of the new
        // rows.
        getLocalData();
        initSearch();

        //热门城市接口
        if (from == 0) {
            // The dialog is dismissed in setHotCitys on success or in showError on failure.
            showLoadingDialog();
            mPresenter.getHotCitys();
        }


    }

    public void setCurrentAdName(){
        // A cached location fills the row at once; otherwise a one-shot location request is
        // started and onLocationSuccess fills the row later.
        LocationBean locationBean = LocationDao.getInstance().getLocationBean();
        if (locationBean == null) {
            mLocationPresenter.startOncetLocation();
        }else {
            tvCurrentCity.setFocusable(true);
            tvCurrentCity.setEnabled(true);
            // Falls back to the province name when the city name is empty.
            currentCity = TextUtils.isEmpty(locationBean.getCity()) ? locationBean.getProvince() : locationBean.getCity();
            cityID = getLocationCityId(locationBean.getAdCode());
            tvCurrentCity.setText(getString(R.string.city_current, currentCity));
        }
    }

    public void initSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                searchArea(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 搜索
     */
    @SuppressLint("CheckResult")
    public void searchArea(final CharSequence sequence) {
        // Does nothing until getLocalData has filled the list.
        if (data.size() == 0) return;

        searchResultData.clear();
        if (sequence.length() == 0) {
            // An empty query restores the full list, the decoration, the index bar and the
            // current-city row.
            mRecyclerView.addItemDecoration(mDecoration);
            areaAdapter.setData(data);
            mIndexBar.setVisibility(View.VISIBLE);
            tvCurrentCity.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.removeItemDecoration(mDecoration);
            mIndexBar.setVisibility(View.INVISIBLE);
            tvCurrentCity.setVisibility(View.GONE);

            // fromIterable with no scheduler emits during subscribe, so searchResultData is
            // complete before setData on the next step; a name matches on a substring of its
            // characters or on a pinyin prefix.
            PublishSubject.fromIterable(areaLocals)
                    .filter(new Predicate<AreaBean>() {
                        @Override
                        public boolean test(AreaBean areaBean) throws Exception {
                            String cityName = areaBean.getName();
                            // The pinyin has no separator and is lowercased, e.g. 北京 gives
                            // "beijing", which typing "bei" matches. The typed text is
                            // lowercased too.
                            return cityName.contains(sequence)
                                    || Pinyin.toPinyin(cityName, "").toLowerCase().startsWith(sequence.toString().toLowerCase());
                        }
                    }).subscribe(new Consumer<AreaBean>() {
                @Override
                public void accept(AreaBean areaBean) throws Exception {
                    // Results are plain city rows (type 1), so the hot-cities block never appears
                    // in search results.
                    searchResultData.add(new BaseRecyclerData(areaBean, 1));
                }
            });

            areaAdapter.setData(searchResultData);
        }

    }

    @OnClick({R.id.tv_current_city, R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_current_city:
                AreaBean areaBean;
                switch (from) {
                    case 0:
                        areaBean = new AreaBean();
                        areaBean.setName(currentCity);
                        // An empty cityID becomes -1; a non-empty one is a numeric adcode-derived
                        // id, so parseInt accepts it.
                        areaBean.setId(TextUtils.isEmpty(cityID) ? -1 : Integer.parseInt(cityID));
                        TjxsLib.eventPost(new SelectAreaEvent(areaBean));
                        doCommonBack();
                        break;
                    case 1:
                        // Uses cityBean and countyBean from getLocationCityId; when they are null
                        // the ids sent are 0.
                        updateUserInfo();
                        break;
                    case 2:
                        RegisterAreaEvent registerAreaEvent = new RegisterAreaEvent();
                        // The province id is the located city's parent id; each missing value
                        // becomes 0 or "" in the event.
                        registerAreaEvent.setProvinceId(cityBean == null ? 0 : cityBean.getParentId());
                        registerAreaEvent.setCityId(cityBean == null ? 0 : cityBean.getId());
                        registerAreaEvent.setCityName(cityBean == null ? "" : cityBean.getName());
                        registerAreaEvent.setCountyId(countyBean == null ? 0 : countyBean.getId());
                        registerAreaEvent.setCountyName(countyBean == null ? "" : countyBean.getName());
                        TjxsLib.eventPost(registerAreaEvent);
                        doCommonBack();

                        break;
                }

                break;
            case R.id.tv_search_cancel:
                doCommonBack();
                break;
        }
    }

    private void updateUserInfo() {
        // Without userInfo (as with the one-argument start) the tap does nothing.
        if (userInfo != null) {
            UserUpdateParam param = new UserUpdateParam();
            param.setPhone(userInfo.getPhone());
            param.setEmail(userInfo.getEmail());
            param.setCountryId(countyBean == null ? 0 : countyBean.getId());
            param.setCityId(cityBean == null ? 0 : cityBean.getId());
            param.setProvinceId(cityBean == null ? 0 : cityBean.getParentId());
            param.setEduId(userInfo.getEduId());
            // On success updateUserInfoSuccess posts RefreshUserInfoEvent, which this screen also
            // receives and then closes itself.
            showLoadingDialog();
            mImproveDataPresenterImpl.updateUserInfo(param);
        }
    }

    public void getLocalData() {
        if (from == 0) {
            areaHotBean = new AreaHotBean();
            // The "★" index tag gives the hot block its own entry on the index bar; it is added
            // only in mode 0, which is also the only mode that requests hot cities.
            areaHotBean.setBaseIndexTag("★");
            areaHotBean.setSuspensionTag(getResources().getString(R.string.city_hot));
            areaHotBean.setTitlePaddingLeft(DensityUtil.dp2px(this, 14));
            areaData.add(areaHotBean);
        }

        // The app-wide area tree is flattened here into areaLocals, the list both the index and
        // search use.
        List<AreaBean> dataFromJjson = TjxsApp.getInstance().getAreaList();
        //排序去除区县
        for (AreaBean areaBean : dataFromJjson) {
            // Entries whose names contain either listed region name are kept as single entries
            // without looking at their children.
            if (areaBean.getName().contains("香港") || areaBean.getName().contains("澳门")) {
                areaLocals.add(areaBean);
                continue;
            }
            int parentId = areaBean.getParentId();
            // A top-level entry with children contributes its children, e.g. a province
            // contributes its cities; a childless top-level entry contributes itself; top-level
            // entries with a non-zero parentId are skipped.
            if (parentId == 0 && areaBean.getChildren().size() != 0) {
                //如果有下级
                areaLocals.addAll(areaBean.getChildren());
            } else if (parentId == 0 && areaBean.getChildren().size() == 0) {
                //没有下级
                areaLocals.add(areaBean);
            }

        }

        areaData.addAll(areaLocals);
        //先排序
        mIndexBar.getDataHelper().sortSourceDatas(areaData);
        // Passes the sorted list back to the index bar so it rebuilds its letters, and to the
        // decoration so headers follow the new order.
        mIndexBar.setmSourceDatas(areaData).invalidate();
        mDecoration.setmDatas(areaData);

        // Wraps in sorted order so adapter positions line up with areaData positions the index bar
        // scrolls to.
        for (int i = 0; i < areaData.size(); i++) {
            if (areaData.get(i) instanceof AreaHotBean) {
                data.add(new BaseRecyclerData(areaData.get(i), 2));
            } else {
                data.add(new BaseRecyclerData(areaData.get(i), 1));
            }

        }
        areaAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a city-level id. A province match gives its first child's id (its own id if it has no
     * children), a city match gives its
     * own id, and a county match gives its parent city's id. Returns "" for an empty or unmatched
     * adcode. A province match sets neither cityBean nor countyBean.
     */
    private String getLocationCityId(String adcode) {
        if (TextUtils.isEmpty(adcode)) {
            return "";
        }
        // Throws NumberFormatException for a non-numeric adcode.
        int code = Integer.parseInt(adcode);
        //500200 按 500100 处理
        if (code == 500200) {
            // Returns before the tree search, so cityBean and countyBean keep whatever values they
            // had.
            return "500100";
        }

        List<AreaBean> areaList = TjxsApp.getInstance().getAreaList();

        // Checks each top-level id, then each child, then each grandchild, returning at the first
        // match; on any path, values set by an earlier call remain unless this call overwrites
        // them.
        for (AreaBean areaBean : areaList) {
            if (areaBean.getId() == code) {
                List<AreaBean> children = areaBean.getChildren();
                return String.valueOf(children.isEmpty() ? areaBean.getId() : children.get(0).getId());
            }
            List<AreaBean> cityBeanList = areaBean.getChildren();
            for (AreaBean cityBean : cityBeanList) {
                //获得所有三级
                if (cityBean.getId() == code) {
                    this.cityBean = cityBean;
                    return String.valueOf(cityBean.getId());
                }
                List<AreaBean> countyBeanList = cityBean.getChildren();
                for (AreaBean countyBean : countyBeanList) {
                    if (countyBean.getId() == code) {
                        this.cityBean = cityBean;
                        this.countyBean = countyBean;
                        return String.valueOf(countyBean.getParentId());
                    }
                }
            }
        }
        return "";
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void setHotCitys(List<AreaBean> hotBeans) {
        dismissLoadingDialog();
        // areaHotBean exists here because getHotCitys is only called in mode 0, where getLocalData
        // created it.
        areaHotBean.setAreaBeans(hotBeans);
        areaAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDistrictChosen(DistrictEvent event){
        // Closes this screen once a district has been chosen on the next screen.
        doCommonBack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDistrictChosen(RefreshUserInfoEvent event){
        doCommonBack();
    }

    @Override
    public void updateUserInfoSuccess() {
        dismissLoadingDialog();
        // Posting this event also reaches this screen's own RefreshUserInfoEvent subscriber, which
        // closes it.
        TjxsLib.eventPost(new RefreshUserInfoEvent());
    }

    @Override
    public void onLocationSuccess(AMapLocation location) {
        tvCurrentCity.setFocusable(true);
        tvCurrentCity.setEnabled(true);
        // Same fill as setCurrentAdName but from the live fix; getLocationCityId may also set
        // cityBean and countyBean.
        currentCity = TextUtils.isEmpty(location.getCity()) ? location.getProvince() : location.getCity();
        cityID = getLocationCityId(location.getAdCode());
        tvCurrentCity.setText(getString(R.string.city_current, currentCity));
    }

    /**
     * A failed fix leaves the current-city row, currentCity and cityID as they were.
     */
    @Override
    public void onLocationFailed(String msg) {

    }
}
