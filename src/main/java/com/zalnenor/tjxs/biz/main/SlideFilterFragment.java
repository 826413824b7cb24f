/*
 * Drives a filter panel with three three-column grids: device types, the services of the chosen
 * device type, and sort options. On start the presenter is asked for filter parameters, and
 * setOrderFilterParam fills the device and sort lists before initFilterNavData builds the adapters
 * and click handlers, so header clicks and reset only touch adapters once that has run. Device and
 * service lists longer than six show their first six entries; the tail is kept in subDeviceData or
 * subServiceData and added back or removed when the header row is tapped, with the arrow rotated.
 * Choices collect in deviceTypeId, serviceIds and sortBy and are posted as a FilterEvent on ensure
 * or reset.
 */
package com.zalnenor.tjxs.biz.main;

import android.animation.ObjectAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.main.adapter.FilterDeviceAdapter;
import com.zalnenor.tjxs.biz.main.adapter.FilterServiceAdapter;
import com.zalnenor.tjxs.biz.main.adapter.FilterSortAdapter;
import com.zalnenor.tjxs.event.FilterEvent;
import com.zalnenor.tjxs.event.OpenDrawEvent;
import com.zalnenor.tjxs.http.model.response.OrderFilterResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.SlideFilterContract;
import com.zalnenor.tjxs.presenter.impl.SlideFilterPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SlideFilterFragment extends BaseFragment implements SlideFilterContract.View {
    @Inject
    SlideFilterPresenterImpl mSlideFilterPresenter;
    @BindView(R.id.rv_device)
    RecyclerView rvDevice;
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.iv_service_arrow)
    ImageView ivServiceArrow;
    @BindView(R.id.iv_device_arrow)
    ImageView ivDeviceArrow;
    private FilterDeviceAdapter mDeviceAdapter;
    private FilterServiceAdapter mSeviceAdapter;
    private FilterSortAdapter mSortAdapter;
    private List<BaseRecyclerData> mDeviceData = new ArrayList<>();
    private List<BaseRecyclerData> mServiceData = new ArrayList<>();
    private List<BaseRecyclerData> mSortByData = new ArrayList<>();
    private List<BaseRecyclerData> subDeviceData = new ArrayList<>();
    private List<BaseRecyclerData> subServiceData = new ArrayList<>();

    /**
     * True while the grid shows only its first six entries; the service flag is also forced back
     * to true whenever the service list is rebuilt.
     */
    private boolean isDeviceItemClosed = true;
    private boolean isSeviceItemClosed = true;
    /**
     * Full entry counts, taken before the tail is split off; a header tap toggles expansion only
     * when the count is above six.
     */
    private int deviceSize, serviceSize;
    /**
     * Adapter position of the chosen device type, or -1 when none is chosen; it may point past the
     * visible rows after the grid is collapsed.
     */
    private int deviceChosenPos = -1;
    /**
     * Null until first cleared, then "" for no choice; otherwise the chosen id turned into a
     * string.
     */
    private String deviceTypeId, sortBy;
    /**
     * String forms of the chosen service ids, removed by value when a service is deselected.
     */
    private List<String> serviceIds = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.layout_nav_main_filter;
    }

    @Override
    public void initInject() {
        super.initInject();
        getFragmentComponent().inject(this);
        // The presenter is attached only after injection has set the field.
        mSlideFilterPresenter.attachView(this);
    }

    @Override
    public void onDestroyFragment() {
        mSlideFilterPresenter.detachView();
    }

    @Override
    public void initEventAndData() {
        // The response arrives through setOrderFilterParam, or through showError on failure.
        mSlideFilterPresenter.getOrderFilterParam();
    }

    @OnClick({R.id.iv_filter_close, R.id.ll_device, R.id.ll_service, R.id.tv_ensure, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_filter_close:
                TjxsLib.eventPost(new OpenDrawEvent());
                break;
            case R.id.ll_device:
                // With 9 device types, 6 are shown and 3 sit in subDeviceData; with 6 or fewer
                // there is nothing to expand and the tap does nothing.
                if (deviceSize > 6) {
                    if (isDeviceItemClosed) {
                        isDeviceItemClosed = false;
                        // The hidden entries are the tail of the original list, so appending them
                        // restores the original order.
                        mDeviceData.addAll(subDeviceData);
                        mDeviceAdapter.notifyDataSetChanged();
                        ObjectAnimator.ofFloat(ivDeviceArrow, "rotation", 0f, 180f).start();
                    } else {
                        isDeviceItemClosed = true;
                        mDeviceData.removeAll(subDeviceData);
                        mDeviceAdapter.notifyDataSetChanged();
                        ObjectAnimator.ofFloat(ivDeviceArrow, "rotation", 180f, 0f).start();
                    }
                }
                break;
            case R.id.ll_service:
                if (serviceSize > 6) {
                    if (isSeviceItemClosed) {
                        isSeviceItemClosed = false;
                        mServiceData.addAll(subServiceData);
                        mSeviceAdapter.notifyDataSetChanged();
                        ObjectAnimator.ofFloat(ivServiceArrow, "rotation", 0f, 180f).start();
                    } else {
                        isSeviceItemClosed = true;
                        mServiceData.removeAll(subServiceData);
                        mSeviceAdapter.notifyDataSetChanged();
                        ObjectAnimator.ofFloat(ivServiceArrow, "rotation", 180f, 0f).start();
                    }
                }
                break;
            case R.id.tv_reset:
                resetAllData();
                // Posts the cleared values so listeners drop the filter; unlike tv_ensure, no
                // OpenDrawEvent is posted here.
                TjxsLib.eventPost(new FilterEvent(deviceTypeId, sortBy, serviceIds));
                break;
            case R.id.tv_ensure:
                TjxsLib.eventPost(new FilterEvent(deviceTypeId, sortBy, serviceIds));
                TjxsLib.eventPost(new OpenDrawEvent());
                break;
            default:
                break;
        }
    }

    private void resetAllData() {
        // Returns without touching anything when no device types were loaded.
        if (mDeviceData.size() == 0) return;
        for (BaseRecyclerData mDeviceDatum : mDeviceData) {
            OrderFilterResponse.DeviceTypesBean data = (OrderFilterResponse.DeviceTypesBean) mDeviceDatum.getData();
            data.setChosen(false);
        }
        // Collapsed entries are not in mDeviceData, so they are cleared here too; when expanded
        // they are in both lists and are simply cleared twice.
        for (BaseRecyclerData subDeviceDatum : subDeviceData) {
            OrderFilterResponse.DeviceTypesBean data = (OrderFilterResponse.DeviceTypesBean) subDeviceDatum.getData();
            data.setChosen(false);
        }
        mDeviceAdapter.notifyDataSetChanged();
        // Services belong to a device type, so with no device chosen the service grid is emptied
        // and its arrow hidden.
        mServiceData.clear();
        subServiceData.clear();
        serviceSize = 0;
        serviceArrowOptions();
        mSeviceAdapter.notifyDataSetChanged();
        for (BaseRecyclerData mSortByDatum : mSortByData) {
            OrderFilterResponse.SortBysBean sortBysBean = (OrderFilterResponse.SortBysBean) mSortByDatum.getData();
            sortBysBean.setChosen(false);
        }
        mSortAdapter.notifyDataSetChanged();
        serviceIds.clear();
        deviceTypeId = "";
        sortBy = "";
    }

    /**
     * 初始化筛选列表
     */
    private void initFilterNavData() {
        // The count is taken before the tail is removed, so it still reflects every device type.
        deviceSize = mDeviceData.size();
        saveDeviceData();
        // Leaves only the first six device types visible; the grid of three columns shows them as
        // two rows.
        mDeviceData.removeAll(subDeviceData);
        mDeviceAdapter = new FilterDeviceAdapter(getActivity(), mDeviceData);
        rvDevice.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvDevice.setAdapter(mDeviceAdapter);
        mDeviceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.tv_content:
                        OrderFilterResponse.DeviceTypesBean filterResponse = (OrderFilterResponse.DeviceTypesBean) bean.getData();
                        // Tapping the chosen device type again deselects it and empties the
                        // service grid along with the chosen service ids.
                        if (filterResponse.isChosen()) {
                            deviceChosenPos = -1;
                            filterResponse.setChosen(false);
                            deviceTypeId = "";
                            mDeviceAdapter.notifyDataSetChanged();
                            mServiceData.clear();
                            subServiceData.clear();
                            serviceIds.clear();
                            serviceSize = 0;
                            serviceArrowOptions();
                            mSeviceAdapter.notifyDataSetChanged();
                        } else {
                            // If the previous choice lies beyond the visible rows while collapsed,
                            // it lives in subDeviceData at the offset past the visible count.
                            // Example: 9 types, item 7 chosen while expanded, then collapsed to 6
                            // rows: 7 >= 6, so subDeviceData.get(1) is cleared, which is the
                            // original item 7.
                            if (isDeviceItemClosed && deviceChosenPos >= mDeviceAdapter.getItemCount()) {
                                BaseRecyclerData baseRecyclerData = subDeviceData.get(deviceChosenPos - mDeviceAdapter.getItemCount());
                                OrderFilterResponse.DeviceTypesBean subRes = (OrderFilterResponse.DeviceTypesBean) baseRecyclerData.getData();
                                subRes.setChosen(false);
                            } else {
                                // Otherwise the previous choice is a visible row, so it is cleared
                                // and only that row is refreshed.
                                if (deviceChosenPos != -1) {
                                    BaseRecyclerData baseRecyclerData = mDeviceAdapter.getData(deviceChosenPos);
                                    OrderFilterResponse.DeviceTypesBean filterResponse1 = (OrderFilterResponse.DeviceTypesBean) baseRecyclerData.getData();
                                    filterResponse1.setChosen(false);
                                    mDeviceAdapter.notifyItemChanged(deviceChosenPos);
                                }
                            }
                            // Services chosen under the previous device type no longer apply.
                            serviceIds.clear();
                            deviceChosenPos = position;
                            filterResponse.setChosen(true);
                            deviceTypeId = filterResponse.getId() + "";
                            mDeviceAdapter.notifyItemChanged(position);
                            // Rebuilds the service grid from this device type's children, all
                            // unchosen and collapsed to six.
                            getServiceData(filterResponse.getChildren());
                        }
                        // The service list was just rebuilt in its collapsed form, so the flag and
                        // the arrow are brought back to match.
                        if (!isSeviceItemClosed) {
                            isSeviceItemClosed = true;
                            ObjectAnimator.ofFloat(ivServiceArrow, "rotation", 180f, 0f).start();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mSeviceAdapter = new FilterServiceAdapter(getActivity(), mServiceData);
        rvService.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvService.setAdapter(mSeviceAdapter);
        mSeviceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.tv_content:
                        OrderFilterResponse.DeviceTypesBean.ChildrenBean mServiceBean = (OrderFilterResponse.DeviceTypesBean.ChildrenBean) bean.getData();
                        if (mServiceBean.isChosen()) {
                            mServiceBean.setChosen(false);
                            // Removes by the string form of the id, the same form that the else
                            // branch adds.
                            serviceIds.remove(String.valueOf(mServiceBean.getId()));
                            mSeviceAdapter.notifyItemChanged(position);
                        } else {
                            mServiceBean.setChosen(true);
                            serviceIds.add(String.valueOf(mServiceBean.getId()));
                            mSeviceAdapter.notifyItemChanged(position);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mSortAdapter = new FilterSortAdapter(getActivity(), mSortByData);
        rvSort.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvSort.setAdapter(mSortAdapter);
        mSortAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.tv_content:
                        OrderFilterResponse.SortBysBean sortBysBean = (OrderFilterResponse.SortBysBean) bean.getData();
                        if (sortBysBean.isChosen()) {
                            sortBysBean.setChosen(false);
                            sortBy = "";
                            mSortAdapter.notifyItemChanged(position);
                        } else {
                            // Sort is single-choice: every option is cleared before the tapped one
                            // is set, so the whole grid is refreshed.
                            List<BaseRecyclerData> allData = mSortAdapter.getAllData();
                            for (BaseRecyclerData allDatum : allData) {
                                OrderFilterResponse.SortBysBean bysBean = (OrderFilterResponse.SortBysBean) allDatum.getData();
                                bysBean.setChosen(false);
                            }
                            sortBy = sortBysBean.getId() + "";
                            sortBysBean.setChosen(true);
                            mSortAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Nested scrolling is turned off for all three grids, so they do not dispatch nested
        // scroll events.
        rvService.setNestedScrollingEnabled(false);
        rvDevice.setNestedScrollingEnabled(false);
        rvSort.setNestedScrollingEnabled(false);
    }

    /**
     * 通过设备品类去分类服务并加载数据
     */
    public void getServiceData(List<OrderFilterResponse.DeviceTypesBean.ChildrenBean> serviceBeans) {
        // Both lists are cleared first, so entries from an earlier device type never remain.
        mServiceData.clear();
        subServiceData.clear();
        serviceSize = serviceBeans.size();
        for (OrderFilterResponse.DeviceTypesBean.ChildrenBean serviceBean : serviceBeans) {
            // Resets flags left from an earlier visit to this device type.
            serviceBean.setChosen(false);
            mServiceData.add(new BaseRecyclerData(serviceBean));
        }
        saveServiceData();
        // Same split as for device types: entries from index 6 on are kept aside and hidden.
        mServiceData.removeAll(subServiceData);
        mSeviceAdapter.notifyDataSetChanged();
    }

    /**
     * 截取品类多余部分展开后显示
     */
    public void saveDeviceData() {
        // Indices 6 and up are kept aside; with 8 entries, indices 6 and 7 go to subDeviceData.
        // The list is appended to without being cleared first.
        for (int i = 0; i < mDeviceData.size(); i++) {
            if (i > 5) {
                subDeviceData.add(mDeviceData.get(i));
            }
        }
        // The arrow is shown only when some entries are hidden.
        deviceArrowOptions();
    }

    /**
     * 截取服务多余部分展开后显示
     */
    public void saveServiceData() {
        // subServiceData was cleared by getServiceData just before, so only the current tail is
        // held.
        for (int i = 0; i < mServiceData.size(); i++) {
            if (i > 5) {
                subServiceData.add(mServiceData.get(i));
            }
        }
        serviceArrowOptions();
    }

    /**
     * 服务显示情况可视化
     */
    public void serviceArrowOptions() {
        if (subServiceData.size() > 0) {
            ivServiceArrow.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the arrow's space in the layout, so the header does not shift.
            ivServiceArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 品类显示情况可视化
     */
    public void deviceArrowOptions() {
        if (subDeviceData.size() > 0) {
            ivDeviceArrow.setVisibility(View.VISIBLE);
        } else {
            ivDeviceArrow.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setOrderFilterParam(OrderFilterResponse orderFilterResponse) {
        // On a null response the lists stay empty and the adapters are never created.
        if (orderFilterResponse == null) return;
        List<OrderFilterResponse.DeviceTypesBean> deviceTypes = orderFilterResponse.getDeviceTypes();
        for (OrderFilterResponse.DeviceTypesBean deviceTypesBean : deviceTypes) {
            mDeviceData.add(new BaseRecyclerData(deviceTypesBean));
        }
        List<OrderFilterResponse.SortBysBean> sortBys = orderFilterResponse.getSortBys();
        for (OrderFilterResponse.SortBysBean sortBy : sortBys) {
            mSortByData.add(new BaseRecyclerData(sortBy));
        }
        // Adapters are built only after both lists are filled, so the device count and the split
        // see the full data.
        initFilterNavData();
    }

    @Override
    public void showError(RxException e) {
        // Shows the exception message as a toast.
        TjxsLib.showToast(e.getMessage());
    }
}
