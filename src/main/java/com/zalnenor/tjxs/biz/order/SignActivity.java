/*
 * Captures a handwritten signature and a satisfaction rating, then hands them back to
 * ServiceSureActivity. The confirm button checks that something was drawn, opens a two-choice
 * rating dialog, then requests storage permission. Only after permission is granted does
 * saveSignImg write the drawing to a PNG on an I/O thread. Back on the main thread, it posts a
 * SignEvent with the path and rating and closes. The subscription is held in disposable so
 * onDestroyActivity can stop a save still in progress.
 */
package com.zalnenor.tjxs.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.event.SignEvent;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.FileUtil;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs.widget.sign.HandWriteView;
import com.yanzhenjie.permission.Permission;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class SignActivity extends BaseActivity {

    @BindView(R.id.handWriteView)
    HandWriteView mHandWriteView;

    @Inject
    PermissionManager manager;

    /**
     * Set only by saveSignImg and holds the most recent save. It is null if no save was ever
     * started.
     */
    private Disposable disposable;

    public static void start(Activity context) {
        Intent intent = new Intent(context, SignActivity.class);
        context.startActivity(intent);
        inOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sign;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        hideStatusBar();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        // Disposing stops the result from reaching the callbacks after the screen is gone, so no
        // event is posted and no dialog is dismissed on a dead activity.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @OnClick({R.id.fl_close, R.id.tv_ok, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                doCommonBack();
                break;
            case R.id.tv_ok:
                // An empty canvas shows the same hint that ServiceSureActivity uses when no
                // signature exists.
                if (!mHandWriteView.isSign()) {
                    TjxsLib.showToast(getString(R.string.ss_sign_tips));
                    break;
                }
                chooseEvaluation();
                break;
            case R.id.tv_reset:
                // Clears the canvas only. A file saved earlier stays in the sign folder.
                mHandWriteView.clear();
                break;
            default:
                break;
        }
    }

    private void chooseEvaluation() {
        DialogMgr.with(this)
                .setTitle("请选择您对此次服务的评价")
                .setNegative("不满意")
                .setPositive("满意")
                .setListener(new DialogListener() {
                    @Override
                    public void onPositive() { //满意，好评
                        // Satisfied passes true, which ServiceSureActivity later maps to attitude
                        // code 1.
                        requestPerMisson(true);
                    }

                    @Override
                    public void onNegative() { //不满意 差评
                        requestPerMisson(false);
                    }
                })
                .create();
    }

    private void requestPerMisson(final boolean isGood) {
        // The save runs only on the success path. A denial leaves the user on this screen with no
        // message.
        manager.addPermission(Permission.Group.STORAGE)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        saveSignImg(isGood);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {

                    }
                });
    }

    private void saveSignImg(final boolean isGood) {
        showLoadingDialog("正在保存……", false);
        disposable = Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // A millisecond timestamp gives each save its own file under the sign
                        // folder, and ServiceSureActivity deletes that folder when it is
                        // destroyed.
                        String path = FileUtil.getPath("/sign/" +
                                System.currentTimeMillis() + ".png");
                        mHandWriteView.save(path);
                        // Emits a single path. The Consumer subscriber only needs onNext, so
                        // onComplete is not required.
                        emitter.onNext(path);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        dismissLoadingDialog();
                        // Posted before closing. The receiver subscribes on the main thread, so it
                        // updates its preview as this screen finishes.
                        TjxsLib.eventPost(new SignEvent(s, isGood));
                        doCommonBack();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the screen stays open, so the user can press confirm again to
                        // retry the save.
                        dismissLoadingDialog();
                        TjxsLib.showToast("保存图片失败");
                    }
                });
    }

}
