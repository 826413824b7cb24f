/*
 * Shows a list of training documents, or a single placeholder image, in a RecyclerView. Each list
 * entry wraps a data object, and the holder's view type decides how that object is read. TYPE_ITEM
 * entries carry a TrainDocBean.KnowledgesBean and get a full card with publisher, date, cover,
 * title, text and counters. TYPE_EMPTY entries carry an int code that picks the placeholder image.
 * A bind with payloads rewrites only the like, forward and view counters of an item card, so a
 * partial update does not reload its images or text.
 */
package com.zalnenor.tjxs.biz.train.lastversion.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.TrainDocBean;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;
import com.zalnenor.tjxs.widget.AlignTextView;
import com.zalnenor.tjxs.widget.RoundAngleImageView;

import java.util.List;

public class TrainDocDataAdapter extends BaseRecyclerAdapter {
    /**
     * onCreate and onBind branch on these two values.
     */
    public static final int TYPE_ITEM = 0x1;
    public static final int TYPE_EMPTY = 0x2;

    public TrainDocDataAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two cases below, so such a type gets no
        // holder.
        BaseRecyclerViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                ItemViewHolder itemViewHolder = new ItemViewHolder(getItemView(R.layout.item_train_doc_data, parent), this);
                // The card body and the like area are registered with the holder's click handling.
                itemViewHolder.setOnClickListener(itemViewHolder.ll_sum);
                itemViewHolder.setOnClickListener(itemViewHolder.fl_num_like);
                holder = itemViewHolder;
                break;
            case TYPE_EMPTY:
                holder = new EmptyViewHolder(getItemView(R.layout.item_empty, parent), this);
                break;
        }
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                TrainDocBean.KnowledgesBean knowledgesBean =
                        (TrainDocBean.KnowledgesBean) items.get(position).getData();
                // The avatar, the name and the author line all read getPublisher(), so every item
                // needs a publisher.
                ImageLoader.loadCircleHead(mContext, knowledgesBean.getPublisher().getAvatar(), itemViewHolder.iv_avatar);

                    itemViewHolder.tv_name.setText(knowledgesBean.getPublisher().getNickname());

                // getCtime is formatted as a four-digit year, month and day separated by slashes.
                itemViewHolder.tv_time.setText(DateUtil.getDateToString(knowledgesBean.getCtime(), "yyyy/MM/dd"));

                ImageLoader.loadNoDef(mContext, knowledgesBean.getIcon(), itemViewHolder.iv_img);
                itemViewHolder.tv_title.setText(knowledgesBean.getName());
                itemViewHolder.tv_author.setText(mContext.getString(R.string.mymsg_author, knowledgesBean.getPublisher().getNickname()));
                itemViewHolder.tv_content.setText(knowledgesBean.getDesc());
                // A zero share count shows a fixed label instead of 0. Otherwise the count is
                // boxed and String.valueOf turns it into digits, so 12 becomes "12".
                itemViewHolder.tv_num_forward.setText(String.valueOf(knowledgesBean.getShareCount() == 0 ?
                        "转发" : knowledgesBean.getShareCount()));
                itemViewHolder.tv_num_comments.setText(String.valueOf(knowledgesBean.getCommenetCount()));
                itemViewHolder.tv_num_like.setText(String.valueOf(knowledgesBean.getPraiseCount() == 0 ?
                        "点赞" : knowledgesBean.getPraiseCount()));
                // Only the value 1 selects the like view. Any other value clears it, which also
                // resets a recycled holder.
                itemViewHolder.tv_num_like.setSelected(knowledgesBean.getPraise() == 1);//我是否赞过
                itemViewHolder.tv_num_scan.setText(String.valueOf(knowledgesBean.getViewCount()));
                break;
            case TYPE_EMPTY:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                // The data is unboxed to an int, so for TYPE_EMPTY it must be a non-null Integer.
                // 0 shows the network error image and 1 the empty-document image. Any other value
                // leaves the image as it was.
                int type = ((int) items.get(position).getData());
                switch (type) {
                    case 0:
                        emptyViewHolder.iv_tips.setImageResource(R.drawable.network_error);
                        break;
                    case 1:
                        emptyViewHolder.iv_tips.setImageResource(R.drawable.empty_train_doc);
                        break;
                }

                break;
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position, List<Object> payloads) {
        // With no payload the holder is fully rebound through the two-argument bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Any non-empty payload is treated as a counter refresh. The payload contents are not
            // read, the holder is assumed to be an ItemViewHolder, and only the like, forward and
            // view counters are rewritten. The same zero-to-label rules as in onBind apply.
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            TrainDocBean.KnowledgesBean knowledgesBean =
                    (TrainDocBean.KnowledgesBean) items.get(position).getData();
            itemViewHolder.tv_num_like.setText(String.valueOf(knowledgesBean.getPraiseCount() == 0 ?
                    "点赞" : knowledgesBean.getPraiseCount()));
            itemViewHolder.tv_num_like.setSelected(knowledgesBean.getPraise() == 1);
            itemViewHolder.tv_num_forward.setText(String.valueOf(knowledgesBean.getShareCount() == 0 ?
                    "转发" : knowledgesBean.getShareCount()));
            itemViewHolder.tv_num_scan.setText(String.valueOf(knowledgesBean.getViewCount()));
        }
    }

    /**
     * The fields are filled by the matching ViewBinding class through direct writes, so they must
     * stay non-private.
     */
    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.ll_sum)
        LinearLayout ll_sum;
        @BindView(R.id.iv_avatar)
        ImageView iv_avatar;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_manager)
        ImageView iv_manager;
        @BindView(R.id.tv_manager)
        TextView tv_manager;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_img)
        RoundAngleImageView iv_img;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_author)
        TextView tv_author;
        @BindView(R.id.tv_content)
        AlignTextView tv_content;
        @BindView(R.id.tv_num_forward)
        TextView tv_num_forward;
        @BindView(R.id.tv_num_comments)
        TextView tv_num_comments;
        @BindView(R.id.tv_num_like)
        TextView tv_num_like;
        @BindView(R.id.tv_num_scan)
        TextView tv_num_scan;
        @BindView(R.id.fl_num_forward)
        FrameLayout fl_num_forward;
        @BindView(R.id.fl_num_like)
        FrameLayout fl_num_like;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class EmptyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_tips)
        ImageView iv_tips;

        private EmptyViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
