/*
 * Read-only fragment that shows a description and a three-column image grid. newInstance stores a
 * DescImgBean in the arguments. initEventAndData first sets up the grid and then replaces the
 * left-hand captions with the bean's description and image labels when those are non-empty. It
 * registers with the library event bus in initInject and unregisters in onDestroyView. Tapping an
 * image opens SelectImgShowActivity over the first URL of every grid item, starting at the tapped
 * one.
 */
package com.zalnenor.tjxs.biz.order.repair.viewonly;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.common.SelectImgShowActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.adapter.ImageVOItem;
import com.zalnenor.tjxs.http.model.response.ImgsBean;
import com.zalnenor.tjxs.model.DescImgBean;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.util.ArrayList;
import java.util.List;

public class PictureDescVOFragment extends BaseFragment {
    @BindView(R.id.tv_desc_left)
    TextView tvDescLeft;
    @BindView(R.id.et_desc)
    TextView etDesc;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_up_img_left)
    TextView tvUpImgLeft;
    private RVAdapter<ImgsBean> mAdapter;

    public static PictureDescVOFragment newInstance(DescImgBean descImgBean) {
        PictureDescVOFragment fra = new PictureDescVOFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("descImg", descImgBean);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void initInject() {
        super.initInject();
        // This registration is paired with the unregister in onDestroyView.
        TjxsLib.eventRegister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TjxsLib.eventUnRegister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_desc_pic;
    }

    @Override
    public void initEventAndData() {
        initRecyclerView();
        // Missing arguments, a missing bean or an empty label keep the caption text from the
        // layout.
        if(getArguments()!=null){
            DescImgBean descImgBean = getArguments().getParcelable("descImg");
            if (descImgBean != null) {
                if(!TextUtils.isEmpty(descImgBean.getDescName())){
                    tvDescLeft.setText(descImgBean.getDescName());
                }
                if(!TextUtils.isEmpty(descImgBean.getImgName())){
                    tvUpImgLeft.setText(descImgBean.getImgName());
                }
            }
        }

    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mAdapter = new RVAdapter(new ImageVOItem(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // URLs follow adapter order, so position also indexes the tapped image in the
                // list. Each item needs at least one value, because get(0) is read for every one.
                List<ImgsBean> imgsBeans = mAdapter.getDatas();
                ArrayList<String> urls = new ArrayList<>();
                for (ImgsBean imgsBean : imgsBeans) {
                    urls.add(imgsBean.getValues().get(0));
                }
                SelectImgShowActivity.start(getActivity(), urls, position);
            }
        });
    }


}
