/*
 * Shows one training-material entry as a card with its name, cover icon, publisher avatar and
 * nickname, creation date, view count and praise count. All of this data comes from the
 * KnowledgesBean passed to convert. The injected Context is used only for the ImageLoader calls.
 */
package com.zalnenor.tjxs.biz.train.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.TrainDocBean;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

import javax.inject.Inject;

public class TrainMaterialDataView extends BaseRViewItem<TrainDocBean.KnowledgesBean> {

    private Context mContext;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_author_avatar)
    ImageView iv_author_avatar;
    @BindView(R.id.tv_author_name)
    TextView tv_author_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_eye)
    TextView tv_eye;
    @BindView(R.id.tv_like)
    TextView tv_like;

    @Inject
    public TrainMaterialDataView(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_train_material_data;
    }

    @Override
    public void convert(RViewHolder holder, TrainDocBean.KnowledgesBean entity, int position, int itemSize) {
        tv_content.setText(entity.getName());
        ImageLoader.load(mContext, entity.getIcon(), iv_img, 0);
        // A missing publisher gives an empty avatar URL and an empty nickname instead of a
        // NullPointerException. This avatar call passes a default drawable, while the cover-icon
        // call passes 0.
        ImageLoader.load(mContext, entity.getPublisher()==null?"":entity.getPublisher().getAvatar(), iv_author_avatar, R.drawable.train_material_default_avatar);
        tv_author_name.setText(entity.getPublisher() == null ? "" :entity.getPublisher().getNickname());

        tv_time.setText(DateUtil.getDateToString(entity.getCtime(), "yyyy/MM/dd"));
        // String.valueOf turns the counts into text. Passing an int straight to TextView.setText
        // would look it up as a string resource id.
        tv_eye.setText(String.valueOf(entity.getViewCount()));
        tv_like.setText(String.valueOf(entity.getPraiseCount()));
    }
}
