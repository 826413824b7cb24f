/*
 * Shows picked images in a three-column grid that can be reordered by long-press drag, extended
 * through the image picker and trimmed from the full-screen viewer, then posts the result as an
 * event on confirm. The list field feeds the adapter and mixes an optional add tile at index 0,
 * image rows holding a LocalMedia or a remote URL string, and an optional trailing counter.
 * initEventAndData builds the image rows and setRecyclerData adds the extra rows; onActivityResult
 * and onImgDelete then rebalance those extras by hand. The getters rebuild path lists from the
 * current row order on every call.
 */
package com.zalnenor.tjxs.biz.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerTypeSpanCount;
import com.zalnenor.tjxs.biz.common.adapter.SelectImgAdapter;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.event.SelectImgDeleteEvent;
import com.zalnenor.tjxs.event.SelectImgEvent;
import com.zalnenor.tjxs.http.model.SelectImgParam;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.utils.ListUtil;
import com.zalnenor.tjxs.utils.SelectImgUtil;
import com.zalnenor.tjxs.widget.ItemDragCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 多图选择
 */

public class SelectImgActivity extends BaseActivity {

    private static final String EXTRA_PARAM = "extra_param";

    @BindView(R.id.tv_top_back)
    TextView tv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_title;
    @BindView(R.id.tv_top_right)
    TextView tv_right;
    @BindView(R.id.rcv_img)
    RecyclerView mRecyclerView;

    /**
     * Built in initRecyclerView on the same list instance as its data, so edits to list followed
     * by notifyDataSetChanged are what refresh the grid.
     */
    private SelectImgAdapter mAdapter;

    //Adapter用数据源（类型 1：添加图片，2：图片，3：图片计数器）
    private List<BaseRecyclerData> list = new ArrayList<>();
    //图片选择库获取数据
    private List<LocalMedia> locals = new ArrayList<>();
    //远程数据
    private List<String> remote = new ArrayList<>();
    //最大数量
    private int maxSize;
    //请求类型
    private int requestCode;

    @Inject
    PermissionManager mPermissionManager;

