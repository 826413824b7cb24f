/*
 * Binds each part row of a repair record: a name whose bracketed prefix is coloured, a dash-joined
 * origin path, a quantity stepper capped at the part's maximum, and two three-column image grids
 * for before and after the repair. Each grid shows the local picks first, then the remote http
 * URLs, and ends with an empty-string placeholder. Tapping the placeholder opens a multi-image
 * picker on the entity's local list; tapping an image opens a viewer over every image in that
 * grid. Each grid click stores the row index and which grid was tapped, and
 * getSingleChosenPosition and getTag read them back later.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.common.SelectImgShowActivity;
import com.zalnenor.tjxs.http.model.response.RepairRecode;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.SpannableStringUtil;
import com.zalnenor.tjxs.utils.SelectImgUtil;
import com.zalnenor.tjxs.widget.PartNumberView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RepairRecAdapter extends BaseRecyclerAdapter
        implements PartNumberView.onValueBorderListener {

    /**
     * Values that tag takes: TAG_BEFORE after a click in the before grid, TAG_AFTER after a click
     * in the after grid.
     */
    public static final int TAG_BEFORE = 0;
    public static final int TAG_AFTER = 1;

    /**
     * Row index of the last grid click. It stays 0 until some grid is clicked.
     */
    private int singleChosenPosition;
    private Activity activity;
    /**
     * Holds TAG_BEFORE or TAG_AFTER, paired with singleChosenPosition.
     */
    private int tag;

    public RepairRecAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public int getTag() {
        return tag;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseRecyclerViewHolder holder) {
        // The PartNumberView serves as its own text watcher. It is added on attach and removed on
        // detach, so a recycled holder keeps at most one copy of that watcher across
        // reattachments.
        super.onViewAttachedToWindow(holder);
        ((ItemViewHolder) holder).numberView.getEditText().addTextChangedListener(
                ((ItemViewHolder) holder).numberView);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseRecyclerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((ItemViewHolder) holder).numberView.getEditText().removeTextChangedListener(
                ((ItemViewHolder) holder).numberView);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_part_msg_change, parent),this);
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = ((ItemViewHolder) holder);
        // Each row's wrapped data must be a RepairRecode.PartsBean; any other type fails this
        // cast.
        final RepairRecode.PartsBean entity = (RepairRecode.PartsBean) getData(position).getData();

        itemViewHolder.numberView.setValue(entity.getNum());
        itemViewHolder.numberView.setMaxValue(entity.getMaxNum());
        // Every bind replaces the listener, so stepper changes are written back to the entity of
        // the current row.
        itemViewHolder.numberView.setOnValueChangeListener(new PartNumberView.onValueChangeListener() {
            @Override
            public void onValueChange(int value) {
                entity.setNum(value);
            }
        });
        // The adapter itself gets the border events: nothing happens at the minimum, and a toast
        // appears at the maximum.
        itemViewHolder.numberView.setOnValueBorderListener(this);
        String name = mContext.getString(R.string.rr_part_name, entity.getTypeName(),
                entity.getPartName());
        // Colours the text from index 0 through the first "】" inclusive. For "【A】B", indexOf
        // returns 2, so characters 0 to 2 are coloured. If there is no "】", indexOf returns -1 and
        // the range 0 to 0 colours nothing.
        SpannableStringBuilder ssb = SpannableStringUtil.changeTextColor(name, mContext.getResources()
                .getColor(R.color.color_f43813), 0, name.indexOf("】") + 1);
        itemViewHolder.tvName.setText(ssb);
        // Empty names are skipped, and each non-empty name after the first field is prefixed with
        // "—". If the ent name is empty but major "X" and minor "Y" are set, the text is "—X—Y".
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(entity.getEntName())) {
            stringBuilder.append(entity.getEntName());
        }
        if (!TextUtils.isEmpty(entity.getMajorName())) {
            stringBuilder.append("—");
            stringBuilder.append(entity.getMajorName());
        }
        if (!TextUtils.isEmpty(entity.getMinorName())) {
            stringBuilder.append("—");
            stringBuilder.append(entity.getMinorName());
        }
        if (!TextUtils.isEmpty(entity.getCategoryName())) {
            stringBuilder.append("—");
            stringBuilder.append(entity.getCategoryName());
        }
        itemViewHolder.tvDetail.setText(stringBuilder);
        //——维修前的图片
        itemViewHolder.rvBefore.setNestedScrollingEnabled(false);
        itemViewHolder.rvBefore.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new image adapter is built on every bind, so no image list carries over from an
        // earlier row that reused this holder.
        final RVAdapter<Object> imgBeforeAdapter = new RVAdapter<>(new RepairRecImgItem());
        itemViewHolder.rvBefore.setAdapter(imgBeforeAdapter);
        ArrayList<Object> dataBefore = new ArrayList<>();
        // The local list and the remote list are both dereferenced, so neither may be null.
        if (entity.getBeforeLocal().size() > 0) {
            dataBefore.addAll(entity.getBeforeLocal());
        }
        // From the remote list, only entries starting with "http" are shown.
        for (String s : entity.getBefore()) {
            if (s.startsWith("http")) {
                dataBefore.add(s);
            }
        }
        // The trailing empty string is the upload cell; RepairRecImgItem draws it with the
        // placeholder drawable.
        dataBefore.add("");
        // With at most one real image, the list is reversed and laid out right-to-left. [img, ""]
        // becomes ["", img], so the upload cell sits in the rightmost column with the image to its
        // left. With two or more images the order stays left-to-right and the upload cell comes
        // last.
        if (dataBefore.size() <= 2) {
            Collections.reverse(dataBefore);
            itemViewHolder.rvBefore.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            itemViewHolder.rvBefore.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        imgBeforeAdapter.setDatas(dataBefore);
        // A size of 1 means only the placeholder is present, so the hint is shown.
        if (dataBefore.size() == 1) {
            itemViewHolder.tvBeforeHint.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.tvBeforeHint.setVisibility(View.GONE);
        }
        imgBeforeAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int pos) {
                // Records the row index and the grid before the picker or viewer is opened.
                setSingleChosenPosition(position);
                tag = TAG_BEFORE;
                Object data = imgBeforeAdapter.getData(pos);
                // Only the empty-string placeholder counts as the upload cell. It opens the picker
                // on the entity's own local list with no count limit.
                if (data instanceof String && TextUtils.isEmpty((String) data)) {
                    SelectImgUtil.selectImgMultiple(activity, entity.getBeforeLocal(),
                            Integer.MAX_VALUE);
                } else {
                    // Turns the grid items into paths: compressed paths for local media, non-empty
                    // URLs for strings. The placeholder is skipped.
                    List<Object> datas = imgBeforeAdapter.getDatas();
                    ArrayList<String> dataUrl = new ArrayList<>();
                    for (Object o : datas) {
                        if (o instanceof LocalMedia) {
                            LocalMedia localMedia = (LocalMedia) o;
                            dataUrl.add(localMedia.getCompressPath());
                        }

                        if (o instanceof String) {
                            String url = (String) o;
                            if (!TextUtils.isEmpty(url)) {
                                dataUrl.add(url);
                            }
                        }
                    }
                    // The index is forced to 0 for a single image. That image sits at pos 1 after
                    // the reversal, but it is at index 0 in dataUrl. With two or more images there
                    // is no reversal and the placeholder is last, so pos already matches the
                    // dataUrl index.
                    SelectImgShowActivity.start(activity, dataUrl, dataUrl.size()==1?0:pos);
                }
            }
        });
        //——维修后的图片
        itemViewHolder.rvAfter.setNestedScrollingEnabled(false);
        // The after grid repeats the before grid's build, layout and hint logic, using the after
        // lists.
        itemViewHolder.rvAfter.setLayoutManager(new GridLayoutManager(activity, 3));
        final RVAdapter<Object> imgAfterAdapter = new RVAdapter<>(new RepairRecImgItem());
        itemViewHolder.rvAfter.setAdapter(imgAfterAdapter);
        ArrayList<Object> dataAfter = new ArrayList<>();
        if (entity.getAfterLocal().size() > 0) {
            dataAfter.addAll(entity.getAfterLocal());
        }
        for (String s : entity.getAfter()) {
            if (s.startsWith("http")) {
                dataAfter.add(s);
            }
        }
        dataAfter.add("");
        if (dataAfter.size() <= 2) {
            Collections.reverse(dataAfter);
            itemViewHolder.rvAfter.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            itemViewHolder.rvAfter.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        if (dataAfter.size() == 1) {
            itemViewHolder.tvAfterHint.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.tvAfterHint.setVisibility(View.GONE);
        }
        imgAfterAdapter.setDatas(dataAfter);
        // Same as the before grid's click handler, except that it sets tag to TAG_AFTER and uses
        // the after lists.
        imgAfterAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int pos) {
                tag = TAG_AFTER;
                setSingleChosenPosition(position);
                Object data = imgAfterAdapter.getData(pos);
                if (data instanceof String && TextUtils.isEmpty((String) data)) {
                    SelectImgUtil.selectImgMultiple(activity, entity.getAfterLocal(),
                            Integer.MAX_VALUE);
                } else {
                    List<Object> datas = imgAfterAdapter.getDatas();
                    ArrayList<String> dataUrl = new ArrayList<>();
                    for (Object o : datas) {
                        if (o instanceof LocalMedia) {
                            LocalMedia localMedia = (LocalMedia) o;
                            dataUrl.add(localMedia.getCompressPath());
                        }

                        if (o instanceof String) {
                            String url = (String) o;
                            if (!TextUtils.isEmpty(url)) {
                                dataUrl.add(url);
                            }
                        }
                    }
                    SelectImgShowActivity.start(activity, dataUrl, dataUrl.size()==1?0:pos);
                }
            }
        });

    }

    public int getSingleChosenPosition() {
        return singleChosenPosition;
    }

    public void setSingleChosenPosition(int singleChosenPosition) {
        this.singleChosenPosition = singleChosenPosition;
    }


    /**
     * Going below the minimum is ignored.
     */
    @Override
    public void outOfMinValue(int minValue) {

    }

    @Override
    public void outOfMaxValue(int maxValue) {

        // Shows a toast when the stepper tries to go past the part's maximum.
        TjxsLib.showToast("已到达最大值");
    }

    /**
     * Row holder whose package-private fields are filled by
     * RepairRecAdapter$ItemViewHolder_ViewBinding.
     */
    static class ItemViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.numberView)
        PartNumberView numberView;
        @BindView(R.id.tv_bg)
        RelativeLayout tvBg;
        @BindView(R.id.tv_before_hint)
        TextView tvBeforeHint;
        @BindView(R.id.rv_before)
        RecyclerView rvBefore;
        @BindView(R.id.tv_after_hint)
        TextView tvAfterHint;
        @BindView(R.id.rv_after)
        RecyclerView rvAfter;

        public ItemViewHolder(View view, BaseRecyclerAdapter adapter) {
            super(view, adapter);
        }
    }
}
