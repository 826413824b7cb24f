/*
 * Shows an editable list of fault entries, each with a fault location and a fault description,
 * which a hosting screen reads through getFaultData or replaces through setFaultData. The list
 * starts with one blank entry stamped with the type from the arguments, and the add icon appends
 * more. Tapping an entry's location or description row stores that entry's position in the adapter
 * and opens FaultsChosenActivity. The choice returns as a FaultChosenEvent on the main thread and
 * is written into the stored entry. In view-only mode the add icon is hidden and child clicks do
 * nothing.
 */
package com.zalnenor.tjxs.biz.order.repair;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.order.FaultsChosenActivity;
import com.zalnenor.tjxs.biz.order.adapter.FaultItem;
import com.zalnenor.tjxs.event.FaultChosenEvent;
import com.zalnenor.tjxs.http.model.response.FaultItems;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 故障Fragment
 */

public class FaultFragment extends BaseFragment implements RVAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Set only by the boolean factory; fragments built with a type read false from getBoolean and
     * so stay editable.
     */
    private boolean                viewOnly;
    /**
     * Passed to the chooser on every location or description click; it stays 0 until setServiceID
     * is called.
     */
    private long                   serviceId;
    /**
     * Set only by the int factory (getInt gives 0 otherwise) and stamped on every new entry, both
     * the starter and added ones.
     */
    private int                    type;//传递故障类型
    private RVAdapter<FaultItems> mAdapter;

    public static FaultFragment newInstance(String leftText, boolean viewOnly) {
        FaultFragment fragment = new FaultFragment();
        Bundle arguments = new Bundle();
        arguments.putString("left_txt", leftText);
        arguments.putBoolean("viewOnly", viewOnly);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static FaultFragment newInstance(String leftText, int type) {
        FaultFragment fragment = new FaultFragment();
        Bundle arguments = new Bundle();
        arguments.putString("left_txt", leftText);
        arguments.putInt("type", type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_fault;
    }

    @Override
    public void initEventAndData() {
        // Paired with the unregister in onDestroyFragment; without this registration
        // setFualtsLocationAndDesc never receives chooser results.
        TjxsLib.eventRegister(this);
        if (getArguments() != null) {
            String leftText = getArguments().getString("left_txt");
            viewOnly = getArguments().getBoolean("viewOnly");
            type = getArguments().getInt("type");
            tvName.setText(leftText);
            ivAdd.setVisibility(viewOnly ? View.GONE : View.VISIBLE);
        }
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The item view gets the viewOnly flag, so the flag must be read from the arguments before
        // this line.
        mAdapter = new RVAdapter<>(new FaultItem(viewOnly));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        //添加默认母列表数据
        FaultItems faultItems = new FaultItems();
        faultItems.setType(type);
        mAdapter.getDatas().add(faultItems);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyFragment() {
        super.onDestroyFragment();
        TjxsLib.eventUnRegister(this);
    }

    /**
     * 获取故障Item列表数据
     *
     * @return 故障Item列表数据
     */
    public List<FaultItems> getFaultData() {
        // mAdapter is created in initEventAndData, so this and setFaultData only work after that
        // has run.
        return mAdapter.getDatas();
    }

    /**
     * 设置故障数据
     *
     * @param data 故障数据
     */
    public void setFaultData(List<FaultItems> data) {
        mAdapter.setDatas(data);
    }

    /**
     * 设置serviceId
     * 主要用来在查询故障列表的时候用到
     */
    public void setServiceID(long serviceId) {
        this.serviceId = serviceId;
    }

    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        // Appends another blank entry with the same type as the starter; no upper limit is
        // applied.
        FaultItems faultItems = new FaultItems();
        faultItems.setType(type);
        mAdapter.getDatas().add(faultItems);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(RVAdapter adapter, View view, int position) {
        if (!viewOnly) {//职位只有查看
            switch (view.getId()) {
                case R.id.tv_delete://删除
                    // Removes by position with no guard, so the last entry can be deleted and
                    // leave the list empty.
                    mAdapter.getDatas().remove(position);
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.ll_locate://故障定位
                    // Records which entry the chooser result belongs to. The event handler reads
                    // the position and clears it. A parent id of 0 and a false description flag
                    // open the location list.
                    mAdapter.setSingleChosenPosition(position);
                    FaultsChosenActivity.start(getActivity(), serviceId, 0L, false);
                    break;
                case R.id.ll_desc://故障描述
                    // A description depends on a location: fault id 0 means no location has been
                    // chosen yet, so the chooser is not opened.
                    if (mAdapter.getData(position).getFaultId() == 0) {
                        TjxsLib.showToast("请先选择故障定位");
                        return;
                    }
                    mAdapter.setSingleChosenPosition(position);
                    FaultsChosenActivity.start(getActivity(), serviceId, mAdapter.getData(position)
                            .getFaultId(), true);
                    break;
                default:break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFualtsLocationAndDesc(FaultChosenEvent event) {
        // The position is read and reset to -1 before use, so an event with no new click is
        // ignored. Example: tapping location on entry 2 stores 2; the event fills entry 2, and the
        // stored value drops back to -1.
        int position = mAdapter.getSingleChosenPosition();
        mAdapter.setSingleChosenPosition(-1);
        if (position != -1 && !event.isEmpty()) {
            FaultItems item = mAdapter.getDatas().get(position);
            //故障描述
            if (event.isDesc()) {
                item.setFaultDescName(event.getResponse().getName());
                item.setFaultDescId(event.getResponse().getId());
            } else {//故障定位
                // A new location clears the old description, because that description was picked
                // under the previous location id.
                item.setFaultId(event.getResponse().getId());
                item.setFaultName(event.getResponse().getName());
                item.setFaultDescName("");
                item.setFaultDescId(0);
            }
            mAdapter.notifyItemChanged(position);
        }
    }

}
