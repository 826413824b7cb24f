/*
 * Flattens an order detail into one list of rows for a RecyclerView and draws each row.
 * setData(OrderDetBean) walks each device. It emits a device title row, then, for each service
 * that has attributes, a service title row followed by one text or image row per attribute. Every
 * row pairs its data object with one of four view-type codes. onCreate inflates a holder per code,
 * and onBind casts the row's data back to the matching bean, so code and data type must agree.
 * mPlayAudioPos and mAnimationDrawable are shared state that animate the audio icon of the row at
 * that position.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.OrderItemAttrBuildVo;
import com.zalnenor.tjxs.model.OrderDetBean;
import com.zalnenor.tjxs.model.OrderDetChildImgBean;
import com.zalnenor.tjxs.model.OrderDetChildTextBean;
import com.zalnenor.tjxs.model.OrderDeviceTypeWrapperBean;
import com.zalnenor.tjxs.model.OrderItemsBean;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderDetChildAdapter extends BaseRecyclerAdapter {
    public static final int TYPE_TITLE_DEVICE = 1;
    public static final int TYPE_TITLE_SERVICE = 2;
    public static final int TYPE_CONTENT_TEXT = 3;
    public static final int TYPE_CONTENT_IMG = 4;

    /**
     * Adapter position of the device row whose audio icon animates; -1 means no row is playing.
     */
    private int mPlayAudioPos = -1;
    /**
     * The animation most recently started by renderDeviceTitleViewHolder, kept so it can be
     * stopped when another row starts or playback ends.
     */
    private AnimationDrawable mAnimationDrawable;

    public OrderDetChildAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;

        // An unknown viewType leaves holder null, so only the four codes above may appear in the
        // row list.
        switch (viewType) {
            case TYPE_TITLE_DEVICE:
                DeviceTitleViewHolder deviceTitleHolder = new DeviceTitleViewHolder(getItemView(R.layout
                        .item_orderdet_child_title_device, parent), this);
                holder = deviceTitleHolder;
                // Registers the device image, attachment card, audio bar, express button and copy
                // button with the holder's click handling. No other view in this row is registered
                // here.
                deviceTitleHolder.setOnClickListener(deviceTitleHolder.ivDeviceImg);
                deviceTitleHolder.setOnClickListener(deviceTitleHolder.cvAttach);
                deviceTitleHolder.setOnClickListener(deviceTitleHolder.llAudio);
                deviceTitleHolder.setOnClickListener(deviceTitleHolder.tvShowExpress);
                deviceTitleHolder.setOnClickListener(deviceTitleHolder.tvDescValueCopy);
                break;
            case TYPE_TITLE_SERVICE:
                holder = new ServiceTitleViewHolder(getItemView(R.layout.item_orderdet_child_title_service, parent), this);
                break;
            case TYPE_CONTENT_TEXT:
                holder = new TextContentViewHolder(getItemView(R.layout.item_orderdet_child_content_text, parent), this);
                break;
            case TYPE_CONTENT_IMG:
                ImgContentViewHolder imgHolder = new ImgContentViewHolder(getItemView(R.layout
                        .item_orderdet_child_content_img, parent), this);
                imgHolder.setOnClickListener(imgHolder.cvImg);
                holder = imgHolder;
                break;
        }

        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        // Dispatches on the holder's view type. Each render method casts
        // items.get(position).getData() to the bean that buildChildDatas paired with that type.
        switch (holder.getItemViewType()) {
            case TYPE_TITLE_DEVICE:
                renderDeviceTitleViewHolder(holder, position);
                break;
            case TYPE_TITLE_SERVICE:
                renderServiceTitleViewHolder(holder, position);
                break;
            case TYPE_CONTENT_TEXT:
                renderTextContentViewHolder(holder, position);
                break;
            case TYPE_CONTENT_IMG:
                renderImgContentViewHolder(holder, position);
                break;
        }
    }

    /**
     * String.format here uses the default locale, which the annotation silences.
     */
    @SuppressLint("DefaultLocale")
    private void renderDeviceTitleViewHolder(BaseRecyclerViewHolder holder, int position) {
        DeviceTitleViewHolder mHolder = (DeviceTitleViewHolder) holder;
        OrderDeviceTypeWrapperBean bean = (OrderDeviceTypeWrapperBean) items.get(position).getData();

        // Builds the title as type name plus the model in brackets when there is one, e.g. type
        // "Printer" and model "X1" give "Printer[X1]"; an empty model gives just "Printer".
        StringBuilder deviceName = new StringBuilder();
        deviceName.append(bean.getDeviceTypeName());
        if (!TextUtils.isEmpty(bean.getDeviceModelName())) {
            deviceName.append("[").append(bean.getDeviceModelName()).append("]");
        }
        mHolder.tvDevice.setText(deviceName);
        // Visibility values are View constants: 8 is GONE and 0 is VISIBLE. The same pattern hides
        // each group when its data is empty.
        mHolder.ivDeviceImg.setVisibility(bean.getEntDeviceModelImgs().size() == 0 ? 8 : 0);
        mHolder.tvServiceValue.setText(buildServiceContentStr(bean));
        mHolder.groupAttach.setVisibility(bean.getAttach() == null || bean.getAttach().size() == 0 ? 8 : 0);
        // Only the first attachment is shown as a thumbnail, with a label giving the total count.
        if (bean.getAttach() != null && bean.getAttach().size() > 0) {
            ImageLoader.load(mContext, bean.getAttach().get(0), mHolder.ivAttach, 0);
            mHolder.tvAttachSize.setText(String.format("故障图共%d张", bean.getAttach().size()));
        }
        mHolder.groupDesc.setVisibility(TextUtils.isEmpty(bean.getDesc()) ? 8 : 0);
        mHolder.tvDescValue.setText(bean.getDesc());
        mHolder.groupTool.setVisibility(TextUtils.isEmpty(bean.getCarryTools()) ? 8 : 0);
        mHolder.tvToolValue.setText(bean.getCarryTools());
        // buildExpressStr returns "" both for missing logistics data and for a name/code count
        // mismatch, so either case hides the express group.
        mHolder.groupExpress.setVisibility(TextUtils.isEmpty(buildExpressStr(bean)) ? 8 : 0);
        mHolder.tvExpressValue.setText(buildExpressStr(bean));
        mHolder.groupAudio.setVisibility(TextUtils.isEmpty(bean.getAudio()) ? 8 : 0);
        mHolder.tvAudioDuration.setText(String.format("%d ″", bean.getAudioDuration()));
        // Every bind resets the icon background, so a recycled holder never keeps another row's
        // playing state. The previous animation is stopped before the new one starts, so only the
        // current row animates.
        if (mPlayAudioPos == position) {
            mHolder.ivAudio.setBackgroundResource(R.drawable.release_audio_play);
            if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
                mAnimationDrawable.stop();
            }
            // The cast relies on the release_audio_play resource being an animation drawable.
            mAnimationDrawable = (AnimationDrawable) mHolder.ivAudio.getBackground();
            mAnimationDrawable.start();
        } else {
            mHolder.ivAudio.setBackgroundResource(R.drawable.release_play_three);
        }
    }

    private void renderServiceTitleViewHolder(BaseRecyclerViewHolder holder, int position) {
        ServiceTitleViewHolder mHolder = (ServiceTitleViewHolder) holder;
        // For a service title row the data is the service name string itself.
        String title = (String) items.get(position).getData();
        mHolder.tvKey.setText(title);
    }

    private void renderTextContentViewHolder(BaseRecyclerViewHolder holder, int position) {
        TextContentViewHolder mHolder = (TextContentViewHolder) holder;
        OrderDetChildTextBean bean = (OrderDetChildTextBean) items.get(position).getData();
        mHolder.tvKey.setText(bean.getKey());
        mHolder.tvValue.setText(bean.getValue());
    }

    @SuppressLint("DefaultLocale")
    private void renderImgContentViewHolder(BaseRecyclerViewHolder holder, int position) {
        ImgContentViewHolder mHolder = (ImgContentViewHolder) holder;
        OrderDetChildImgBean bean = (OrderDetChildImgBean) items.get(position).getData();
        mHolder.tvKey.setText(bean.getKey());
        // An empty image list shows the no-image placeholder and a fixed label instead of a count.
        // A non-empty list loads the first image with that placeholder as the fallback.
        if (bean.getImgs().size() > 0) {
            ImageLoader.load(mContext, bean.getImgs().get(0), mHolder.ivImg, R.drawable.order_det_no_img);
            mHolder.tvImgSize.setText(String.format("示意图共%d张", bean.getImgs().size()));
        } else {
            mHolder.ivImg.setImageResource(R.drawable.order_det_no_img);
            mHolder.tvImgSize.setText("未上传图片");
        }
    }


    /**
     * Setting -1 stops any running animation. notifyDataSetChanged then rebinds every row, so the
     * old row reverts to the static icon and the new row, if any, starts animating. Switching
     * directly between two positions relies on the render step to stop the previous animation.
     */
    public void setPlayAudioPos(int pos) {
        mPlayAudioPos = pos;
        if (mPlayAudioPos == -1 && mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
        notifyDataSetChanged();
    }

    public int getPlayAudioPos() {
        return mPlayAudioPos;
    }

    /**
     * Replaces the rows by passing the flattened list to the base class's list overload.
     */
    public void setData(OrderDetBean response) {
        setData(buildChildDatas(response));
    }

    /**
     * Null input or no devices yields an empty list. Otherwise rows come out in device order; e.g.
     * one device with two services of three attributes each gives 1 + 2 × (1 + 3) = 9 rows.
     */
    private List<BaseRecyclerData> buildChildDatas(OrderDetBean response) {
        List<BaseRecyclerData> list = new ArrayList<>();
        if (response == null || response.getDeviceTypeWrappers().size() == 0) {
            return list;
        }
        for (OrderDeviceTypeWrapperBean device : response.getDeviceTypeWrappers()) {
            list.add(new BaseRecyclerData(device, TYPE_TITLE_DEVICE));
            list.addAll(buildServiceAttrDatas(device.getOrderItems()));
        }

        return list;
    }

    /**
     * Services whose attribute list is null or empty are skipped entirely, with no service title
     * row. Each remaining attribute becomes exactly one content row, chosen by its type code.
     */
    private List<BaseRecyclerData> buildServiceAttrDatas(List<OrderItemsBean> orderItems) {
        List<BaseRecyclerData> list = new ArrayList<>();
        if (orderItems == null || orderItems.size() == 0) {
            return list;
        }
        String key;
        StringBuilder value;
        for (OrderItemsBean item : orderItems) {
            if (item.getAttrs() == null || item.getAttrs().size() <= 0) {
                continue;
            }
            list.add(new BaseRecyclerData(item.getServiceName(), TYPE_TITLE_SERVICE));
            for (OrderItemAttrBuildVo build : item.getAttrs()) {
                switch (build.getType()) {
                    case 32:
                        key = build.getAttrName();
                        value = new StringBuilder();
                        OrderItemAttrBuildVo.OrderItemAttrValueBuildVo buildValue;
                        // Each value becomes one line "name-valueunit", joined by newlines with
                        // none after the last. E.g. name "Length", value "2", unit "m" gives
                        // "Length-2m". The dash is dropped only when both value and unit are
                        // empty.
                        for (int i = 0; i < build.getAttrValues().size(); i++) {
                            buildValue = build.getAttrValues().get(i);
                            value.append(buildValue.getAttrValueName())
                                    .append((TextUtils.isEmpty(buildValue.getValue()) && TextUtils.isEmpty(buildValue.getUnitName())) ? "" : "-")
                                    .append(buildValue.getValue())
                                    .append(buildValue.getUnitName())
                                    .append(i == build.getAttrValues().size() - 1 ? "" : "\n");
                        }
                        //合计（按 opType 求和或求积）
                        try {
                            // The format must split on "#" into exactly a prefix and a suffix.
                            // String.split drops trailing empty parts, so "Total#" yields one part
                            // and no total line.
                            if (!TextUtils.isEmpty(build.getFormat()) && build.getFormat().split("#").length == 2) {
                                String[] nameValue = build.getFormat().split("#");
                                // opType 11 or 12 sums the values starting at 0; any other opType
                                // multiplies them starting at 1. E.g. values "2" and "3.5" with
                                // format "Total#m" give "Total-5.50m" when summing and
                                // "Total-7.00m" when multiplying.
                                boolean isAdd = build.getOpType() == 11
                                        || build.getOpType() == 12;
                                float totalValue = isAdd ? 0f : 1f;
                                for (OrderItemAttrBuildVo.OrderItemAttrValueBuildVo vo : build.getAttrValues()) {
                                    float valueValue = Float.parseFloat(vo.getValue());
                                    if (isAdd) {
                                        totalValue += valueValue;
                                    } else {
                                        totalValue *= valueValue;
                                    }
                                }
                                String extra = nameValue[0] + "-" + new DecimalFormat("#0.00").format(totalValue) + nameValue[1];
                                value.append("\n").append(extra);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        list.add(new BaseRecyclerData(new OrderDetChildTextBean(key, value.toString()), TYPE_CONTENT_TEXT));
                        break;
                    case 33:
                        // The attribute's own value is shown as is, with no per-value lines.
                        list.add(new BaseRecyclerData(new OrderDetChildTextBean(build.getAttrName(), build.getValue()), TYPE_CONTENT_TEXT));
                        break;
                    case 41:
                        // The value is read as a JSON array of strings, one per image. Gson builds
                        // a List as an ArrayList, which the cast below depends on.
                        List<String> difs = new Gson().fromJson(build.getValue(),
                                new TypeToken<List<String>>() {
                                }.getType());
                        ArrayList<String> imgs = (ArrayList<String>) difs;
                        list.add(new BaseRecyclerData(new OrderDetChildImgBean(build.getAttrName(), imgs), TYPE_CONTENT_IMG));
                        break;
                    default:
                        // Any other type code gets the same per-value lines as type 32, without
                        // the total line.
                        key = build.getAttrName();
                        value = new StringBuilder();
                        OrderItemAttrBuildVo.OrderItemAttrValueBuildVo buildValue2;
                        for (int i = 0; i < build.getAttrValues().size(); i++) {
                            buildValue2 = build.getAttrValues().get(i);
                            value.append(buildValue2.getAttrValueName())
                                    .append((TextUtils.isEmpty(buildValue2.getValue()) && TextUtils.isEmpty(buildValue2.getUnitName())) ? "" : "-")
                                    .append(buildValue2.getValue())
                                    .append(buildValue2.getUnitName())
                                    .append(i == build.getAttrValues().size() - 1 ? "" : "\n");
                        }
                        list.add(new BaseRecyclerData(new OrderDetChildTextBean(key, value.toString()), TYPE_CONTENT_TEXT));
                        break;
                }
            }
        }

        return list;
    }

    /**
     * Joins each service as name, "x", count and unit, separated by "、". E.g. ("Clean", 2, "台")
     * and ("Repair", 1, "次") give "Cleanx2台、Repairx1次". A null device or no items gives "".
     */
    private String buildServiceContentStr(OrderDeviceTypeWrapperBean device) {
        if (device == null) {
            return "";
        }
        List<OrderItemsBean> items = device.getOrderItems();
        if (items == null || items.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            builder.append(items.get(i).getServiceName()).append("x").append(items.get(i).getNum())
                    .append(items.get(i).getUnitName());
            if (i != items.size() - 1) {
                builder.append("、");
            }
        }

        return builder.toString();
    }

    /**
     * Brand names and tracking codes are parallel comma-separated lists. E.g. "A,B" with "1,2"
     * gives "A/1" and "B/2" on separate lines. If either is empty or the counts differ, the result
     * is "".
     */
    private String buildExpressStr(OrderDeviceTypeWrapperBean device) {
        if (device == null || TextUtils.isEmpty(device.getLogisticBrandName())
                || TextUtils.isEmpty(device.getLogisticCode())) {
            return "";
        }
        String[] names = device.getLogisticBrandName().split(",");
        String[] codes = device.getLogisticCode().split(",");
        if (names.length != codes.length) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < codes.length; i++) {
            builder.append(i == 0 ? "" : "\n")
                    .append(names[i])
                    .append("/")
                    .append(codes[i]);
        }

        return builder.toString();
    }

    /**
     * Holds the device title row's views. Its fields are filled by id through the matching
     * ViewBinding and nulled again on unbind.
     */
    static class DeviceTitleViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_device)
        TextView tvDevice;
        @BindView(R.id.iv_device_img)
        ImageView ivDeviceImg;
        @BindView(R.id.tv_service_value)
        TextView tvServiceValue;
        @BindView(R.id.iv_attach)
        ImageView ivAttach;
        @BindView(R.id.tv_attach_size)
        TextView tvAttachSize;
        @BindView(R.id.cv_attach)
        CardView cvAttach;
        @BindView(R.id.tv_desc_value)
        TextView tvDescValue;
        @BindView(R.id.iv_audio)
        ImageView ivAudio;
        @BindView(R.id.tv_audio_duration)
        TextView tvAudioDuration;
        @BindView(R.id.ll_audio)
        RoundLinearLayout llAudio;
        @BindView(R.id.tv_tool_value)
        TextView tvToolValue;
        @BindView(R.id.tv_express_value)
        TextView tvExpressValue;
        @BindView(R.id.tv_show_express)
        RoundTextView tvShowExpress;
        @BindView(R.id.group_attach)
        Group groupAttach;
        @BindView(R.id.group_desc)
        Group groupDesc;
        @BindView(R.id.group_audio)
        Group groupAudio;
        @BindView(R.id.group_tool)
        Group groupTool;
        @BindView(R.id.group_express)
        Group groupExpress;
        @BindView(R.id.tv_desc_value_copy)
        RoundTextView tvDescValueCopy;


        public DeviceTitleViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    /**
     * Holds the single label of a service title row, bound to tv_key in that row's own layout.
     */
    static class ServiceTitleViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;

        public ServiceTitleViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    /**
     * Holds the key and value labels of a text content row.
     */
    static class TextContentViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;

        public TextContentViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    /**
     * Holds the label, thumbnail, count text and clickable card of an image content row.
     */
    static class ImgContentViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_img_size)
        TextView tvImgSize;
        @BindView(R.id.cv_img)
        CardView cvImg;


        public ImgContentViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

}