    public static void start(Activity activity, SelectImgParam param) {
        Intent intent = new Intent(activity, SelectImgActivity.class);
        intent.putExtra(EXTRA_PARAM, param);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_select_img;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Registering here lets onImgDelete receive deletions posted by the image viewer;
        // onDestroyActivity unregisters.
        TjxsLib.eventRegister(this);
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        Intent intent = getIntent();
        if (intent != null) {
            // param is used without a null check, so callers must launch through start so that the
            // extra is present.
            SelectImgParam param = intent.getParcelableExtra(EXTRA_PARAM);
            //构建数据
            ArrayList<String> urls = param.getRemoteAndLocals();
            // Entries not starting with http are taken as local compressed-file paths and wrapped
            // in a LocalMedia; the rest, including null, stay remote strings. For example, a local
            // path becomes a LocalMedia row and an http URL a String row, both type 2, in the
            // given order.
            for (String url : urls) {
                if (url != null && !url.startsWith("http")) {
                    LocalMedia media = new LocalMedia();
                    media.setCompressPath(url);
                    list.add(new BaseRecyclerData(media, 2));
                    locals.add(media);
                } else {
                    list.add(new BaseRecyclerData(url, 2));
                    remote.add(url);
                }
            }
            // Both values must be set before the next two calls: initRecyclerView reads
            // requestCode for the camera icon, and setRecyclerData uses maxSize through
            // getMaxItemCount.
            maxSize = param.getMaxCount();
            requestCode = param.getRequestCode();

            initRecyclerView();
            setRecyclerData();
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        TjxsLib.eventUnRegister(this);
    }

    @OnClick({R.id.tv_top_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_top_right:
                //编辑完成
                TjxsLib.eventPost(new SelectImgEvent(getRemoteAndLocals(), getLocals(), requestCode));
                doCommonBack();
                break;
            default:
                break;

        }

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new SelectImgAdapter(this, list);
        mAdapter.setTakePictureIcon(requestCode == 188);
        mAdapter.setSpanCountList(new BaseRecyclerTypeSpanCount(3, 3));
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.iv_img:
                        int pos = position;
                        // 首项为添加图片时，下标需减去该项
                        if (list.size() > 0
                                && list.get(0).getType() == 1) {
                            pos = position - 1;
                        }
                        // getRemoteAndLocals holds image rows only, so pos indexes into it: with
                        // rows [add, A, B, counter], tapping position 2 opens B at index 1.
                        SelectImgShowActivity.start(SelectImgActivity.this, getRemoteAndLocals(), pos);
                        break;
                    case R.id.iv_select://添加图片
                        requestPermission();
                        break;
                }

            }
        });
        mRecyclerView.setAdapter(mAdapter);


        // 拖拽开启
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemDragCallBack());
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        // 开启长按
        mAdapter.setListener(new SelectImgAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                // Only image rows start a drag, so a long press never moves the add tile or the
                // counter.
                if (mAdapter.getItemViewType(position) == 2) {
                    // 开始拖拽
                    itemTouchHelper.startDrag(holder);
                }
            }
        });
    }

    /**
     * Wraps the initial image rows with the counter and the add tile. With maxSize 9 and two
     * images, the counter is appended (3 rows) and 3 < 10 adds the tile, giving [add, A, B,
     * counter]. With nine images, the counter makes 10 rows, so no add tile appears. The counter
     * is added first, so it counts toward getMaxItemCount.
     */
    private void setRecyclerData() {
        // 列表长度大于1，即意味着至少具备一张图片后，才可以具有图片计数器
        if (list.size() >= 2) {
            list.add(new BaseRecyclerData(3));
        }
        // 列表内容的数量小于允许的最大值时，可以进行图片添加
        if (list.size() < getMaxItemCount()) {
            list.add(0, new BaseRecyclerData(1));
        }
        // 更新视图
        mAdapter.setData(list);
        //  编辑完成按钮
        tv_right.setEnabled(list != null && list.size() > 0);
        tv_right.setClickable(list != null && list.size() > 0);

    }

    /**
     * Walks rows in display order, taking the compressed path of LocalMedia rows and the string of
     * remote rows. Add and counter rows are skipped, and a null remote entry matches neither
     * instanceof test, so it is dropped.
     */
    private ArrayList<String> getRemoteAndLocals() {
        ArrayList<String> data = new ArrayList<>();
        for (BaseRecyclerData item : list) {
            if (item.getType() == 2) {
                if (item.getData() instanceof LocalMedia) {
                    data.add(((LocalMedia) item.getData()).getCompressPath());
                }
                if (item.getData() instanceof String) {
                    data.add((String) item.getData());
                }

            }
        }
        return data;
    }

    private ArrayList<LocalMedia> getLocals() {
        // This local shadows the locals field, so the field is neither read nor changed here; the
        // result reflects only the rows currently in list.
        ArrayList<LocalMedia> locals = new ArrayList<>();
        for (BaseRecyclerData item : list) {
            if (item.getType() == 2 && item.getData() instanceof LocalMedia) {
                locals.add((LocalMedia) item.getData());
            }
        }
        return locals;
    }

    private ArrayList<String> getRemote() {
        ArrayList<String> locals = new ArrayList<>();
        for (BaseRecyclerData item : list) {
            if (item.getType() == 2 && item.getData() instanceof String) {
                locals.add((String) item.getData());
            }
        }
        return locals;
    }

    private void requestPermission() {
        mPermissionManager
                .addPermission(TjxsConstants.SELECT_IMG_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        selectImgTypeByCode(requestCode);
                    }

                    // A denied permission does nothing, leaving the grid unchanged.
                    @Override
                    public void onFailed(List<String> permissions) {

                    }
                });
    }

    private void selectImgTypeByCode(int code) {
        switch (code) {
            case 1000:
            case 1001:
                // The picker limit excludes remote images: maxSize 9 with 3 remote URLs leaves 6.
                // The current local picks are passed along.
                SelectImgUtil.selectImgMultiple(this, getLocals(), maxSize - getRemote().size());
                break;
            default:
                SelectImgUtil.takeFaultPhoto(this);
                break;
        }
    }

    //列表的最大数量需要加上一个图栏用的 item
    private int getMaxItemCount() {
        // 最大允许条目为1时，不再显示item数量+1
        return maxSize != 1 ? maxSize + 1 : maxSize;
    }

    /**
     * Matches by an equal compressed path or an equal original path against the LocalMedia rows
     * currently in list; a null path on an existing entry never matches.
     */
    private boolean containsLocal(LocalMedia media) {
        for (LocalMedia old : getLocals()) {
            if ((old.getCompressPath() != null && old.getCompressPath().equals(media.getCompressPath()))
                    || (old.getPath() != null && old.getPath().equals(media.getPath()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 188:
                locals = PictureSelector.obtainMultipleResult(data);
                //删除旧的计数器
                Iterator<BaseRecyclerData> iterator = list.iterator();
                // Counters are stripped first so that new images append directly after the last
                // image and the counter can be re-added at the end.
                while (iterator.hasNext()) {
                    BaseRecyclerData next = iterator.next();
                    if (next.getType() == 3) {
                        iterator.remove();// 当迭代到指定值数据时使用iterator 提供的 remove方法删除
                    }
                }

                // The picker returns the whole selection, so images already shown are skipped.
                List<LocalMedia> added = new ArrayList<>();
                for (LocalMedia media : locals) {
                    if (!containsLocal(media)) {
                        added.add(media);
                    }
                }
                list.addAll(ListUtil.getData(added, 2));
                // A counter is appended once there are at least three rows and the last row is not
                // a counter; the else branch removes a trailing counter when two or three rows
                // remain. For example, [add, A] plus a picked B becomes [add, A, B, counter].
                if (list.size() >= 3 && mAdapter.getItemViewType(list.size() - 1) != 3) {
                    list.add(new BaseRecyclerData(3));
                } else if (list.size() > 1 && list.size() <= 3 && mAdapter.getItemViewType(list.size() - 1) == 3) {
                    list.remove(list.size() - 1);
                }
                // Overflow drops row 0: with maxSize 3, [add, A, B] plus C becomes [add, A, B, C,
                // counter], 5 rows against a limit of 4, so the add tile is removed.
                if (list.size() > getMaxItemCount()) {
                    list.remove(0);
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImgDelete(SelectImgDeleteEvent event) {
        if (event != null) {
            // The event position indexes the viewer's image-only list. A full grid without an add
            // tile maps it directly and then restores the tile; otherwise index 0 is assumed to be
            // the add tile, so position + 1 is removed. For example, [A, B, C, counter] with
            // maxSize 3, deleting position 1, gives [add, A, C, counter].
            if (list.size() >= getMaxItemCount() && list.get(0).getType() != 1) {
                list.remove(event.getPosition());
                list.add(0, new BaseRecyclerData(1));
            } else {
                list.remove(event.getPosition() + 1);
            }
            // Here a counter needs more than three rows, while onActivityResult uses three or
            // more. For example, deleting A from [add, A, B, counter] leaves [add, B, counter],
            // three rows ending in a counter, which is then removed to give [add, B].
            if (list.size() > 3 && mAdapter.getItemViewType(list.size() - 1) != 3) {
                list.add(new BaseRecyclerData(3));
            } else if (list.size() > 1 && list.size() <= 3 && mAdapter.getItemViewType(list.size() - 1) == 3) {
                list.remove(list.size() - 1);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
