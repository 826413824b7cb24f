/*
 * Shows a summary of the parts chosen for one orderNo/use pair and a slide-up panel that lists
 * them. setBoxData reads the parts with a nonzero count from PartDao, sums their counts into the
 * total label, rebuilds chosenCategoryIds and enables or disables the controls; it runs at
 * start-up, after a clear, on each PartBoxRefreshEvent and whenever the adapter reports a count
 * change. Tapping the box icon opens or closes the panel: isBoxShowing and the shared translationY
 * animator keep the two directions in step. Changes, clears and confirmation are passed to an
 * optional onBoxChangeListener. Event registration happens in initEventAndData and is undone in
 * onDestroyView.
 */
package com.zalnenor.tjxs.biz.parts2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.parts2.adapter.PartChosenAdapter;
import com.zalnenor.tjxs.dao.entity.PartBean;
import com.zalnenor.tjxs.dao.impl.PartDao;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.event.PartBoxRefreshEvent;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

public class PartBoxFragment extends BaseFragment implements PartChosenAdapter.onPartCountChangeListener {
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tv_part_chosen)
    TextView tvPartChosen;
    @BindView(R.id.part_box_clear)
    TextView partBoxClear;
    @BindView(R.id.rv_part_box)
    RecyclerView rvPartBox;
    @BindView(R.id.ll_part_box_detail)
    LinearLayout llPartBoxDetail;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.iv_box)
    ImageView ivBox;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.fl_box)
    FrameLayout flBox;
    /**
     * Both come from the arguments. An orderNo of 0 switches the titles, the empty and count
     * texts, and how the panel groups its rows.
     */
    private int use;
    private long orderNo;
    /**
     * True from the moment the panel opens until dismissChosenParts starts closing it. The
     * animator's update listener reads it to tell a finished close from the first frame of an
     * open.
     */
    private boolean isBoxShowing;
    private PartChosenAdapter mRvPartBoxAdapter;
    /**
     * Created lazily on the first open and reused for both directions: start() slides the panel
     * in, reverse() slides it out.
     */
    private ObjectAnimator translationY;
    /**
     * Holds one category id per PartBean with a nonzero count; duplicates are kept. It is rebuilt
     * in place, so the list returned by getChosenCategoryIds reflects later refreshes.
     */
    private ArrayList<Long> chosenCategoryIds = new ArrayList<>();
    private long uid = UserMgr.getInstance().getUser().getUid();

    private onBoxChangeListener onBoxChangeListener;

    /**
     * @param orderNo 工单id
     * @param use     用项
     */
    public static PartBoxFragment newInstance(long orderNo, int use) {
        // initEventAndData reads the arguments back under the same keys.
        PartBoxFragment fragment = new PartBoxFragment();
        Bundle args = new Bundle();
        args.putLong("orderNo", orderNo);
        args.putInt("use", use);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_part_box;
    }

    @Override
    public void initEventAndData() {
        // Lets onRefreshBoxData receive PartBoxRefreshEvent. The matching unregister is in
        // onDestroyView.
        TjxsLib.eventRegister(this);
        Bundle arguments = getArguments();
        // Without arguments, orderNo and use stay 0, so the fragment takes the non-order branches
        // everywhere.
        if (arguments != null) {
            orderNo = arguments.getLong("orderNo");
            use = arguments.getInt("use");
        }
        tvPartChosen.setText(orderNo != 0 ? R.string.part_box_chosen_title : R.string.ps_choose);
        initRvBox();
        setBoxData();
    }

    private void initRvBox() {
        rvPartBox.setLayoutManager(new LinearLayoutManager(mContext));
        // The fragment registers as the adapter's count listener, so edits made in the list come
        // back through onPartChange and refresh the totals.
        mRvPartBoxAdapter = new PartChosenAdapter(mContext, true, orderNo, use);
        rvPartBox.setAdapter(mRvPartBoxAdapter);
        mRvPartBoxAdapter.setOnPartCountChangeListener(this);
    }

    //设置数据
    private void setBoxData() {
        // Cleared first so repeated refreshes don't append the same ids again.
        chosenCategoryIds.clear();
        List<PartBean> partBeans = PartDao.getInstance().findCountNotZero(orderNo, use);
        // Empty state: disabling tvSure, ivBox and tvTotalCount stops the panel from opening and
        // stops confirmation while nothing is chosen.
        if (partBeans == null || partBeans.size() == 0) {
            if (orderNo != 0) {
                tvTotalCount.setText(R.string.part_box_none);
            } else {
                tvTotalCount.setText(R.string.ps_box_none);
            }
            ivBox.setImageResource(R.drawable.part_chosen_box_none);
            tvSure.setEnabled(false);
            ivBox.setEnabled(false);
            tvTotalCount.setEnabled(false);
        } else {
            int totalCount = 0;
            // Counts are summed across all beans, e.g. two parts with counts 2 and 3 give
            // totalCount 5, which is formatted into the count string.
            for (PartBean partBean : partBeans) {
                chosenCategoryIds.add(partBean.getCategoryId());
                totalCount += partBean.getCount();
            }
            if (orderNo != 0) {
                tvTotalCount.setText(String.format(getString(R.string.part_choose_count), totalCount));
            } else {
                tvTotalCount.setText(String.format(getString(R.string.ps_choose_count), totalCount));
            }

            ivBox.setImageResource(R.drawable.part_chosen_box);
            tvSure.setEnabled(true);
            ivBox.setEnabled(true);
            tvTotalCount.setEnabled(true);
        }
    }

    //显示选中的Parts
    private void showChosenParts() {
        // The icon toggles the panel: a second tap while it is open closes it.
        if (isBoxShowing) {
            dismissChosenParts();
        } else {
            List<BaseRecyclerData> data = new ArrayList<>();
            // In order mode the first header row and the remote parts are always added, even when
            // the remote list is empty. The local section and its header appear only when local
            // parts exist.
            if (orderNo != 0) {
                data.add(new BaseRecyclerData("仓库", 1));
                data.addAll(ListUtil.getData(PartDao.getInstance().findCountNotZeroRemote(orderNo, use), 0));
                List<BaseRecyclerData> dataLocal = ListUtil.getData(PartDao.getInstance().findCountNotZeroLocal(orderNo, use), 0);
                if (dataLocal.size() > 0) {
                    data.add(new BaseRecyclerData("备件", 1));
                    data.addAll(dataLocal);
                }
            } else {
                // Without an order, parts are grouped by eid. Each group is headed by the first
                // bean's entName. HashMap iteration order is unspecified, so group order can vary
                // between opens.
                List<PartBean> countNotZero = PartDao.getInstance().findCountNotZero(orderNo, use);
                HashMap<String, List<PartBean>> map = divideGroupByEnt(countNotZero);
                Set<String> keySet = map.keySet();
                for (String key : keySet) {
                    List<PartBean> partBeans = map.get(key);
                    if (partBeans.size() > 0) {
                        data.add(new BaseRecyclerData(partBeans.get(0).getEntName(), 1));
                        data.addAll(ListUtil.getData(partBeans, 0));
                    }
                }

            }

            mRvPartBoxAdapter.setData(data);
            // Set before the animation starts, so the update listener does not hide the views
            // during the opening frames.
            isBoxShowing = true;
            flContainer.setBackgroundColor(getResources().getColor(R.color.tra_black_30));
            llPartBoxDetail.setVisibility(View.VISIBLE);
            flContainer.setVisibility(View.VISIBLE);

            // Slides the panel from 505 times the screen density down to 0, its laid-out position.
            if (translationY == null) {
                translationY = ObjectAnimator.ofFloat(llPartBoxDetail, "translationY",
                        505 * TjxsLib.density.floatValue(), 0);
            }
            translationY.setDuration(250);
            translationY.setInterpolator(new DecelerateInterpolator());
            translationY.start();
            // Old listeners are dropped before a new one is added, so repeated opens do not stack
            // callbacks on the shared animator.
            translationY.removeAllUpdateListeners();
            translationY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Fraction 0 is reached at the end of reverse(). Together with isBoxShowing
                    // being false, this hides the overlay only once the closing slide has
                    // finished.
                    if (animation.getAnimatedFraction() == 0 && !isBoxShowing) {
                        flContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                        llPartBoxDetail.setVisibility(View.GONE);
                        flContainer.setVisibility(View.GONE);
                        flContainer.setOnClickListener(null);
                    }
                }
            });
            // Tapping the dimmed background closes the panel. The listener is removed again when
            // the overlay hides.
            flContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissChosenParts();
                }
            });
        }
    }

    /**
     * Keys are eid converted to a string. A null source gives an empty map.
     */
    private HashMap<String, List<PartBean>> divideGroupByEnt(List<PartBean> source) {
        HashMap<String, List<PartBean>> map = new HashMap<>();
        if (source != null) {
            for (PartBean partBean : source) {
                String key = "" + partBean.getEid();
                if (map.get(key) == null) {
                    map.put(key, new ArrayList<PartBean>());
                }
                List<PartBean> partBeans = map.get(key);
                partBeans.add(partBean);
            }
        }
        return map;
    }

    /**
     * 关闭part列表
     */
    public void dismissChosenParts() {
        // The keyboard is hidden even when the panel is already closed.
        ViewUtil.hideInputWindow(getActivity());
        if (isBoxShowing) {
            isBoxShowing = false;
            // translationY is null if the panel was never opened in this view's life.
            if (translationY != null) {
                translationY.reverse();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TjxsLib.eventUnRegister(this);
        // Cancelling stops update callbacks from touching views after they are gone. Nulling makes
        // the next open build a fresh animator.
        if (translationY != null) {
            translationY.cancel();
            translationY = null;
        }
    }

    @OnClick({R.id.part_box_clear, R.id.iv_box, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.part_box_clear:
                // Clears the stored parts, closes the panel, then recomputes the now-empty totals
                // before notifying the listener.
                PartDao.getInstance().clear(orderNo, use);
                dismissChosenParts();
                setBoxData();
                if (onBoxChangeListener != null)
                    onBoxChangeListener.onClearBox();
                break;
            case R.id.iv_box:

                showChosenParts();
                break;
            case R.id.tv_sure:
                if (onBoxChangeListener != null)
                    onBoxChangeListener.onSure();
                break;
        }
    }

    @Subscribe
    public void onRefreshBoxData(PartBoxRefreshEvent event) {
        setBoxData();
        if (onBoxChangeListener != null) {
            onBoxChangeListener.onChangeBoxData();
        }
    }

    public ArrayList<Long> getChosenCategoryIds() {
        return chosenCategoryIds;
    }

    public boolean isBoxShowing() {
        return isBoxShowing;
    }

    /**
     * 选中数据更改监听器
     */
    public interface onBoxChangeListener {
        /**
         * 数据更改
         */
        void onChangeBoxData();

        /**
         * 清空数据
         */
        void onClearBox();

        /**
         * 确定
         */
        void onSure();
    }

    public void setOnBoxChangeListener(com.zalnenor.tjxs.biz.parts2.PartBoxFragment.onBoxChangeListener onBoxChangeListener) {
        this.onBoxChangeListener = onBoxChangeListener;
    }

    /**
     * Hides or shows the whole bottom box area, not just the panel.
     */
    public void hideBox(boolean isHide) {
        flBox.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPartChange() {
        setBoxData();
        if (onBoxChangeListener != null) {
            onBoxChangeListener.onChangeBoxData();
        }
    }
}
