/*
 * Uploads one or several image files to Qiniu storage and reports the stored object keys to the
 * view. Both entry points clear the shared imagePath and queue fields, then fetch an upload token
 * from BASE_UPTOKEN through RxUtils.handleResult and rxSchedulerHelper. Only after the token
 * arrives does the Qiniu UploadManager start. A single file is put directly, while a list is
 * drained from the queue one file at a time, each completion starting the next. Every key comes
 * from buildFileName.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.support.annotation.IntDef;

import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.http.model.response.BaseUpTokenResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.tjxslib.utils.MD5Util;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * 图片上传
 */

public class UpLoadImgPresenterImpl extends BasePresenterImpl<UpLoadImgContract.View> implements UpLoadImgContract.Presenter {

    private HttpManager httpManager;
    /**
     * One Qiniu UploadManager is created per presenter and reused for every put call.
     */
    private UploadManager uploadManager;
    /**
     * Keys returned by Qiniu for the current run, in upload order. The view receives the whole
     * list once the run finishes.
     */
    private List<String> imagePath;
    /**
     * Files of a multi-file run still waiting to be uploaded. Each poll removes the head as the
     * chain advances.
     */
    private Queue<File> queue;

    @Inject
    public UpLoadImgPresenterImpl(HttpManager manager) {
        this.httpManager = manager;
        this.uploadManager = new UploadManager();
        this.queue = new LinkedList<>();
        this.imagePath = new ArrayList<>();
    }

