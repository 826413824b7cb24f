/*
 * Shows the caller's image slots in a three-column grid and lets the user view, pick or delete a
 * photo for each slot. On leaving, it posts the whole list back as a PictureResultEvent. Tapping
 * an image stores its index in currentPos, and both the picker result (request 188) and
 * SelectImgDeleteEvent act on the item at that index, so currentPos is saved across recreation.
 * Slots of type OTHER grow and shrink the list instead of being filled in place. Confirm, the
 * title back button and the back key all run dealImgDatas, which names local images before posting
 * and closing.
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

public class RepairImgChosenActivity extends BaseActivity implements RVAdapter.OnItemChildClickListener {
    /**
     * Picking for an OTHER slot inserts a new item, and deleting an OTHER item removes it; other
     * types are filled or cleared in place.
     */
    public static final int OTHER = 101; // 其他类型的图片
    private RVAdapter<ImgsBean> mAdapter;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * -1 means no slot has been tapped yet, and onActivityResult and onImgDeleteEvent then do
     * nothing.
     */
    private int currentPos = -1;


    /**
     * The list travels under the "beans" key that initRecyclerView reads back.
     */
    public static void start(Activity activity, ArrayList<ImgsBean> beans) {
        Intent intent = new Intent(activity, RepairImgChosenActivity.class);
        intent.putParcelableArrayListExtra("beans", beans);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Registering here lets onImgDeleteEvent receive events; onDestroyActivity unregisters.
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
        // Restoring the tapped index means a picker result that arrives after recreation still
        // targets the same slot.
        if (mSavedInstanceState != null) {
            currentPos = mSavedInstanceState.getInt("currentPos");
        }
    }

    // 保存当前操作的图片
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "currentPos" key read in initEventAndData and onRestoreInstanceState.
        outState.putInt("currentPos", currentPos);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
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
        // If the extra is missing the grid stays empty, and leaving posts an empty list.
        ArrayList<ImgsBean> beans = getIntent().getParcelableArrayListExtra("beans");
        if (beans != null) {
            mAdapter.setDatas(beans);
        }
    }

    @OnClick({R.id.ll_top_right, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both buttons share one path, so the result event is posted whichever way the user
            // leaves.
            case R.id.ll_top_right:
            case R.id.tv_top_back:
                dealImgDatas();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the key means the activity closes only through doCommonBack after the event is
        // posted, not right away.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dealImgDatas();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 为本地图片生成远程文件名后回传结果
    private void dealImgDatas() {
        showLoadingDialog();
        List<ImgsBean> datas = mAdapter.getDatas();
        // The map runs on the io thread and changes the adapter's beans in place. Each bean with a
        // local path gets its values replaced by a one-element list holding the generated name.
        // Beans without a local path keep their existing values.
        Observable.fromIterable(datas)
                .map(new Function<ImgsBean, ImgsBean>() {
                    @Override
                    public ImgsBean apply(ImgsBean imgsBean) throws Exception {
                        if (!TextUtils.isEmpty(imgsBean.getLocalImg())) {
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
                        // On error the dialog closes, but no event is posted and the activity
                        // stays open.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        // The posted list is the adapter's own list, already updated by the map
                        // above.
                        PictureResultEvent event = new PictureResultEvent((ArrayList<ImgsBean>) mAdapter.getDatas());
                        TjxsLib.eventPost(event);
                        doCommonBack();
                    }
                });

    }

    // 检验提交的必传内容
    private boolean checkComplete() {
        // An item fails when it is required, has no local image, and has no non-empty first value.
        // For example, required with values ["a.jpg"] passes, while required with values [""] or
        // null fails and shows the toast.
        List<ImgsBean> datas = mAdapter.getDatas();
        for (ImgsBean data : datas) {
            if (data.isRequired()
                    && TextUtils.isEmpty(data.getLocalImg())
                    && (data.getValues() == null || data.getValues() != null && data.getValues().size() == 0 || TextUtils.isEmpty(data.getValues().get(0)))) {
                TjxsLib.showToast("请上传所有的必传图片");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onItemChildClick(RVAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_img:
                // Remembered so the later picker result or delete event knows which slot to
                // change.
                currentPos = position;
                ImgsBean bean = mAdapter.getDatas().get(position);
                // 自己选择的图片,查看原图
                if (!TextUtils.isEmpty(bean.getLocalImg())) {
                    ArrayList<String> data = new ArrayList<>();
                    data.add(bean.getLocalImg());
                    SelectImgShowActivity.start(this, data, 0);
                } else if (bean.getValues() != null && !(bean.getValues() != null && bean.getValues().size() == 0) && !TextUtils.isEmpty(bean.getValues().get(0))) {
                    // 远程的图片,查看原图
                    ArrayList<String> data = new ArrayList<>();
                    data.add(bean.getValues().get(0));
                    SelectImgShowActivity.start(this, data, 0);

                } else if (bean.isChoose()) {
                    SelectImgUtil.takeFaultPhotoNoCamera(this);
                } else {
                    SelectImgUtil.takeFaultPhoto(this);
                }
                break;
            case R.id.tv_sample:// 查看样表
                // An empty or missing example does nothing; otherwise the single sample image
                // opens at index 0.
                String example = mAdapter.getData(position).getExample();
                if (!TextUtils.isEmpty(example)) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(example);
                    ImagePagerActivity.start(this, arrayList, 0);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Only the first returned media is used, by its compressed path; an empty
                    // result or unset currentPos leaves the list unchanged.
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    List<ImgsBean> dataList = mAdapter.getDatas();
                    int size = dataList.size();
                    if (currentPos != -1 && localMedia != null && localMedia.size() > 0) {
                        ImgsBean imgsBean = dataList.get(currentPos);
                        // The new item goes before the last item whatever OTHER position was
                        // tapped. With [A, B, X] and X tapped, the list becomes [A, B, new, X], so
                        // X stays last.
                        if (imgsBean.getType() == OTHER) {
                            ImgsBean bean = new ImgsBean();
                            bean.setType(OTHER);
                            bean.setLocalImg(localMedia.get(0).getCompressPath());
                            mAdapter.getDatas().add(size - 1, bean);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Only the local path is set here; values stay as they were until
                            // dealImgDatas replaces them.
                            ImgsBean bean = dataList.get(currentPos);
                            bean.setLocalImg(localMedia.get(0).getCompressPath());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    @Subscribe
    public void onImgDeleteEvent(SelectImgDeleteEvent event) {
        if (currentPos != -1) {
            ImgsBean data = mAdapter.getData(currentPos);
            if (data.getType() == OTHER) {
                // Removal shifts later items down by one, and currentPos is left pointing at the
                // index that was removed.
                mAdapter.getDatas().remove(currentPos);
                mAdapter.notifyItemRemoved(currentPos);
            } else {
                ImgsBean imgsBean = mAdapter.getData(currentPos);
                List<String> values = imgsBean.getValues();
                if (values != null) {
                    // The values list is emptied in place and the local path is set to "" below.
                    // Both viewer branches in onItemChildClick then fail, so the next tap opens a
                    // picker.
                    values.clear();
                }
                // 本地和远程的都删除
                imgsBean.setLocalImg("");
                mAdapter.notifyItemChanged(currentPos);
            }
        }
    }
}
