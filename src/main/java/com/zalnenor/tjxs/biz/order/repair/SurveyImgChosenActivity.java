/*
 * Shows a three-column grid of image items handed over by the caller and lets the user view, add
 * or delete images; confirm, the top back button and the hardware back key all end in
 * dealImgDatas. That method gives every item that has a local file a generated remote file name
 * off the main thread, then posts a PictureResultEvent with the adapter's whole list and closes
 * the screen. currentPos links a tap on an image to a later SelectImgDeleteEvent, so it is kept
 * across recreation. The event-bus registration in initInject and the unregistration in
 * onDestroyActivity bracket the time when delete events can arrive.
 */
package com.zalnenor.tjxs.biz.order.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.biz.common.SelectImgShowActivity;
import com.zalnenor.tjxs.biz.order.adapter.ImgChooseItem;
import com.zalnenor.tjxs.event.PictureResultEvent;
import com.zalnenor.tjxs.event.SelectImgDeleteEvent;
import com.zalnenor.tjxs.http.model.response.ImgsBean;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.utils.SelectImgUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/*
 *  删除、上传、添加
 * */
public class SurveyImgChosenActivity extends BaseActivity implements RVAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private RVAdapter<ImgsBean> mAdapter;
    /**
     * Type given to items created from picker results; on delete, items of this type leave the
     * list, while any other type only has its image cleared.
     */
    public static final int OTHER = 101;//其它图片
    /**
     * A value of -1 means no image has been tapped yet, so delete events are ignored until the
     * first tap sets it.
     */
    private int currentPos = -1;


    /**
     * The list travels under the key "beans", which initRecyclerView reads back.
     */
    public static void start(Activity mActivity, ArrayList<ImgsBean> datas) {
        Intent intent = new Intent(mActivity, SurveyImgChosenActivity.class);
        intent.putParcelableArrayListExtra("beans", datas);
        mActivity.startActivity(intent);
        inOverridePendingTransition(mActivity);
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Without this registration onImgDeleteEvent would never be called; it must stay paired
        // with the unregister in onDestroyActivity.
        TjxsLib.eventRegister(this);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        TjxsLib.eventUnRegister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_repair_img_chosen;
    }

    @Override
    public void initEventAndData() {
        tvTopRight.setText(R.string.sure);
        tvTopTitle.setText(R.string.repair_img_choose_title);
        initRecyclerView();

        // The same "currentPos" key is also read in onRestoreInstanceState, so either restore path
        // recovers the tapped position.
        if (mSavedInstanceState != null) {
            currentPos = mSavedInstanceState.getInt("currentPos");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentPos", currentPos);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // This overload also writes into the plain outState, so the position survives whichever
        // save callback the system uses.
        outState.putInt("currentPos", currentPos);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            currentPos = savedInstanceState.getInt("currentPos");
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RVAdapter<>(new ImgChooseItem(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        // If the extra is absent, setDatas is skipped and the adapter keeps whatever data it
        // starts with.
        ArrayList<ImgsBean> beans = getIntent().getParcelableArrayListExtra("beans");
        if (beans != null) {
            mAdapter.setDatas(beans);
        }
    }

    @OnClick({R.id.ll_top_right, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_right://确认按钮
                dealImgDatas();
                break;
            case R.id.tv_top_back:
                // Back goes through the same path as confirm, so leaving the screen always reports
                // the current list rather than discarding changes.
                dealImgDatas();
                break;
        }
    }


    /*点击返回键*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the default finish does not run before the list
            // has been processed and posted.
            dealImgDatas();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /*
     *  点击返回或者确定时回调
     * */
    private void dealImgDatas() {
        showLoadingDialog();
        List<ImgsBean> datas = mAdapter.getDatas();

        // Items are changed in place: a bean with a local path has its values replaced by a
        // one-element list holding the generated name, and beans without one keep their values, so
        // onComplete posts the same objects with the names filled in; onNext has nothing to do.
        Observable.fromIterable(datas)
                .map(new Function<ImgsBean, ImgsBean>() {
                    @Override
                    public ImgsBean apply(ImgsBean imgsBean) throws Exception {
                        if (!TextUtils.isEmpty(imgsBean.getLocalImg())) {
                            //生成远程文件名
                            String remote = UpLoadImgPresenterImpl.buildFileName(new File(imgsBean.getLocalImg()), 4);
                            ArrayList<String> values = new ArrayList<>();
                            values.add(remote);
                            imgsBean.setValues(values);
                        }
                        return imgsBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ImgsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ImgsBean imgsBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the dialog is closed: no event is posted and the screen
                        // stays open.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        // Posts the adapter's own list, cast to ArrayList for the event
                        // constructor.
                        PictureResultEvent event = new PictureResultEvent((ArrayList<ImgsBean>) mAdapter.getDatas());
                        TjxsLib.eventPost(event);
                        doCommonBack();
                    }
                });
    }

    //检查图片上传情况
    private boolean checkComplete() {
        // Returns false at the first required item that has neither a local path nor a non-empty
        // first value, after showing a toast; an empty list passes as complete.
        boolean complete = true;
        for (ImgsBean bean : mAdapter.getDatas()) {
            if (bean.isRequired() && TextUtils.isEmpty(bean.getLocalImg())) {
                if (bean.getValues() == null || bean.getValues().size() == 0 || TextUtils.isEmpty(bean.getValues().get(0))) {
                    TjxsLib.showToast("请上传所有的必传图片");
                    return false;
                }
            }
        }
        return complete;
    }

    @Override
    public void onItemChildClick(RVAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_img:
                // Remembered so that a delete event raised from the image viewer acts on this
                // item.
                currentPos = position;
                ImgsBean bean = mAdapter.getDatas().get(position);
                // Order of preference: local file, then the first remote value, otherwise open the
                // picker; for example, an empty local path with values ["x"] shows "x".
                if (!TextUtils.isEmpty(bean.getLocalImg())) {//查看本地图片
                    ArrayList<String> data = new ArrayList<>();
                    data.add(bean.getLocalImg());
                    SelectImgShowActivity.start(this, data, 0);
                } else if (bean.getValues() != null && bean.getValues().size() != 0 && !TextUtils.isEmpty(bean.getValues().get(0))) {

                    ArrayList<String> data = new ArrayList<>();

                    data.add(bean.getValues().get(0));
                    SelectImgShowActivity.start(this, data, 0);

                } else {
                    // Passes Integer.MAX_VALUE as the selection limit, so the picker puts no cap
                    // on the count.
                    SelectImgUtil.selectImgMultiple(this, new ArrayList<>(), Integer.MAX_VALUE);
                }
                break;
            case R.id.tv_sample:
                // An item with no example ignores the tap.
                String sample = mAdapter.getData(position).getExample();
                if (!TextUtils.isEmpty(sample)) {
                    ArrayList<String> s = new ArrayList<>();
                    s.add(sample);
                    ImagePagerActivity.start(this, s, 0);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Each picked image becomes an OTHER item with its compressed path, inserted at the
            // fixed index size - 1; with [A, B, C] and picks m1, m2, m1 goes in at index 2 and
            // then m2 at index 2 too, giving [A, B, m2, m1, C], so several picks land in reverse
            // order ahead of the item that was last.
            case 188:
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                List<ImgsBean> dataList = mAdapter.getDatas();
                int size = dataList.size();
                for (LocalMedia media : localMedia) {
                    ImgsBean bean = new ImgsBean();
                    bean.setType(OTHER);
                    bean.setLocalImg(media.getCompressPath());
                    dataList.add(size - 1, bean);
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscribe
    public void onImgDeleteEvent(SelectImgDeleteEvent event) {
        if (currentPos != -1) {//执行删除
            // An OTHER item is removed and its slot closes; any other item keeps its place with an
            // empty local path and cleared values, so the next tap on it opens the picker again.
            if (mAdapter.getData(currentPos).getType() == OTHER) {//其它
                mAdapter.getDatas().remove(currentPos);
                mAdapter.notifyItemRemoved(currentPos);
            } else {
                ImgsBean imgsBean = mAdapter.getData(currentPos);
                List<String> values = imgsBean.getValues();
                values.clear();
                imgsBean.setLocalImg("");
                mAdapter.notifyItemChanged(currentPos);
            }
        }
    }
}
