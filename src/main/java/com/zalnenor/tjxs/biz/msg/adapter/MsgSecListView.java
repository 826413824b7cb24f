/*
 * Renders one row of a message list from a MsgSecDataBean, where a status of 2 marks the message
 * as read. For read messages, convert uses the read icon and sets every row view to selected,
 * which lets selector drawables and colors switch. For unread messages, formatContent strips the
 * anchor tags and colors and underlines the text that sat between them; for read ones it only
 * strips the tags.
 */
package com.zalnenor.tjxs.biz.msg.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.model.MsgSecDataBean;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

import javax.inject.Inject;

public class MsgSecListView extends BaseRViewItem<MsgSecDataBean> {
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;

    private Context mContext;

    @Inject
    public MsgSecListView(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_msg_sec_list;
    }

    @Override
    public void convert(RViewHolder holder, MsgSecDataBean entity, int position, int itemSize) {
        iv_avatar.setSelected(entity.getStatus() == 2);
        int defaultImg = R.drawable.msg_notify_avatar_unread;
        ImageLoader.loadCircle(mContext, entity.getStatus() == 2 ? entity.getIconReaded() : entity.getIconUnRead(),
                iv_avatar, defaultImg);

        tv_name.setSelected(entity.getStatus() == 2);
        tv_name.setText(entity.getName());
        tv_time.setSelected(entity.getStatus() == 2);
        // Unlike the category list, which shows the date alone, this row also shows hours and
        // minutes.
        String date = DateUtil.getDateToString(entity.getCtime(), "yyyy/MM/dd HH:mm");
        tv_time.setText(date);
        tv_content.setSelected(entity.getStatus() == 2);
        tv_content.setText(formatContent(entity.getContent(),entity.getStatus() == 2));
    }

    /**
     * Offsets are taken from the original string. start is where "<a>" begins, which is also where
     * the link text begins once that 3-character tag is removed; end subtracts the same 3
     * characters from the position of "</a>". For example, "see <a>here</a> now" gives start 4 and
     * end 11-3=8, and the stripped "see here now" spans 4..8, the word "here". Only the first pair
     * of tags is located.
     */
    private SpannableStringBuilder formatContent( String content,boolean isReaded) {
        int start = content.indexOf("<a>");
        int end = content.indexOf("</a>") - 3;

        content = content.replace("<a>", "");
        content = content.replace("</a>", "");
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(content);

        // No span is added when either tag is missing (indexOf returns -1, so start is -1 or end
        // is -4), when the link text is empty (start equals end), or when the message is read.
        if (start >= 0 && end >= 0 && start != end && !isReaded) {
            ForegroundColorSpan style = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_3277f6));
            stringBuilder.setSpan(style, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            UnderlineSpan underlineSpan = new UnderlineSpan();
            stringBuilder.setSpan(underlineSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return stringBuilder;
    }

}
