/*
 * Single page of the selected-image viewer. newInstance stores the image path or URL in the
 * fragment arguments under "url", onCreateFragment reads it back into mImageUrl, and
 * initEventAndData loads it into the zoomable PhotoView, fitted to the view. Keeping the value in
 * the arguments lets it survive the framework recreating the fragment.
 */
package com.zalnenor.tjxs.biz.common;

import android.os.Bundle;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

/**
 * 已选图片浏览的单页（本地路径或网络地址）
 */
public class SelectImgShowFragment extends BaseFragment {

    @BindView(R.id.pv_image)
    PhotoView pv_image;

    private String mImageUrl;

    public static SelectImgShowFragment newInstance(String imageUrl) {
        SelectImgShowFragment f = new SelectImgShowFragment();
        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        super.onCreateFragment(savedInstanceState);
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_select_img_show;
    }

    @Override
    public void initEventAndData() {
        ImageLoader.loadFit(getActivity(), mImageUrl, pv_image);
    }
}