    @Override
    public void uploadImg(final File file, final @UploadType int type) {
        // Clearing both fields resets any previous run. A call made while another upload is in
        // progress therefore discards that run's collected keys and pending files.
        imagePath.clear();
        queue.clear();
        httpManager.getGsonHttpApi()
                .BASE_UPTOKEN()
                .compose(RxUtils.<BaseUpTokenResponse>handleResult())
                .compose(RxUtils.<BaseUpTokenResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseUpTokenResponse>() {
                    @Override
                    public void onSuccess(BaseUpTokenResponse baseUpTokenResponse) {
                        // mView is not checked before starting, so the put proceeds even if the
                        // view has gone. The completion handler then does nothing.
                        upLoadImgToQiNiu(file, baseUpTokenResponse.getUpToken(), type);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void uploadImgs(List<File> imgFiles, @UploadType final int type) {
        // The fields are reset before enqueueing so the queue holds exactly this call's files. An
        // empty list still fetches a token, then immediately reports an empty key list.
        queue.clear();
        imagePath.clear();
        queue.addAll(imgFiles);
        httpManager.getGsonHttpApi()
                .BASE_UPTOKEN()
                .compose(RxUtils.<BaseUpTokenResponse>handleResult())
                .compose(RxUtils.<BaseUpTokenResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseUpTokenResponse>() {
                    @Override
                    public void onSuccess(BaseUpTokenResponse baseUpTokenResponse) {
                        // The same token is used for every file of the run; no new token is
                        // requested between files.
                        upLoadImgsToQiNiu(baseUpTokenResponse.getUpToken(), type);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

    private void upLoadImgToQiNiu(File file, final String token, @UploadType final int type) {
        String keyStr = buildFileName(file, type);
        uploadManager.put(file, keyStr, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (mView != null) {
                    if (info.isOK()) {
                        // The key Qiniu reports, not the locally built keyStr, is what gets
                        // stored. Because imagePath was cleared in uploadImg, the list passed on
                        // holds just this one key.
                        imagePath.add(key);
                        mView.upLoadImagesSuccess(imagePath);
                        // Cache cleanup happens only on success and only while a view is attached,
                        // because it sits inside the mView check.
                        PictureFileUtils.deleteCacheDirFile(TjxsApp.getInstance().getApplication());
                    } else {
                        // Qiniu's error text is wrapped together with TjxsCodes.HTTP_OTHER_ERROR,
                        // so the view handles it through the same showError path as request
                        // failures.
                        mView.showError(new RxException(info.error,TjxsCodes.HTTP_OTHER_ERROR));
                    }
                }
            }
        }, null);
    }

    /**
     * Drains queue recursively: each call uploads the head file, and its success callback calls
     * this method again, so files go up strictly one after another. For example, three files A, B
     * and C give three put calls in that order. The fourth call finds the queue empty and reports
     * [keyA, keyB, keyC].
     */
    private void upLoadImgsToQiNiu(final String token, @UploadType final int type) {
        File poll = queue.poll();
        // An empty queue ends the run. Unlike the single-file path, the cache directory is cleared
        // here even when no view is attached.
        if (poll == null) {
            if (mView != null) {
                mView.upLoadImagesSuccess(imagePath);
            }
            PictureFileUtils.deleteCacheDirFile(TjxsApp.getInstance().getApplication());
            return;
        }
        String keyStr = buildFileName(poll, type);
        uploadManager.put(poll, keyStr, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // A detached view also halts the chain, since neither branch runs and no further
                // put is issued.
                if (mView != null) {
                    // On failure the chain stops. The remaining files stay in queue, keys already
                    // uploaded are not reported, and only the error reaches the view.
                    if (info.isOK()) {
                        imagePath.add(key);
                        upLoadImgsToQiNiu(token, type);
                    } else {
                        mView.showError(new RxException(info.error,TjxsCodes.HTTP_OTHER_ERROR));
                    }
                }
            }
        }, null);
    }

    /**
     * Builds the storage key as folder/uid/md5.extension, so the same file content for the same
     * user and type always maps to the same key. For example, TYPE_FOR_HEAD for uid 42 gives
     * "avatar/42/" followed by the file's MD5 and ".jpg". TYPE_FOR_SECRETKEY, TYPE_FOR_DIARY and
     * TYPE_FOR_SEC_SER end in ".png"; every other case ends in ".jpg".
     */
    public static String buildFileName(File file, @UploadType int type) {
        // A type that matches no case leaves this initial value in place, and the method returns
        // it unchanged.
        String pre = "";
        switch (type) {
            // Every case reads the current user from UserMgr, so a user must be available before a
            // key can be built.
            case TYPE_FOR_HEAD:
                // 头像
                pre = "avatar/"
                        + UserMgr.getInstance().getUser().getUid()
                        + "/"
                        + MD5Util.md5ForFile(file)
                        + ".jpg";
                break;
            case TYPE_FOR_CERT:
                // 证件照
                pre = "certificate/"
                        + UserMgr.getInstance().getUser().getUid()
                        + "/"
                        + MD5Util.md5ForFile(file)
                        + ".jpg";
                break;
            case TYPE_FOR_APPEAL:
                // 申诉照片
                pre = "complain/"
                        + UserMgr.getInstance().getUser().getUid()
                        + "/"
                        + MD5Util.md5ForFile(file)
                        + ".jpg";
                break;
            case TYPE_FOR_REMARK:
                // 对商家的评论的照片
                pre = "remark/"
                        + UserMgr.getInstance().getUser().getUid()
                        + "/"
                        + MD5Util.md5ForFile(file)
                        + ".jpg";
                break;
            case TYPE_FOR_REPAIR:
                // 维修信息 - 故障时
                pre = "repair/"
                        + UserMgr.getInstance().getUser().getUid()
                        + "/"
                        + MD5Util.md5ForFile(file)
                        + ".jpg";
                break;
            case TYPE_FOR_PART:
                // 多加一个 配件图片上传
                pre = "accessories/"
                        + UserMgr.getInstance().getUser().getUid()
                        + "/"
                        + MD5Util.md5ForFile(file)
                        + ".jpg";
                break;
            case TYPE_FOR_PART_VERITY:
                // 配件校验上传
                pre = "partverity/"
                        + UserMgr.getInstance().getUser().getUid()
                        + "/"
                        + MD5Util.md5ForFile(file)
                        + ".jpg";
                break;
            case TYPE_FOR_VERIFY:
                // 添加校验照
                pre = "user/"
                        + UserMgr.getInstance().getUser().getUid()
                        + "/"
                        + MD5Util.md5ForFile(file)
                        + ".jpg";
                break;
            case TYPE_FOR_ORDER_CHECK:
                // 申请校验上传
                pre = "order/check/apply/"
                        + UserMgr.getInstance().getUser().getUid()
                        + "/"
                        + MD5Util.md5ForFile(file)
                        + ".jpg";
                break;
            case TYPE_FOR_SECRETKEY:
                // 足迹图片
                pre = "secret/img/"
                        + UserMgr.getInstance().getUser().getUid()
                        + "/"
                        + MD5Util.md5ForFile(file)
                        + ".png";
                break;
            case TYPE_FOR_PART_RETURN:
                // 配件退货
                pre = "partReturn/"
                        + UserMgr.getInstance().getUser().getUid()
                        + "/"
                        + MD5Util.md5ForFile(file)
                        + ".jpg";
                break;
            case TYPE_FOR_DIARY:
                // 工作日志 - 工作电子凭证
                pre = "order/diary/"
                        + UserMgr.getInstance().getUser().getUid()
                        + "/"
                        + MD5Util.md5ForFile(file)
                        + ".png";
                break;
            case TYPE_FOR_SEC_SER:
                // 二手设备申请拍照
                pre = "second/service/"
                        + UserMgr.getInstance().getUser().getUid()
                        + "/"
                        + MD5Util.md5ForFile(file)
                        + ".png";
                break;
        }
        return pre;
    }

    /**
     * Source-retention IntDef: it lets lint flag int arguments outside the listed constants but
     * has no effect at runtime, so buildFileName can still receive any int. The listed values are
     * not contiguous, covering 0 to 9 and 16 to 18.
     */
    @IntDef({TYPE_FOR_APPEAL, TYPE_FOR_CERT, TYPE_FOR_HEAD, TYPE_FOR_REMARK, TYPE_FOR_REPAIR,
            TYPE_FOR_PART, TYPE_FOR_PART_VERITY, TYPE_FOR_VERIFY, TYPE_FOR_ORDER_CHECK,
            TYPE_FOR_SECRETKEY, TYPE_FOR_PART_RETURN, TYPE_FOR_DIARY, TYPE_FOR_SEC_SER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UploadType {
    }

    // 头像
    public static final int TYPE_FOR_HEAD = 0;
    // 校验照
    public static final int TYPE_FOR_VERIFY = 1;
    // 申诉
    public static final int TYPE_FOR_APPEAL = 2;
    // 评价
    public static final int TYPE_FOR_REMARK = 3;
    // 维修信息
    public static final int TYPE_FOR_REPAIR = 4;
    // 证件照
    public static final int TYPE_FOR_CERT = 5;
    // 配件图片上传
    public static final int TYPE_FOR_PART = 6;
    // 配件校验上传
    public static final int TYPE_FOR_PART_VERITY = 7;
    // 申请校验上传
    public static final int TYPE_FOR_ORDER_CHECK = 8;
    // 足迹图片
    public static final int TYPE_FOR_SECRETKEY = 9;
    // 配件退货
    public static final int TYPE_FOR_PART_RETURN = 17;
    // 二手设备申请拍照
    public static final int TYPE_FOR_SEC_SER = 16;
    // 工作日志 - 工作电子凭证
    public static final int TYPE_FOR_DIARY = 18;
}
