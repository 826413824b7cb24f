/*
 * One page of the guide. newInstance stores a drawable id and a page position in the arguments,
 * onCreateFragment reads them back, and initEventAndData shows the image and reveals the go button
 * only at position 4. Tapping go saves the current version code as guide_version, opens main or
 * login with extra_check_update, and finishes the host activity.
 */
package com.zalnenor.tjxs.biz.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.biz.login.LoginActivity;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.tjxslib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.tjxs.tjxslib.utils.AndroidUtil;

public class GuideFragment extends BaseFragment{
  @BindView(R.id.iv_img) ImageView iv_img;
  @BindView(R.id.tv_go) TextView tv_go;

  public static final String EXTRA_GUIDE_IMG="extra_guide_img";
  public static final String EXTRA_GUIDE_POS="extra_guide_pos";

  private int mImgResource;
  private int mCurrentPos;


  public static GuideFragment newInstance(@DrawableRes int img,int pos){
    GuideFragment fragment=new GuideFragment();
    Bundle bundle=new Bundle();
    bundle.putInt(EXTRA_GUIDE_IMG,img);
    bundle.putInt(EXTRA_GUIDE_POS,pos);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreateFragment(Bundle savedInstanceState) {
    super.onCreateFragment(savedInstanceState);
    if(getArguments()!=null){
      // Missing keys default to 0. If there are no arguments at all, both fields stay 0, so the
      // page shows no image id and hides the go button.
      mImgResource=getArguments().getInt(EXTRA_GUIDE_IMG,0);
      mCurrentPos=getArguments().getInt(EXTRA_GUIDE_POS,0);
    }
  }

  @Override public int getLayout() {
    return R.layout.fragment_guide;
  }

  @Override public void initEventAndData() {
    iv_img.setImageResource(mImgResource);
    tv_go.setVisibility(mCurrentPos==4? View.VISIBLE : View.GONE);
  }


  @OnClick(R.id.tv_go) public void onViewClicked() {
    // Saving the current version code here makes later launches find it not greater than
    // guide_version, so they skip the guide until the version code rises.
    SavePermanentSharePrefs.getInstance().setData("guide_version", AndroidUtil.getAppVersionCode(getActivity()));

    Intent intent;
    if(UserMgr.getInstance().isLogin()){
      intent = new Intent(getActivity(), MainActivity.class);
    } else {
      intent = new Intent(getActivity(), LoginActivity.class);
    }
    intent.putExtra("extra_check_update", true);
    startActivity(intent);
    // Finishing the host activity removes the guide from the back stack.
    getActivity().finish();
  }

}
