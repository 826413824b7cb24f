/*
 * Shows and edits one step of a repair record: the step at currentPos in the RepairStep from the
 * intent is flattened into item rows, each followed by its level rows, and shown through
 * StepDetAdapter. Picked images, image deletions and scan results arrive through onActivityResult
 * and EventBus events, and are written into the level at the adapter's chosen row. A save first
 * uploads any image whose src is a device path; upLoadImagesSuccess then swaps those paths for
 * remote names and calls realSaveStep. Its saveSuccess callback either stays on the step (cache)
 * or moves to the next step, and the saveOnly field carries that choice across these asynchronous
 * calls.
 */
package com.zalnenor.tjxs.biz.order.repair.step;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.train.preview.PreviewPDFActivity;
import com.zalnenor.tjxs.event.RepairRecodeSaveEvent;
import com.zalnenor.tjxs.event.ScanEvent;
import com.zalnenor.tjxs.event.SelectImgDeleteEvent;
import com.zalnenor.tjxs.http.model.StepSaveParam;
import com.zalnenor.tjxs.http.model.response.RepairStep;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.StepBean;
import com.zalnenor.tjxs.presenter.contract.StepDetContract;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.impl.StepDetPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StepDetActivity extends BaseActivity implements StepDetContract.View, UpLoadImgContract.View {

    /**
     * Set by saveStepData and read later by realSaveStep and saveSuccess, because upload and save
     * finish asynchronously; true means cache the step and stay on it.
     */
    private boolean saveOnly;

    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.tv_save_next)
    TextView tvSave;

    @Inject
    StepDetPresenterImpl mStepDetPresenter;
    @Inject
    UpLoadImgPresenterImpl imgPresenter;

    private StepDetAdapter adapter;
    private RepairStep repairStep;
    /**
     * Index into repairStep.getSteps() of the step on screen, advanced by saveSuccess after a
     * non-cache save; setData, filterImageBeans, saveStepData, realSaveStep and checkInstruction
     * check it against the step count before reading a step.
     */
    private int currentPos;
    /**
     * Rebuilt by filterImageBeans on each save with the value objects of the current step's image
     * levels, so that upLoadImagesSuccess can rewrite their src after upload.
     */
    private List<StepBean.ItemsBean.ValueBean> imageBeans = new ArrayList<>();


    /**
     * The "data" and "position" extras put here are the ones initEventAndData reads back;
     * RepairStep travels as a Parcelable.
     */
    public static void start(Activity activity, RepairStep repairStep, int position) {
        Intent intent = new Intent(activity, StepDetActivity.class);
        intent.putExtra("data", repairStep);
        intent.putExtra("position", position);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_step_det;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection must come before attachView, because both presenter fields are only set by the
        // injector.
        getActivityComponent().inject(this);
        mStepDetPresenter.attachView(this);
        imgPresenter.attachView(this);
        // Registration is needed for the @Subscribe handlers below and is undone in
        // onDestroyActivity.
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        repairStep = getIntent().getParcelableExtra("data");
        currentPos = getIntent().getIntExtra("position", 0);
        // The view-only flag goes to the adapter, and the bottom bar is hidden, so a view-only
        // record offers no cache or save buttons.
        adapter = new StepDetAdapter(this, repairStep.isViewOnly());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        if (repairStep.isViewOnly()) {
            clBottom.setVisibility(View.GONE);
        }
        setData();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mStepDetPresenter.detachView();
        imgPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    /**
     * The cache button saves with saveOnly true and stays on the step; the save button saves with
     * false and advances.
     */
    @OnClick({R.id.tv_top_back, R.id.ll_top_right, R.id.tv_save_next, R.id.tv_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                checkInstruction();
                break;
            case R.id.tv_cache:
                saveStepData(true);
                break;
            case R.id.tv_save_next:
                saveStepData(false);
                break;
        }
    }


    /**
     * Rebuilds the screen for currentPos; an out-of-range position leaves it unchanged. On the
     * last step the save button shows the confirm string and the cache button is hidden. The
     * instructions entry is shown only when the step has non-empty instructions.
     */
    private void setData() {
        ArrayList<StepBean> steps = repairStep.getSteps();
        if (currentPos < steps.size()) {
            StepBean currStep = steps.get(currentPos);
            String title = currStep.getStepTypeName() + "：" + currStep.getStepName();
            tvTopTitle.setText(title);
            if (steps.size() - 1 == currentPos) {
                tvSave.setText(R.string.sure);
                tvCache.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(currStep.getInstructions())) {
                llTopRight.setVisibility(View.GONE);
            } else {
                tvTopRight.setText(R.string.step_instructions);
                ViewUtil.setRightIcon(tvTopRight, R.drawable.orderdet_record);
                llTopRight.setVisibility(View.VISIBLE);
            }
            List<StepBean.ItemsBean> items = currStep.getItems();
            ArrayList<Object> objects = new ArrayList<>();
            int size = items.size();
            // Items and levels go into one flat list, e.g. item A with two levels and item B with
            // one give A, A1, A2, B, B1.
            for (int i = 0; i < size; i++) {
                StepBean.ItemsBean itemsBean = items.get(i);
                // Only the first item has its top margin turned off here; other items keep
                // whatever flag they already carry.
                if (i == 0) {
                    itemsBean.setWithTopMargin(false);
                }
                objects.add(itemsBean);
                objects.addAll(itemsBean.getLevels());
            }
            adapter.setDatas(objects);
            // Returns to the top because saveSuccess also calls setData to show the next step.
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Clears first so a repeated save does not collect the same images twice, then gathers the
     * values of every level of type 51 across all items of the current step.
     */
    private void filterImageBeans() {
        imageBeans.clear();
        if (repairStep == null || currentPos >= repairStep.getSteps().size()) {
            return;
        }
        ArrayList<StepBean> steps = repairStep.getSteps();
        StepBean stepBean = steps.get(currentPos);
        List<StepBean.ItemsBean> items = stepBean.getItems();
        for (StepBean.ItemsBean item : items) {
            List<StepBean.ItemsBean.LevelsBean> levels = item.getLevels();
            for (StepBean.ItemsBean.LevelsBean level : levels) {
                // 51: image level
                if (level.getType() == 51) {
                    imageBeans.addAll(level.getValues());
                }
            }
        }
    }

    /**
     * When any collected image is a device file, the save waits for the upload callback; otherwise
     * it saves at once. The loading dialog shown here is dismissed by saveSuccess or showError.
     */
    private void saveStepData(boolean saveOnly) {
        if (repairStep != null && currentPos < repairStep.getSteps().size()) {
            this.saveOnly = saveOnly;
            filterImageBeans();
            List<File> localImages = getLocalImages(imageBeans);
            if (localImages.size() > 0) {
                showLoadingDialog();
                imgPresenter.uploadImgs(localImages, 4);
            } else {
                showLoadingDialog();
                realSaveStep();
            }
        }
    }

    /**
     * A non-empty src containing the text "storage" is treated as a device file still to be
     * uploaded; anything else, including an empty src, is sent as it is.
     */
    private boolean isLocalImg(StepBean.ItemsBean.ValueBean imageBean) {
        return !TextUtils.isEmpty(imageBean.getSrc()) && imageBean.getSrc().contains("storage");
    }

    /**
     * Sends only the current step, marked with saveOnly, together with the record id, template id
     * and the app-wide TjxsApp.orderItemId; the result returns through saveSuccess or showError.
     */
    private void realSaveStep() {
        if (repairStep != null && currentPos < repairStep.getSteps().size()) {
            StepBean stepBean = repairStep.getSteps().get(currentPos);
            stepBean.setSaveOnly(saveOnly);
            StepSaveParam param = new StepSaveParam();
            param.setId(repairStep.getId());
            param.setServiceTemplateId(repairStep.getServiceTemplateId());
            List<StepBean> stepBeans = new ArrayList<>();
            stepBeans.add(stepBean);
            param.setSteps(stepBeans);
            param.setOrderItemId(TjxsApp.orderItemId);
            mStepDetPresenter.saveStep(param);
        }
    }

    private List<File> getLocalImages(List<StepBean.ItemsBean.ValueBean> imageBeans) {
        List<File> files = new ArrayList<>();
        for (StepBean.ItemsBean.ValueBean imageBean : imageBeans) {
            if (isLocalImg(imageBean)) {
                files.add(new File(imageBean.getSrc()));
            }
        }
        return files;
    }

    @Override
    public void showError(RxException e) {
        // Shared by the upload and save calls, so either failure closes the dialog opened in
        // saveStepData.
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }


    /**
     * Passes the current step's instructions value to PreviewPDFActivity for download with a fixed
     * title.
     */
    private void checkInstruction() {
        if (repairStep != null) {
            ArrayList<StepBean> steps = repairStep.getSteps();
            if (currentPos < steps.size()) {
                PreviewPDFActivity.startForDownload(this, "操作手册", steps.get(currentPos).getInstructions());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image becomes a new value whose src is its compressed path, appended after
        // the level's existing values, so picking twice keeps both batches; saveStepData later
        // uploads those paths if isLocalImg matches them.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // picture selector request
                case 188:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    if (localMedia != null) {
                        int singleChosenPosition = adapter.getSingleChosenPosition();
                        if (singleChosenPosition != -1) {
                            Object item = adapter.getDatas().get(singleChosenPosition);
                            if (item instanceof StepBean.ItemsBean.LevelsBean) {
                                StepBean.ItemsBean.LevelsBean bean = (StepBean.ItemsBean.LevelsBean) item;
                                List<StepBean.ItemsBean.ValueBean> valueBeans = new ArrayList<>();
                                for (LocalMedia selectedImg : localMedia) {
                                    StepBean.ItemsBean.ValueBean valueBean = new StepBean.ItemsBean.ValueBean();
                                    valueBean.setSrc(selectedImg.getCompressPath());
                                    valueBeans.add(valueBean);
                                }
                                List<StepBean.ItemsBean.ValueBean> values = bean.getValues();
                                values.addAll(valueBeans);
                                bean.setValues(values);
                            }
                            // Refreshes only the chosen row.
                            adapter.notifyItemChanged(singleChosenPosition);
                        }
                    }
                    break;
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectImgDeleteEvent(SelectImgDeleteEvent event) {
        // With no chosen row (-1), the event is ignored; otherwise the chosen level loses the
        // value whose src equals the deleted URL.
        if (event != null) {
            int singleChosenPosition = adapter.getSingleChosenPosition();
            if (singleChosenPosition != -1) {
                Object item = adapter.getDatas().get(singleChosenPosition);
                if (item instanceof StepBean.ItemsBean.LevelsBean) {
                    StepBean.ItemsBean.LevelsBean bean = (StepBean.ItemsBean.LevelsBean) item;
                    List<StepBean.ItemsBean.ValueBean> values = bean.getValues();
                    // only the first matching image is removed
                    for (Iterator<StepBean.ItemsBean.ValueBean> iterator = values.iterator(); iterator.hasNext(); ) {
                        StepBean.ItemsBean.ValueBean next = iterator.next();
                        if (TextUtils.equals(next.getSrc(), event.getDeletedUrl())) {
                            // Removing through the iterator keeps the loop valid; removing from
                            // the list inside a for-each loop would throw
                            // ConcurrentModificationException.
                            iterator.remove();
                            break;
                        }
                    }
                }
                adapter.notifyItemChanged(singleChosenPosition);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanResult(ScanEvent event) {
        int chosenPosition = adapter.getSingleChosenPosition();
        if (chosenPosition != -1) {
            Object data = adapter.getData(chosenPosition);
            if (data instanceof StepBean.ItemsBean.LevelsBean) {
                StepBean.ItemsBean.LevelsBean levelsBean = (StepBean.ItemsBean.LevelsBean) data;
                List<StepBean.ItemsBean.ValueBean> values = levelsBean.getValues();
                for (StepBean.ItemsBean.ValueBean value : values) {
                    if (value.isScan()) {
                        value.setValue(event.getResult());
                    }
                }
                adapter.notifyItemChanged(chosenPosition);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void upLoadImagesSuccess(List<String> imgPaths) {
        // On an io thread, each device src is rewritten to the name
        // UpLoadImgPresenterImpl.buildFileName derives from the same file and the same 4 passed to
        // uploadImgs. realSaveStep then runs on the main thread, so the saved step carries those
        // names instead of device paths.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                for (StepBean.ItemsBean.ValueBean imageBean : imageBeans) {
                    if (isLocalImg(imageBean)) {
                        String src = imageBean.getSrc();
                        String remoteUrl = UpLoadImgPresenterImpl.buildFileName(new File(src), 4);
                        imageBean.setSrc(remoteUrl);
                    }
                }
                // One item signals that every src has been rewritten and triggers the save.
                emitter.onNext(new Object());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        realSaveStep();
                    }
                });
    }

    @Override
    public void saveSuccess() {
        dismissLoadingDialog();
        TjxsLib.eventPost(new RepairRecodeSaveEvent());
        if (saveOnly) {
            TjxsLib.showToast("缓存成功");
        } else {
            currentPos++;
            if (currentPos == repairStep.getSteps().size()) {
                doCommonBack();
            } else {
                setData();
            }
            TjxsLib.showToast("保存成功");
        }
    }
}
