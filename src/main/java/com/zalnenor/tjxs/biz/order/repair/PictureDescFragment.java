/*
 * Collects a free-text description and a set of images for a repair order, and shows the images in
 * a three-column grid. The factory methods put the labels and a required flag into the arguments,
 * and initEventAndData reads them back to set up the labels, the text box and the grid. Tapping
 * any grid cell opens one of two image chooser screens, chosen by isMulti, and passes in the
 * current chosenImgs. The chooser's result comes back as a PictureResultEvent on the event bus,
 * which is why the fragment registers in initInject and unregisters in onDestroyView. setImgs
 * stores the full list, filters it for display and lays it out, and the host screen later reads
 * the text and the full list through getInputData and getChosenImgs.
 */
package com.zalnenor.tjxs.biz.order.repair;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.order.adapter.ImageItem;
import com.zalnenor.tjxs.event.PictureResultEvent;
import com.zalnenor.tjxs.http.model.response.ImgsBean;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;

/**
 * 输入文字和图片
 */
public class PictureDescFragment extends BaseFragment {

    @BindView(R.id.tv_desc_left)
    TextView tvDescLeft;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_up_img_left)
    TextView tvUpImgLeft;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * The full list last given to setImgs, before filtering; it is what the chooser receives and
     * what getChosenImgs returns, while the grid shows only the filtered copy.
     */
    private ArrayList<ImgsBean> chosenImgs;
    private RVAdapter<ImgsBean> mAdapter;
    /**
     * Defaults to false, so the host must call setMulti before the user taps the grid if the other
     * chooser screen is wanted.
     */
    private boolean isMulti;

    /**
     * Stores only the description label, so needContent reads back as false and the image label
     * falls back to its default text.
     */
    public static PictureDescFragment newInstance(String desc) {
        PictureDescFragment fragment = new PictureDescFragment();
        Bundle bundle = new Bundle();
        bundle.putString("left_txt", desc);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passing true for needContent adds the required-marker icon to the description label.
     */
    public static PictureDescFragment newInstance(String desc, boolean needContent) {
        PictureDescFragment fragment = new PictureDescFragment();
        Bundle bundle = new Bundle();
        bundle.putString("left_txt", desc);
        bundle.putBoolean("needContent", needContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * picTips replaces the default label of the image section.
     */
    public static PictureDescFragment newInstance(String desc, String picTips) {
        PictureDescFragment fragment = new PictureDescFragment();
        Bundle bundle = new Bundle();
        bundle.putString("left_txt", desc);
        bundle.putString("left_txt2", picTips);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Registration must happen before the chooser returns, or its PictureResultEvent is
        // missed; it is paired with the unregister in onDestroyView.
        TjxsLib.eventRegister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TjxsLib.eventUnRegister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_pic_desc;
    }

    @Override
    public void initEventAndData() {

        if (getArguments() != null) {
            String desc = getArguments().getString("left_txt");
            String upImgTip = getArguments().getString("left_txt2");
            // getBoolean gives false for a missing key, so only the needContent factory can turn
            // the marker on.
            boolean needContent = getArguments().getBoolean("needContent");
            if (needContent) {
                ViewUtil.setRightIcon(tvDescLeft, R.drawable.star_need);
            }
            tvDescLeft.setText(desc);
            // An empty or missing tip gives the built-in upload-image label.
            tvUpImgLeft.setText(TextUtils.isEmpty(upImgTip) ? "上传图片" : upImgTip);

        }

        ViewUtil.filterEmoji(etDesc, 200);

        initRecyclerView();

    }


    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mAdapter = new RVAdapter(new ImageItem(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // Every cell, whatever its position, opens the chooser with the whole chosenImgs
                // list rather than the tapped image; the list is still null if no images have been
                // set yet.
                go2ImageChosenActivity(chosenImgs);
            }
        });

    }

    private void go2ImageChosenActivity(ArrayList<ImgsBean> datas) {
        if (isMulti) {
            SurveyImgChosenActivity.start(getActivity(), datas);
        } else {
            RepairImgChosenActivity.start(getActivity(), datas);
        }
    }

    @Subscribe
    public void onPictureResult(PictureResultEvent event) {
        // Replaces what is shown with whatever list the chooser sent back.
        setImgs(event.getData());
    }

    /**
     * Lets the host refill both the text and the images, for example from a saved record, through
     * the same path as a chooser result.
     */
    public void setDescAndImg(String desc, ArrayList<ImgsBean> imgBean){
       etDesc.setText(desc);
        setImgs(imgBean);
    }

    /**
     * Keeps an item for display if its type is 101, or if it has a non-empty local path, or if its
     * first remote value is non-empty; other items are hidden but stay in chosenImgs.
     */
    private void setImgs(ArrayList<ImgsBean> datas) {
        chosenImgs = datas;
        ArrayList<ImgsBean> newDatas = new ArrayList<>();

        for (ImgsBean imgsBean : chosenImgs) {
            if (imgsBean.getType() == 101) {
                newDatas.add(imgsBean);
            } else if (!TextUtils.isEmpty(imgsBean.getLocalImg())) {
                newDatas.add(imgsBean);
            } else if (imgsBean.getValues() != null && imgsBean.getValues().size() > 0
                    && !TextUtils.isEmpty(imgsBean.getValues().get(0))) {
                newDatas.add(imgsBean);
            }
        }

        int size = newDatas.size();
        // With two or fewer items the list is reversed and the grid runs right to left. For [A,
        // B], B takes the rightmost cell and A the one to its left, so the row reads empty, A, B
        // and the original order is kept against the right edge. Three or more items fill from the
        // left in normal order.
        if (size <= 2) {
            Collections.reverse(newDatas);
            mRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            mRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // The tip is shown only when exactly one item is visible.
        tvTips.setVisibility(size == 1 ? View.VISIBLE : View.GONE);

        mAdapter.setDatas(newDatas);


    }

    public String getInputData() {
        // The returned text is trimmed, so input made only of spaces comes back as an empty
        // string.
        return etDesc.getText().toString().trim();
    }

    public ArrayList<ImgsBean> getChosenImgs() {
        // Never returns null: it returns the stored list itself, or a new empty list if nothing
        // has been set yet.
        return chosenImgs == null ? new ArrayList<ImgsBean>() : chosenImgs;
    }
}
