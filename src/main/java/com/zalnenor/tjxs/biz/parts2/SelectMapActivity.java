/*
 * Lets the user pick a place on a map and hands the choice back as an event posted through
 * TjxsLib. The map opens on a passed-in coordinate or the device location. Whenever the camera
 * stops, the point under the fixed centre marker is reverse-geocoded, which records the current
 * city and then starts a nearby POI search whose results fill the near list. Once a city is known,
 * typing requests input tips into a second list; picking a tip moves the map, stores the tip and
 * reruns the nearby search. Choosing a nearby POI, or confirming a stored tip, posts a
 * SelectMapNewEvent and closes the screen.
 */
package com.zalnenor.tjxs.biz.parts2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.parts2.adapter.SelectMapNearAdapter;
import com.zalnenor.tjxs.biz.parts2.adapter.SelectMapSearchAdapter;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.event.SelectMapEvent;
import com.zalnenor.tjxs.event.SelectMapNewEvent;
import com.zalnenor.tjxs.model.AreaBean;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.DensityUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 */

public class SelectMapActivity extends BaseActivity
        implements GeocodeSearch.OnGeocodeSearchListener,
        PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener {
    /**
     * Intent extra keys for the optional starting point. They are written only when both values
     * are non-zero, and they are read back with 0 as the default.
     */
    private static final String EXTRA_DEFAULT_LAT = "extra_default_lat";
    private static final String EXTRA_DEFAULT_LNG = "extra_default_lng";
    /**
     * Used for the initial camera, both with and without a default point, and again when moving to
     * a picked tip.
     */
    private static final float DEFAULT_ZOOM = 17f;
    /**
     * These defaults are copied into the mPoiSearch* fields in initEventAndData. doSearchQuery
     * reads only those fields.
     */
    private static final int DEFAULT_MAP_SEARCH_RADIUS = 500; // 周边搜索的范围
    private static final int DEFAULT_MAP_RESULT_SIZE = 40; //搜索返回的结果数
    private static final String DEFAULT_MAP_SEARCH_TYPE = "金融保险服务|商务住宅"; //周边POI搜索类型
    /**
     * ARGB text colours for the confirm button, chosen by setSureClick for its enabled and
     * disabled states.
     */
    private static final int SURE_CLICK_COLOR = 0xFF333333;
    private static final int SURE_UNCLICK_COLOR = 0xFF999999;

    @BindView(R.id.mapview_selectmap)
    MapView mMapView;
    @BindView(R.id.et_selectmap)
    EditText et_search;
    @BindView(R.id.rcv_selectmap_near)
    RecyclerView rcv_near;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.ll_top_right)
    LinearLayout ll_top_right;
    @BindView(R.id.rcv_search)
    RecyclerView rcv_search;

    /**
     * mNearList is the one list given to the near adapter. setNearData refills it in place and
     * passes it back to the adapter.
     */
    private SelectMapNearAdapter mNearAdapter;
    private List<BaseRecyclerData> mNearList = new ArrayList<>();

    //地图控制器
    private AMap aMap;
    //Marker
    private Marker mLocationMarker;
    // 当前选中的位置
    private LatLonPoint mLatLonPoint;
    // poi搜索
    private PoiSearch.Query mPoiQuery = null;
    // 分页加载的相关数据
    private int mCurrentPage = 0;
    // 上次定位的坐标，地图初始化的时候需要用到
    private double mLastLat;
    private double mLastLng;
    // 周边搜索需要的相关数据
    private int mPoiSearchRadius; //周边搜索的范围
    private int mPoiSearchSize; //搜索出来的Size
    private String mPoiSearchType; //周边POI搜索类型
    private String mPoiSearchKey; //POI搜索关键字
    private PoiSearch mPoiSearch;  //POI 搜索ClientAPI

    private GeocodeSearch mGeocodeSearch; //地理编码查询

    //获取当前城市名字
    private String mCurrentCity = "";

    /**
     * The same single list is shared with the tips adapter and is refilled in place by
     * onGetInputtips.
     */
    private SelectMapSearchAdapter mSearchAdapter;
    private List<BaseRecyclerData> mSearchList = new ArrayList<>();

    /**
     * Set only by searchPoi and cleared on every text edit. doSure posts it, so confirming needs a
     * tip picked after the last edit.
     */
    private Tip mCurrentTip; //当前Search返回的

    /**
     * 请求权限并启动activity
     *
     * @param act 上下文
     */
    public static void start(final Activity act) {
        // With no coordinate, both extras are omitted and the map starts from the device location.
        start(act,0,0);
    }

    public static void start(final Activity act , double lastLat,double lastLng) {
        requestPermission(act,lastLat,lastLng);
    }

    /**
     * The activity starts only from the permission success callback; on failure nothing happens. A
     * default point is passed only when both coordinates are non-zero, so a point with a zero
     * latitude or longitude counts as absent.
     */
    private static void requestPermission(final Activity activity,double lastLat,double lastLng){
        new PermissionManager(activity)
                .addPermission(TjxsConstants.LOCATION_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        Intent intent = new Intent(activity, SelectMapActivity.class);
                        if(lastLat != 0 && lastLng != 0){
                            intent.putExtra(EXTRA_DEFAULT_LAT,lastLat);
                            intent.putExtra(EXTRA_DEFAULT_LNG,lastLng);
                        }
                        activity.startActivity(intent);
                        inOverridePendingTransition(activity);
                    }
                    @Override
                    public void onFailed(List<String> permissions) {
                    }
                });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_selectmap;
    }

    @Override
    public void initEventAndData() {
        Intent intent = getIntent();
        if (null != intent) {
            // Missing extras read as 0, which initMap treats as having no default point.
            mLastLat = intent.getDoubleExtra(EXTRA_DEFAULT_LAT,0);
            mLastLng = intent.getDoubleExtra(EXTRA_DEFAULT_LNG,0);
            mPoiSearchRadius = DEFAULT_MAP_SEARCH_RADIUS;
            mPoiSearchSize = DEFAULT_MAP_RESULT_SIZE;
            mPoiSearchType = DEFAULT_MAP_SEARCH_TYPE;
            tv_top_title.setText(getString(R.string.select_map_title));
            tv_top_right  .setText(getString(R.string.select_map_right));
            // The confirm button stays disabled until text is typed while a city is known.
            setSureClick(false);

            initMap();
            initSearch();
            initGeoCodeSearch();
            initNearRecyclerView();
        }
    }

    @Override
    public void onResumeActivity() {
        super.onResumeActivity();
        // MapView must receive the host's lifecycle calls. Resume, pause, save and destroy are
        // forwarded here, and onCreate is forwarded in initMap.
        mMapView.onResume();
    }

    @Override
    public void onPauseActivity() {
        super.onPauseActivity();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only this overload passes state to the map view, which gets it back through
        // mSavedInstanceState in initMap.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mMapView.onDestroy();
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                // doSure posts only when a tip is stored, even though any typed text enables the
                // button.
                doSure();
                break;
        }
    }

    private void initMap() {
        // The map view needs onCreate before getMap is called.
        mMapView.onCreate(mSavedInstanceState);
        //获取地图对象
        aMap = mMapView.getMap();
        // With no default point, the style uses LOCATION_TYPE_LOCATE so the camera moves to the
        // device fix. With a default point it uses LOCATION_TYPE_SHOW, which shows the dot without
        // moving the camera.
        aMap.setMyLocationEnabled(true);
        // 设置定位样式
        aMap.setMyLocationStyle(setCenterPoint(mLastLat == 0 || mLastLng == 0));

        //有默认的点，用默认的点
        if (mLastLat != 0 && mLastLng != 0){
            // The default point becomes mLatLonPoint at once, before any camera callback arrives.
            mLatLonPoint = new LatLonPoint(mLastLat,mLastLng);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatLonPoint.getLatitude()
                    ,mLatLonPoint.getLongitude()),DEFAULT_ZOOM));
        }else {
            // Without a default point only the zoom is set; the position comes from the location
            // style.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM));
        }

        // 控制地图的初始化样式
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setLogoBottomMargin(-200);
        uiSettings.setLogoLeftMargin(-200);
        uiSettings.setZoomControlsEnabled(false); //去除高德缩放按钮

        // 对amap添加移动地图事件监听器
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Runs after every pan or zoom ends, including moveCamera calls from this class.
                // Each time, the point under the centre marker is reverse-geocoded.
                mLatLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                geoAddress();
            }

        });

        //在屏幕中心添加标记
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Waits for the map to load, because converting the camera target to screen pixels
                // needs a laid-out map.
                addMarkerInScreenCenter();
            }
        });


    }

    private void initSearch() {
        ViewUtil.filterEmoji(et_search,100);
        rcv_search.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new SelectMapSearchAdapter(this,mSearchList);
        rcv_search.setAdapter(mSearchAdapter);

        mSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()){
                    case R.id.ll_sum:
                        // Only Tip payloads are acted on; any other item data is ignored.
                        if (bean.getData() instanceof Tip){
                            searchPoi((Tip)bean.getData());
                        }
                        break;
                }
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit drops the stored tip, including the setText call in searchPoi.
                mCurrentTip = null;
                String newText = s.toString().trim();
                // Tips are requested only after a reverse geocode has set mCurrentCity. Before
                // that, or with blank text, the near list is shown and confirm is disabled.
                if(newText.length() > 0 && !TextUtils.isEmpty(mCurrentCity)){
                    ll_data.setVisibility(View.GONE);
                    rcv_search.setVisibility(View.VISIBLE);
                    setSureClick(true);
                    InputtipsQuery inputquery = new InputtipsQuery(newText, mCurrentCity);
                    Inputtips inputTips = new Inputtips(SelectMapActivity.this, inputquery);
                    inputquery.setCityLimit(false); //非限必须是当前城市
                    inputTips.setInputtipsListener(SelectMapActivity.this);
                    // Each edit sends its own asynchronous request, and the replies arrive in
                    // onGetInputtips.
                    inputTips.requestInputtipsAsyn();
                }else {
                    ll_data.setVisibility(View.VISIBLE);
                    rcv_search.setVisibility(View.GONE);
                    setSureClick(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initGeoCodeSearch(){
        // Replies to geoAddress arrive in onRegeocodeSearched on this activity.
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }

    private void initNearRecyclerView(){
        rcv_near.setLayoutManager(new LinearLayoutManager(this));
        mNearAdapter = new SelectMapNearAdapter(this,mNearList);
        rcv_near.setAdapter(mNearAdapter);

        mNearAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()){
                    case R.id.ll_sum:
                        // Only PoiItem payloads are posted, and they are built with getNewEvent,
                        // not getEvent.
                        if (bean.getData() instanceof PoiItem){
                            PoiItem item = (PoiItem) bean.getData();
                            // The choice is posted as SelectMapNewEvent, which the callers wait
                            // for, before the screen closes.
                            TjxsLib.eventPost(getNewEvent(item));
                            doCommonBack();
                        }
                        break;
                }
            }
        });
    }

    private void doSure(){
        // A tip is stored only by picking from the tips list, and any later edit clears it. Typed
        // text alone therefore posts nothing.
        if (!TextUtils.isEmpty(et_search.getText().toString().trim()) && mCurrentTip != null){
            TjxsLib.eventPost(getNewEvent(mCurrentTip));
            doCommonBack();
        }
    }

    private void setSureClick(boolean canClick){
        // The colour and all three state flags change together. While the layout is disabled and
        // not clickable, onViewClicked gets no taps from it.
        tv_top_right.setTextColor(canClick ? SURE_CLICK_COLOR : SURE_UNCLICK_COLOR);
        ll_top_right.setClickable(canClick);
        ll_top_right.setEnabled(canClick);
        ll_top_right.setFocusable(canClick);
    }

    /**
     * 响应逆地理编码
     */
    public void geoAddress() {
        // mLatLonPoint is null until a default point is given, the camera first settles, or a tip
        // is picked. Until then the lookup is skipped.
        if (mLatLonPoint != null) {
            // Sends the query with the 100f radius and the SDK's own coordinate type. The answer
            // comes back asynchronously in onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(mLatLonPoint, 100f, GeocodeSearch.AMAP);
            mGeocodeSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * 在屏幕中心添加一个Marker
     */
    private void addMarkerInScreenCenter() {
        // The marker is pinned to the pixel position of the camera target when the map loads. It
        // therefore stays at the screen centre while the map moves, marking the point that
        // onCameraChangeFinish reads.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        mLocationMarker = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.select_map_local_marker)));
        //设置Marker在屏幕上,不跟随地图移动
        mLocationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // The raised z-index keeps the marker drawn above markers at lower levels.
        mLocationMarker.setZIndex(1);
    }

    //定位样式
    private MyLocationStyle setCenterPoint(boolean isMoveCamera) {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        // Uses LOCATE when isMoveCamera is true and SHOW otherwise. initMap passes true only when
        // there is no default point.
        myLocationStyle.myLocationType(isMoveCamera ? MyLocationStyle.LOCATION_TYPE_LOCATE : MyLocationStyle.LOCATION_TYPE_SHOW);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.select_map_center));
        myLocationStyle.strokeColor(getResources().getColor(R.color.color_3c85fe));
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.color_3c85fe_08));
        // Converts the 1 dp stroke width to pixels for the screen density.
        myLocationStyle.strokeWidth(DensityUtil.dp2px(this, 1F));
        return myLocationStyle;
    }

    ///////////////----------------------附近区域-------------------/////////////////
    private void setNearData(List<PoiItem> datas) {
        // Clears the list, then adds whatever ListUtil.getData builds from datas. onPoiSearched
        // passes null here on every failed, stale or empty reply.
        mNearList.clear();
        mNearList.addAll(ListUtil.getData(datas));
        mNearAdapter.setData(mNearList);
    }

    private void doSearchQuery() {
        // Each search restarts at page 0.
        mCurrentPage = 0;
        //构造 PoiSearch 对象，并设置监听
        mPoiQuery = new PoiSearch.Query(mPoiSearchKey, mPoiSearchType, "");
        mPoiQuery.setCityLimit(false); //不限制在当前城市
        mPoiQuery.setPageSize(mPoiSearchSize);// 设置每页最多返回多少条poiitem
        mPoiQuery.setPageNum(mCurrentPage);//设置查第一页
        // With no centre point nothing is sent, but mPoiQuery has already been replaced. A late
        // reply to the previous query is then discarded as stale.
        if (mLatLonPoint != null) {
            mPoiSearch = new PoiSearch(this, mPoiQuery);
            mPoiSearch.setOnPoiSearchListener(this);
            // Limits results to a circle of mPoiSearchRadius around mLatLonPoint.
            mPoiSearch.setBound(new PoiSearch.SearchBound(mLatLonPoint, mPoiSearchRadius, true));
            mPoiSearch.searchPOIAsyn();//异步POI查询
        }
    }
    ///////////////----------------------附近区域-------------------/////////////////


    ///////////////----------------------搜索区域-------------------/////////////////
    // 搜索地址转换为附近位置去
    private void searchPoi(Tip tip){
        if(tip != null){
            //设置搜索内容为Text
            if(!TextUtils.isEmpty(tip.getName())) {
                // setText fires onTextChanged, which clears mCurrentTip and starts another tips
                // request.
                et_search.setText(tip.getName());
                et_search.setSelection(et_search.getText().length());
            }
            // The tip is stored only after setText, otherwise the text watcher would clear it
            // again; doSure needs it.
            mCurrentTip = tip;
            //设置地图位置
            mLatLonPoint = tip.getPoint();
            // moveCamera ends in onCameraChangeFinish, which geocodes the new centre and runs the
            // nearby search again.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatLonPoint.getLatitude()
                    , mLatLonPoint.getLongitude()), DEFAULT_ZOOM));
            //隐藏键盘
            ViewUtil.hideInputWindow(this);

            //默认定位到这个点
            // 再根据地图中心点查找附近位置
            doSearchQuery();
            // setText switched the screen to the tips list; these two lines switch back to the
            // near list.
            ll_data.setVisibility(View.VISIBLE);
            rcv_search.setVisibility(View.GONE);
        }
    }

    ///////////////----------------------搜索区域-------------------/////////////////

    SelectMapEvent.AddressIds addressIds = new SelectMapEvent.AddressIds();
    /**
     * @param adcode 目标adcode code
     * @return 返回对应的Ads
     */
    public SelectMapEvent.AddressIds getIdsByAdcode(String adcode) {
        // addressIds is one shared instance reset on every call. A result returned earlier
        // therefore changes with the next lookup.
        addressIds.reSet();
        List<AreaBean> areaBeans = TjxsApp.getInstance().getAreaList();
        // Walks the province, city and district tree from TjxsApp and returns at the first id
        // whose string form equals adcode. A province match sets only the province id. A city
        // match sets the province from the city's parentId, plus the city id. A district match
        // sets the province from its city's parentId, plus the city id and countryId. With no
        // match, the reset object is returned.
        for (AreaBean p : areaBeans) {// 省
            if (TextUtils.equals(p.getId() + "", adcode)) { //可能为直辖市
                addressIds.setProvinceId(p.getId());
                return addressIds;
            }
            for (AreaBean c : p.getChildren()) {// 市
                if (TextUtils.equals(c.getId() + "", adcode)) { //可能为直辖市的区
                    addressIds.setProvinceId(c.getParentId());
                    addressIds.setCityId(c.getId());
                    return addressIds;
                }
                for (AreaBean d : c.getChildren()) { // 区
                    if (TextUtils.equals(d.getId() + "", adcode)) {
                        addressIds.setProvinceId(c.getParentId());
                        addressIds.setCityId(c.getId());
                        addressIds.setCountryId(d.getId());
                        return addressIds;
                    }
                }
            }
        }
        return addressIds;
    }


    /**
     * 获取回传结果
     */
    private SelectMapEvent getEvent(Tip tip) {
        // Each text falls back to an empty string, and an address containing ';' is dropped.
        // Example: district "A", address "B", name "C" gives title "A", detail "BC" and desc "AB".
        String district = TextUtils.isEmpty(tip.getDistrict()) ? "" : tip.getDistrict();
        String detailAds = TextUtils.isEmpty(tip.getAddress())
                || tip.getAddress().contains(";") ? "" : tip.getAddress();
        String name = TextUtils.isEmpty(tip.getName()) ? "" : tip.getName();
        SelectMapEvent event = new SelectMapEvent();
        // Unlike getNewEvent, this assumes tip.getPoint() is not null.
        event.setLat(tip.getPoint().getLatitude());
        event.setLon(tip.getPoint().getLongitude());
        event.setTitle(district);
        event.setDetailAds(detailAds + name);
        event.setAddressIds(getIdsByAdcode(tip.getAdcode()));
        event.setDesc(district + detailAds);
        return event;
    }

    /**
     * 获取回传结果
     */
    private SelectMapEvent getEvent(PoiItem item) {
        String pro = TextUtils.isEmpty(item.getProvinceName()) ? "" : item.getProvinceName();
        String city = TextUtils.isEmpty(item.getCityName()) ? "" : item.getCityName();
        String ad = TextUtils.isEmpty(item.getAdName()) ? "" : item.getAdName();
        String detailAds = TextUtils.isEmpty(item.getSnippet())
                || item.getSnippet().contains(";") ? "" : item.getSnippet();
        String name = TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
        SelectMapEvent event = new SelectMapEvent();
        event.setLat(item.getLatLonPoint().getLatitude());
        event.setLon(item.getLatLonPoint().getLongitude());
        //title：按照 省-市-区 的顺序拼接，去掉重复的部分
        if(TextUtils.equals(pro,city)){
            event.setTitle(city + ad);
        }else if(TextUtils.equals(city,ad)){
            event.setTitle(pro + city );
        }else{
            event.setTitle(pro + city + ad);
        }
        event.setDetailAds(detailAds + name);
        event.setAddressIds(getIdsByAdcode(item.getAdCode()));
        event.setDesc(event.getTitle() + detailAds);
        return event;
    }

    /**
     * @param tip 获得该地址base on tip
     * @return 获得该地址base on tip
     */
    private SelectMapNewEvent getNewEvent(Tip tip) {
        SelectMapNewEvent event = new SelectMapNewEvent();
        // A null tip gives an event with no fields set.
        if(tip != null){
            // A missing point gives 0 for both coordinates.
            event.setLat(tip.getPoint() == null ? 0 : tip.getPoint()
                    .getLatitude());
            event.setLng(tip.getPoint() == null ? 0: tip.getPoint()
                    .getLongitude());
            event.setName(TextUtils.isEmpty(tip.getName()) ? "" : tip.getName());
            event.setDistrict(TextUtils.isEmpty(tip.getDistrict()) ? "" : tip.getDistrict());
            try {
                // An empty adcode becomes 0. A non-numeric one throws, the exception is printed,
                // and setAdCode is skipped, so the event keeps its own value.
                event.setAdCode(TextUtils.isEmpty(tip.getAdcode()) ? 0:Integer.parseInt(tip.getAdcode()));
            }catch (Exception e){
                e.printStackTrace();
            }
            // Unlike getEvent, the address is kept even when it contains ';'.
            event.setAddress(TextUtils.isEmpty(tip.getAddress()) ? "" : tip.getAddress());
        }
        return event;
    }

    /**
     * @param item 获得该地址base on item
     * @return 获得该地址base on item
     */
    private SelectMapNewEvent getNewEvent(PoiItem item) {
        SelectMapNewEvent event = new SelectMapNewEvent();
        if(item != null){ //将省市区按照 省-市-区 的顺序拼接，去掉重复的部分

            String pro = TextUtils.isEmpty(item.getProvinceName()) ? "" : item.getProvinceName();
            // The city is blanked when it equals the province. The district is blanked when it
            // equals the province or the kept city. Example: "P","P","D" gives "PD", and
            // "P","C","C" gives "PC".
            String city = TextUtils.isEmpty(item.getCityName()) || pro.equals(item.getCityName()) ? "" : item.getCityName();
            String ad = TextUtils.isEmpty(item.getAdName()) || pro.equals(item.getAdName()) || city.equals(item.getAdName()) ? "" : item.getAdName();
            String district = pro  + city + ad;

            // A missing point gives 0 for both coordinates, as in the Tip overload.
            event.setLat(item.getLatLonPoint() == null ? 0: item .getLatLonPoint() .getLatitude());
            event.setLng(item.getLatLonPoint() == null ? 0: item.getLatLonPoint().getLongitude());
            event.setName(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            event.setDistrict(TextUtils.isEmpty(district) ? "" : district);
            try {
                event.setAdCode(TextUtils.isEmpty(item.getAdCode()) ? 0:Integer.parseInt(item.getAdCode()));
            }catch (Exception e){
                e.printStackTrace();
            }
            event.setAddress(TextUtils.isEmpty(item.getSnippet()) ? "" : item.getSnippet());
        }
        return event;
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 逆地理编码成功
        if (rCode == 1000) {
            // Only a successful reply with a formatted address updates mCurrentCity, using the
            // province when the city is empty, and starts the nearby search. Any other reply
            // leaves the near list unchanged.
            if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                mCurrentCity = TextUtils.isEmpty(result.getRegeocodeAddress().getCity())
                        ? result.getRegeocodeAddress().getProvince() : result.getRegeocodeAddress().getCity();
                // 再根据地图中心点查找附近位置
                doSearchQuery();
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    /**
     * 集成POI之后。回调的方法
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // 返回 1000 代表成功
        if (code == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // A reply for a query that is no longer mPoiQuery falls through and is treated
                // like a failure.
                if (poiResult.getQuery().equals(mPoiQuery)) {// 是否是同一条
                    // 取得第一页的poiItem数据，页数从数字0开始
                    List<PoiItem> poiItems = poiResult.getPois();
                    if (poiItems != null && poiItems.size() != 0) {
                        setNearData(poiResult.getPois());
                        return;
                    }
                }
            }
        }
        // Reached on a failure code, a stale reply or an empty page; each case clears the near
        // list.
        setNearData(null);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    //搜索返回的回调方法
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // The list is cleared even on failure, so a failed request empties the tips shown.
        mSearchList.clear();
        if(rCode == 1000){
            mSearchList.addAll(ListUtil.getDataForFilterTip(list));
        }
        mSearchAdapter.setData(mSearchList);
    }



}
