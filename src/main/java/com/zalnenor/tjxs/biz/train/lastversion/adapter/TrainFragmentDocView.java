/*
 * Describes the training-document cell of a multi-type list. It claims
 * TrainResponse.KnowledgesBean entries, loads the entry's icon into iv_doc using the context given
 * at construction, and sets the document name.
 */
package com.zalnenor.tjxs.biz.train.lastversion.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.TrainResponse;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

public class TrainFragmentDocView extends BaseRViewItem<Object> {
    private Context mContext;

    public TrainFragmentDocView(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_train_doc;
    }

    @Override
    public boolean isOpenClick() {
        return true;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        // This claims the KnowledgesBean nested in TrainResponse, a different type from the
        // TrainDocBean one used by TrainDocDataAdapter.
        return entity instanceof TrainResponse.KnowledgesBean;
    }

    /**
     * Unlike the title, exam and download items, which return a span size of 2, this item keeps
     * the base item's span size.
     */
    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        TrainResponse.KnowledgesBean knowledgeBean = (TrainResponse.KnowledgesBean) entity;
        ImageLoader.load(mContext, knowledgeBean.getIcon(), (ImageView) holder.getView(R.id.iv_doc));
        holder.setText(R.id.tv_doc_name, knowledgeBean.getName());
    }
}
