/*
 * Builds a sliding filter panel for parts as one flat grid list of mixed objects: section titles,
 * up to six visible options per section, and two sort entries. initEventAndData adds the titles
 * and sort entries first. The two presenters then fill in part categories after the major-part
 * title through setLeftData, and device types after the device title through setOrderFilterParam.
 * Clicks are routed by list position and object type. Choosing a major part or device type inserts
 * its first six children before the next section's title, and tapping a title with more than six
 * options expands or collapses the rest. Confirm gathers the chosen ids and sort order into a
 * PartFilterEvent.
 */
package com.zalnenor.tjxs.biz.parts2;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.parts2.adapter.PartFilterTitleItem;
import com.zalnenor.tjxs.biz.parts2.adapter.PartSlideFilterItem;
import com.zalnenor.tjxs.event.OpenDrawEvent;
import com.zalnenor.tjxs.event.PartFilterEvent;
import com.zalnenor.tjxs.http.model.response.OrderFilterResponse;
import com.zalnenor.tjxs.http.model.response.OrderFilterResponse.DeviceTypesBean;
import com.zalnenor.tjxs.http.model.response.PartCategoryResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.CTimeItemBean;
import com.zalnenor.tjxs.model.OrderFilterTitleBean;
import com.zalnenor.tjxs.presenter.contract.PartChooseContract;
import com.zalnenor.tjxs.presenter.contract.SlideFilterContract;
import com.zalnenor.tjxs.presenter.impl.PartChoosePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SlideFilterPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PartFilterFragment extends BaseFragment implements SlideFilterContract.View, RVAdapter.OnItemChildClickListener, PartChooseContract.View {
    @Inject
    SlideFilterPresenterImpl mSlideFilterPresenter;
    @Inject
    PartChoosePresenterImpl mPartChoosePresenter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * The adapter is built with two item types and holds plain Objects. The order of this list is
     * the on-screen order, and every handler below finds section boundaries in it with indexOf.
     */
    private RVAdapter<Object> mAdapter;
    /**
     * Stays null until setOrderFilterParam receives non-null data, so the device and service title
     * handlers do nothing before then.
     */
    private OrderFilterResponse response;
    /**
     * Full top-level category list from setLeftData. Only its first six entries are in the adapter
     * list unless the major title is opened.
     */
    private List<PartCategoryResponse> partCategoryData;
    /**
     * Chosen top-level category. onSureClick sends 0 in its place when this is null.
     */
    private PartCategoryResponse majorPart;
    /**
     * Chosen second-level category, always taken from the children of majorPart. It is sent as 0
     * when null.
     */
    private PartCategoryResponse minorPart;

    /**
     * These title and sort beans are created once and located again by indexOf, so the handlers
     * depend on these exact instances staying in the adapter list.
     */
    private OrderFilterTitleBean partMajorTitleBean;
    private OrderFilterTitleBean partMinorTitleBean;
    private OrderFilterTitleBean deviceTitleBean;
    private OrderFilterTitleBean serviceTitleBean;
    private OrderFilterTitleBean cTimeTitleBean;
    private CTimeItemBean cTimeUp;
    private CTimeItemBean cTimeDown;
    /**
     * The device type whose services are currently shown in the list. clearChosenDeviceAndService
     * resets it to null.
     */
    private DeviceTypesBean chosenDeviceType;

    @Override
    public int getLayout() {
        return R.layout.fragment_order_filter;
    }

    @Override
    public void initInject() {
        // Injection must run before attachView, since both presenter fields stay null until the
        // fragment component fills them.
        super.initInject();
        getFragmentComponent().inject(this);
        mSlideFilterPresenter.attachView(this);
        mPartChoosePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        // Three columns, so six visible options fill two grid rows per section.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new RVAdapter<>(new PartSlideFilterItem(), new PartFilterTitleItem());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        // Titles go in before the loads start so that both result callbacks can find their anchor
        // titles with indexOf. The one loading dialog is dismissed by whichever callback, result
        // or error, arrives first.
        initFilterTitle();
        showLoadingDialog();
        mSlideFilterPresenter.getOrderFilterParam();
        mPartChoosePresenter.getLeftData(0,0,false);
    }

    /**
     * The order of dataList sets the section order: major parts, minor parts, devices, services,
     * creation time, then the ascending and descending entries. The insert handlers look up the
     * following title to know where each section ends.
     */
    private void initFilterTitle() {
        //        配件分类一级
        partMajorTitleBean = new OrderFilterTitleBean();
        partMajorTitleBean.setIcon(R.drawable.nav_filter_device);
        partMajorTitleBean.setName("配件类型");
        partMajorTitleBean.setNeedLine(false);
        //        配件分类二级
        partMinorTitleBean = new OrderFilterTitleBean();
        partMinorTitleBean.setIcon(R.drawable.nav_filter_device);
        partMinorTitleBean.setName("配件二级分类");
        //        设备类别
        deviceTitleBean = new OrderFilterTitleBean();
        deviceTitleBean.setIcon(R.drawable.nav_filter_device);
        deviceTitleBean.setName("设备类型");
        //        业务类别
        serviceTitleBean = new OrderFilterTitleBean();
        serviceTitleBean.setIcon(R.drawable.nav_filter_service);
        serviceTitleBean.setName("服务事项");
        //        创建时间
        cTimeTitleBean = new OrderFilterTitleBean();
        cTimeTitleBean.setName("创建时间");
        cTimeTitleBean.setIcon(R.drawable.filter_ctime);
        cTimeTitleBean.setNeedArrow(false);
        //        创建时间升序
        cTimeUp = new CTimeItemBean();
        cTimeUp.setName("升序");
        //        创建时间降序
        cTimeDown = new CTimeItemBean();
        cTimeDown.setName("降序");

        List<Object> dataList = new ArrayList<>();
        dataList.add(partMajorTitleBean);
        dataList.add(partMinorTitleBean);
        dataList.add(deviceTitleBean);
        dataList.add(serviceTitleBean);
        dataList.add(cTimeTitleBean);
        dataList.add(cTimeUp);
        dataList.add(cTimeDown);
        mAdapter.setDatas(dataList);
    }

    @Override
    public void onDestroyView() {
        // Releases both presenters that were attached in initInject.
        super.onDestroyView();
        mSlideFilterPresenter.detachView();
        mPartChoosePresenter.detachView();
    }

    @Override
    public void onItemChildClick(RVAdapter adapter, View view, int position) {
        // Titles are matched by position first, then items by type. indexOf returns -1 for a bean
        // not in the list, which never equals a real position. Top-level and second-level
        // categories share the PartCategoryResponse type and are told apart by parentId: 0 goes to
        // clickOnMajorItem, and any other value goes to clickOnMinorItem.
        List<Object> datas = mAdapter.getDatas();
        Object obj = datas.get(position);
        if (position == datas.indexOf(deviceTitleBean)) {
            clickOnDeviceTitle(datas);
        } else if (position == datas.indexOf(serviceTitleBean)) {
            clickOnServiceTitle(datas);
        } else if (position == datas.indexOf(partMajorTitleBean)) {
            clickOnMajorTitle(datas);
        } else if (position == datas.indexOf(partMinorTitleBean)) {
            clickOnMinorTitle(datas);
        } else if (obj instanceof DeviceTypesBean) {
            DeviceTypesBean bean = (DeviceTypesBean) datas.get(position);
            clickOnDeviceItem(bean);
        } else if (obj instanceof DeviceTypesBean.ChildrenBean) {
            DeviceTypesBean.ChildrenBean bean = (DeviceTypesBean.ChildrenBean) datas.get(position);
            clickOnServiceItem(bean, position);
        } else if(obj instanceof PartCategoryResponse && ((PartCategoryResponse) obj).getParentId() == 0){
            PartCategoryResponse bean = (PartCategoryResponse) datas.get(position);
            clickOnMajorItem(bean);
        } else if(obj instanceof PartCategoryResponse){
            PartCategoryResponse bean = (PartCategoryResponse) datas.get(position);
            clickOnMinorItem(bean, position);
        } else if (obj instanceof CTimeItemBean) {
            clickOnCTimeItem(position);
        }
    }

    /**
     * The two sort entries act as a radio pair that can also be fully unset. Tapping the chosen
     * entry clears it, and tapping the other entry chooses it and clears its partner. Any position
     * that is not cTimeUp's index is treated as cTimeDown.
     */
    private void clickOnCTimeItem(int position) {
        int cTimeUpIndex = mAdapter.getDatas().indexOf(cTimeUp);
        if (position == cTimeUpIndex) {
            if (cTimeUp.isChosen()) {
                cTimeUp.setChosen(false);
            } else {
                cTimeUp.setChosen(true);
                cTimeDown.setChosen(false);
            }
        } else {
            if (cTimeDown.isChosen()) {
                cTimeDown.setChosen(false);
            } else {
                cTimeDown.setChosen(true);
                cTimeUp.setChosen(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取排序规则: 1 是升序, 0 是降序或未选择
     */
    private int getSortRoule() {
        int sort = 0;
        if (cTimeUp != null && cTimeUp.isChosen()) {
            sort = 1;
        } else if (cTimeDown != null && cTimeDown.isChosen()) {
            sort = 0;
        }
        return sort;
    }

    /**
     * Tapping the chosen major deselects it and removes its children. Tapping another one first
     * clears the old major and its children, then inserts the new major's first six children just
     * before the device title. Example: with 9 children the minor title shows an arrow, children 0
     * to 5 are inserted, and 3 stay hidden until the minor title is tapped.
     */
    private void clickOnMajorItem(PartCategoryResponse bean) {
        if (bean.isChosen()) {
            clearPartMajorAndMinor();
            mAdapter.notifyDataSetChanged();
        } else {
            clearPartMajorAndMinor();
            bean.setChosen(true);
            majorPart = bean;

            List<PartCategoryResponse> children = bean.getChildren();
            int size = children.size();
            partMinorTitleBean.setNeedArrow(size > 6);

            //                最多显示6个, 插入到"设备类型"之前
            int deviceIndex = mAdapter.getDatas().indexOf(deviceTitleBean);
            // deviceIndex is advanced after each insert so the children keep their order instead
            // of stacking in reverse in front of the device title.
            for (int i = 0; i < size && i < 6; i++) {
                mAdapter.getDatas().add(deviceIndex, children.get(i));
                deviceIndex++;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps only one child of majorPart chosen: the loop clears the first chosen sibling and then
     * marks this bean. Deselecting changes a single row, so only that row is redrawn. Selecting
     * may change two rows, so the whole list is refreshed.
     */
    private void clickOnMinorItem(PartCategoryResponse bean, int pos) {
        if (!bean.isChosen()) {
            ArrayList<PartCategoryResponse> children = majorPart.getChildren();
            for (PartCategoryResponse child : children) {
                if (child.isChosen()) {
                    child.setChosen(false);
                    break;
                }
            }
            bean.setChosen(true);
            minorPart = bean;
            mAdapter.notifyDataSetChanged();
        } else {
            bean.setChosen(false);
            mAdapter.notifyItemChanged(pos);
            minorPart = null;
        }
    }

    /**
     * With more than six categories, this toggles the extra ones. Opening inserts items from index
     * 6 onward just before the minor title, and closing removes those same objects by equality.
     * Example: 10 categories means items 6 to 9 are added or removed. With six or fewer categories
     * nothing happens.
     */
    private void clickOnMajorTitle(List<Object> datas) {
        if(partCategoryData != null){
            int size = partCategoryData.size();
            if (size > 6) {
                if (partMajorTitleBean.isOpened()) {
                    for (int i = 6; i < size; i++) {
                        datas.remove(partCategoryData.get(i));
                    }
                    partMajorTitleBean.setOpened(false);
                    mAdapter.notifyDataSetChanged();
                } else {
                    int serviceIndex = datas.indexOf(partMinorTitleBean);
                    for (int i = 6; i < size; i++) {
                        datas.add(serviceIndex, partCategoryData.get(i));
                        serviceIndex++;
                    }
                    partMajorTitleBean.setOpened(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Finds the chosen top-level category by scanning partCategoryData, then expands or collapses
     * its children beyond the sixth, inserting them just before the device title. If no category
     * is chosen, nothing changes.
     */
    private void clickOnMinorTitle(List<Object> datas) {
        if(partCategoryData != null) {
            ArrayList<PartCategoryResponse> children = null;
            for (PartCategoryResponse partCategoryResponse : partCategoryData) {
                if(partCategoryResponse.isChosen()){
                    children = partCategoryResponse.getChildren();
                    break;
                }
            }
            if(children != null) {
                int size = children.size();
                if (size > 6) {
                    if (partMinorTitleBean.isOpened()) {
                        for (int i = 6; i < size; i++) {
                            datas.remove(children.get(i));
                        }
                        partMinorTitleBean.setOpened(false);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        int deviceIndex = datas.indexOf(deviceTitleBean);
                        for (int i = 6; i < size; i++) {
                            datas.add(deviceIndex, children.get(i));
                            deviceIndex++;
                        }
                        partMinorTitleBean.setOpened(true);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }


    /**
     * Does the same expand and collapse for device types, placing the extra ones just before the
     * service title.
     */
    private void clickOnDeviceTitle(List<Object> datas) {
        if (response == null) return;
        List<DeviceTypesBean> deviceTypes = response.getDeviceTypes();
        int size = deviceTypes.size();
        if (size > 6) {
            if (deviceTitleBean.isOpened()) {
                for (int i = 6; i < size; i++) {
                    datas.remove(deviceTypes.get(i));
                }
                deviceTitleBean.setOpened(false);
                mAdapter.notifyDataSetChanged();
            } else {
                int serviceIndex = datas.indexOf(serviceTitleBean);
                for (int i = 6; i < size; i++) {
                    datas.add(serviceIndex, deviceTypes.get(i));
                    serviceIndex++;
                }
                deviceTitleBean.setOpened(true);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    private void clickOnServiceTitle(List<Object> datas) {
        //                展示业务数据, 判断业务类别下的数据个数是否大于6
        if (response == null) return;
        // Works on the services of whichever device type is chosen. The extra services go just
        // before the creation-time title, whose index is kept in cityIndex.
        List<DeviceTypesBean> deviceTypes = response.getDeviceTypes();
        List<DeviceTypesBean.ChildrenBean> childrenBeans = null;
        for (DeviceTypesBean deviceType : deviceTypes) {
            if (deviceType.isChosen()) {
                childrenBeans = deviceType.getChildren();
                break;
            }
        }
        if (childrenBeans != null) {
            int size = childrenBeans.size();
            if (size > 6) {
//                如果显示全部
                if (serviceTitleBean.isOpened()) {
                    for (int i = 6; i < size; i++) {
                        datas.remove(childrenBeans.get(i));
                    }
                    serviceTitleBean.setOpened(false);
                    mAdapter.notifyDataSetChanged();
                } else {
                    int cityIndex = datas.indexOf(cTimeTitleBean);
                    for (int i = 6; i < size; i++) {
                        datas.add(cityIndex, childrenBeans.get(i));
                        cityIndex++;
                    }
                    serviceTitleBean.setOpened(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Mirrors clickOnMajorItem for devices. The chosen device's first six services are inserted,
     * in order, before the creation-time title, and the service title shows an arrow only when
     * there are more than six.
     */
    private void clickOnDeviceItem(DeviceTypesBean bean) {
        if (bean.isChosen()) {
            clearChosenDeviceAndService();
            mAdapter.notifyDataSetChanged();
        } else {
            clearChosenDeviceAndService();
            bean.setChosen(true);
            chosenDeviceType = bean;

            List<DeviceTypesBean.ChildrenBean> children = bean.getChildren();
            int size = children.size();
            serviceTitleBean.setNeedArrow(size > 6);

            int cityIndex = mAdapter.getDatas().indexOf(cTimeTitleBean);
            for (int i = 0; i < size && i < 6; i++) {
                mAdapter.getDatas().add(cityIndex, children.get(i));
                cityIndex++;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void clickOnServiceItem(DeviceTypesBean.ChildrenBean bean, int position) {
        // Services allow several choices at once, so each tap flips only this item and redraws its
        // row.
        bean.setChosen(!bean.isChosen());
        mAdapter.notifyItemChanged(position);
    }

    /**
     * 清理被选中的设备业务类型
     */
    private void clearChosenDeviceAndService() {
        // Removes every service of the chosen device from the list, including any added by
        // expanding the service title, and clears their flags so a later pick starts unselected.
        if (chosenDeviceType != null) {
            if (chosenDeviceType.isChosen()) {
                chosenDeviceType.setChosen(false);
                List<DeviceTypesBean.ChildrenBean> children = chosenDeviceType.getChildren();
                for (DeviceTypesBean.ChildrenBean child : children) {
                    child.setChosen(false);
                    mAdapter.getDatas().remove(child);
                }
            }
            chosenDeviceType = null;
            serviceTitleBean.setNeedArrow(false);
        }
    }

    private void clearPartMajorAndMinor(){
        // Does the same clean-up for part categories. minorPart is cleared too, because its row
        // belongs to the children just removed.
        if (majorPart != null) {
            if (majorPart.isChosen()) {
                majorPart.setChosen(false);
                ArrayList<PartCategoryResponse> children = majorPart.getChildren();
                for (PartCategoryResponse child : children) {
                    child.setChosen(false);
                    mAdapter.getDatas().remove(child);
                }
            }
        }
        majorPart = null;
        minorPart = null;
        partMinorTitleBean.setNeedArrow(false);
    }

    private void clearCTime() {
        cTimeUp.setChosen(false);
        cTimeDown.setChosen(false);
    }


    /**
     * Service ids are gathered only from the chosen device's children, so with no device chosen
     * the list is empty. Example: device 5 chosen with services 11 and 14, no category, ascending
     * sort posts PartFilterEvent(5, [11, 14], 0, 0, 1). The same OpenDrawEvent posted by the close
     * button follows.
     */
    public void onSureClick() {
        ArrayList<Long> serviceIds = new ArrayList<>();
        if (chosenDeviceType != null && chosenDeviceType.isChosen()) {

            List<DeviceTypesBean.ChildrenBean> children = chosenDeviceType.getChildren();
            for (DeviceTypesBean.ChildrenBean child : children) {
                if (child.isChosen()) {
                    serviceIds.add(child.getId());
                }
            }
        }

        PartFilterEvent event = new PartFilterEvent(chosenDeviceType == null ? 0 : chosenDeviceType.getId(), serviceIds,majorPart == null?0:majorPart.getId(),minorPart == null ? 0:minorPart.getId() ,getSortRoule());
        TjxsLib.eventPost(event);
        OpenDrawEvent openDrawEvent = new OpenDrawEvent();
        openDrawEvent.setPart(true);
        TjxsLib.eventPost(openDrawEvent);
    }

    @Override
    public void setOrderFilterParam(OrderFilterResponse orderFilterParam) {
        // Null data only dismisses the dialog. Otherwise the first six device types are inserted
        // right after the device title, and the rest wait for that title's expand tap.
        dismissLoadingDialog();
        if (orderFilterParam != null) {
            this.response = orderFilterParam;
            List<Object> dataList = mAdapter.getDatas();

            List<DeviceTypesBean> deviceTypes = orderFilterParam.getDeviceTypes();
            int size = deviceTypes.size();
            deviceTitleBean.setNeedArrow(size > 6);

            List<Object> deviceList = new ArrayList<>();
            for (int i = 0; i < size && i < 6; i++) {
                deviceList.add(deviceTypes.get(i));
            }
            int index = dataList.indexOf(deviceTitleBean);
            dataList.addAll(index + 1, deviceList);
            mAdapter.setDatas(dataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(RxException e) {
        // Shows the error message as a toast after closing the shared loading dialog.
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @OnClick({R.id.iv_close, R.id.tv_ensure, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                OpenDrawEvent openDrawEvent = new OpenDrawEvent();
                openDrawEvent.setPart(true);
                TjxsLib.eventPost(openDrawEvent);
                break;
            case R.id.tv_ensure:
                onSureClick();
                break;
            // Reset clears the device, service, category and sort choices, then posts an all-zero
            // PartFilterEvent with an empty service list right away, without waiting for confirm.
            case R.id.tv_reset:
                clearChosenDeviceAndService();
                clearPartMajorAndMinor();
                clearCTime();
                mAdapter.notifyDataSetChanged();
                TjxsLib.eventPost(new PartFilterEvent(0L, new ArrayList<Long>(),0,0,0));
                break;
        }
    }

    @Override
    public void setLeftData(List<PartCategoryResponse> partCategoryData, boolean stock) {
        // Stores the full list for the title handlers and inserts up to six categories right after
        // the major title. Example: 8 categories means an arrow on the title and entries 0 to 5
        // shown.
        dismissLoadingDialog();
        this.partCategoryData = partCategoryData;

        List<Object> datas = mAdapter.getDatas();
        int size = partCategoryData.size();
        int index = datas.indexOf(partMajorTitleBean);
        List<Object> partMajors = new ArrayList<>();


        partMajorTitleBean.setNeedArrow(size > 6);

        for (int i = 0; i < size && i < 6; i++) {
            partMajors.add(partCategoryData.get(i));
        }

        datas.addAll(index + 1, partMajors);
        mAdapter.notifyDataSetChanged();
    }
}
