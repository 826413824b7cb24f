/*
 * Shows a bottom sheet listing certificate options and reports the one the user taps. The list
 * goes into the arguments Bundle in newInstance under the key "data", and initView reads it back
 * from there into the adapter. A tap forwards the tapped item to the listener set through
 * setEducationClickListener, if there is one, and then closes the sheet.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseBottomSheetFragment;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.mine.adapter.CertificateChosenItem;
import com.zalnenor.tjxs.http.model.response.CertificateBean;
import com.zalnenor.tjxs.tjxslib.decoration.SpacesItemDecoration;

import java.util.ArrayList;

/**
 * 资质认证选择
 */

public class CertificateFragment extends BaseBottomSheetFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private onCertificationClickListener onCertificationClickListener;

    private RVAdapter<CertificateBean.ChildrenBean> mAdapter;


    /**
     * The list is stored in the arguments rather than a field so it survives fragment recreation.
     * initView reads it back with the same "data" key, so the two keys must stay equal.
     */
    public static CertificateFragment newInstance(ArrayList<CertificateBean.ChildrenBean> data) {
        CertificateFragment fragment = new CertificateFragment();
        Bundle b = new Bundle();
        b.putParcelableArrayList("data", data);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_certificate;
    }


    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, 1, getResources().getColor(R.color.tra_black_10)));
        mAdapter = new RVAdapter<>(new CertificateChosenItem());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // The listener is optional and is read at tap time, so it can be set any time
                // before the first tap; with none set, a tap only closes the sheet.
                if (onCertificationClickListener != null) {
                    onCertificationClickListener.onCertificationClick(
                            mAdapter.getDatas().get(position));
                }
                close(false);
            }
        });

        // Arguments are null when the fragment is built with the plain constructor instead of
        // newInstance; the adapter then receives no data here.
        if (getArguments() != null) {
            ArrayList<CertificateBean.ChildrenBean> data = getArguments().getParcelableArrayList("data");
            mAdapter.setDatas(data);
        }

    }

    /**
     * Despite its parameter name, this sets the certification listener that the item click handler
     * calls.
     */
    public void setEducationClickListener(CertificateFragment.onCertificationClickListener educationClickListener) {
        onCertificationClickListener = educationClickListener;
    }

    public interface onCertificationClickListener {
        void onCertificationClick(CertificateBean.ChildrenBean certificate);
    }
}
