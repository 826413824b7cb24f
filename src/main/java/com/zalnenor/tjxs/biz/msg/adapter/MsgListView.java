/*
 * Renders one message-category row in a RecyclerView list. convert fills the bound icon, title,
 * latest-message preview, date and unread badge from a MsgTypeResponse. The injected Context is
 * handed to the image loader, and getItemLayout names the row layout that the @BindView fields
 * point into.
 */
package com.zalnenor.tjxs.biz.msg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.MsgTypeResponse;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

import javax.inject.Inject;

public class MsgListView extends BaseRViewItem<MsgTypeResponse> {
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_num)
    TextView tv_num;

    private Context mContext;

    @Inject
    public MsgListView(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_msg_list;
    }

    @Override
    public void convert(RViewHolder holder, MsgTypeResponse entity, int position, int itemSize) {
        // When the response carries no icon object, 0 is passed in place of an image source, with
        // the unread-avatar drawable given as the default image.
        ImageLoader.loadCircle(mContext,entity.getIcon() == null?0:entity.getIcon().getDefaultX()
                ,iv_icon,R.drawable.msg_notify_avatar_unread);

        tv_title.setText(entity.getName());
        // A null or empty latest message shows the fixed placeholder text. Any other text is shown
        // with its anchor tags stripped first.
        String content = TextUtils.isEmpty(entity.getNewMsg()) ? "暂无消息" : formatContent(entity.getNewMsg());
        tv_content.setText(content);
        String date = DateUtil.getDateToString(entity.getNewMsgTime(),"yyyy/MM/dd");
        tv_time.setText(date);
        // The badge is capped at 99, so a count of 150 shows "99" and 7 shows "7". It is hidden
        // when the count is 0 or negative.
        tv_num.setText(String.valueOf(Math.min(entity.getCount(), 99)));
        tv_num.setVisibility(entity.getCount() > 0?View.VISIBLE:View.GONE);
    }

    /**
     * Removes only the literal "<a>" and "</a>" markers and keeps the text between them, so any
     * other markup stays in the preview.
     */
    private String formatContent(String content) {
        content = content.replace("<a>", "");
        content = content.replace("</a>", "");
        return content;
    }
}
