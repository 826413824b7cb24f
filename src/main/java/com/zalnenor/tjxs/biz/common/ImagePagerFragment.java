/*
 * Shows one page of the image browser. newInstance stores the URL and caption in the fragment
 * arguments, and onCreateFragment reads them back. initEventAndData loads the image into a
 * zoomable PhotoView, showing a loading dialog that is dismissed whether the load succeeds or
 * fails. Tapping the image closes the hosting activity with a fade. The caption is hidden when
 * null; otherwise it is repositioned whenever the zoom matrix changes, so it stays at the image's
 * bottom edge.
 */
package com.zalnenor.tjxs.biz.common;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

/**
 * ImagePagerFragment
 */
public class ImagePagerFragment extends BaseFragment {

    private String mImageUrl;
    private String mName;

    @BindView(R.id.pv_image_pager)
    PhotoView pv_image_pager;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * The keys "url" and "name" must match the ones read in onCreateFragment.
     */
    public static ImagePagerFragment newInstance(String imageUrl , String name ) {
        final ImagePagerFragment f = new ImagePagerFragment();
        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        args.putString("name", name);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        super.onCreateFragment(savedInstanceState);
        // If there are no arguments, both values stay null; a null name later hides the caption.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
        mName = getArguments() != null ? getArguments().getString("name") : null;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_image_pager;
    }

    @Override
    public void initEventAndData() {

        showLoadingDialog(getString(R.string.loading),false);
        ImageLoader.loadFit(getActivity() ,mImageUrl,pv_image_pager, new RequestListener<Drawable>() {
            // Both callbacks return false, so Glide still does its normal handling of the target
            // after the dialog is dismissed.
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                dismissLoadingDialog();
                TjxsLib.showToast("图片加载失败");
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                dismissLoadingDialog();
                return false;
            }
        });
        pv_image_pager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                BaseActivity.fadeInOverridePendingTransition(getActivity());
            }
        });

        // A null caption is hidden and its text is set to an empty string, so a previous value
        // never shows.
        tv_name.setVisibility(mName == null ? View.GONE : View.VISIBLE);
        tv_name.setText( mName == null ?  "" : mName);
        pv_image_pager.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                // Guards against the bound caption field being null when a matrix change arrives.
                if (tv_name != null) {
                    // Moves the caption's top so its bottom meets the image's bottom, capped by
                    // TjxsLib.height minus the caption height. For example, rect.bottom 900.4 with
                    // a 60 px caption gives ceil(840.4)=841, but with TjxsLib.height 800 the cap
                    // ceil(740)=740 wins.
                    int margin = (int) Math.min(Math.ceil(rect.bottom - tv_name.getHeight()), Math.ceil(TjxsLib.height - tv_name.getHeight()));
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tv_name.getLayoutParams();
                    params.setMargins(0, margin, 0, 0);
                    tv_name.setLayoutParams(params);
                }
            }
        });
    }
}
