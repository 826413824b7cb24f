/*
 * Renders one address row in a recycler list: contact name, phone, address description and an edit
 * control whose clicks are registered through the holder. When needChosenIcon is true, the name
 * also carries a left icon showing whether this row is the adapter's single chosen position.
 */
package com.zalnenor.tjxs.biz.parts2.adapter;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.requestparam.AddressParam;
import com.zalnenor.tjxs.tjxslib.utils.SpannableStringUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

public class AddressListItem extends BaseRViewItem<AddressParam> {

    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_tel) TextView tvTel;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.tv_edit) TextView tvEdit;

    private Activity activity;
    private boolean needChosenIcon;

    public AddressListItem(Activity activity, boolean needChosenIcon) {
        this.activity = activity;
        this.needChosenIcon = needChosenIcon;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_address_list;
    }

    @Override
    public void convert(RViewHolder holder, AddressParam entity, int position, int itemSize) {
        tvName.setText(entity.getContactName());

        // With needChosenIcon false, no left icon is set or cleared here.
        if(needChosenIcon){
            // Only the row equal to the adapter's chosen position gets the chosen drawable, and
            // every other row gets shape_point. When the selection moves, both the old and the new
            // row must be rebound to update.
            if(position == holder.getAdapter().getSingleChosenPosition()){
                ViewUtil.setLeftIcon(activity, tvName, R.drawable.chosen, 5);
            }else{
                ViewUtil.setLeftIcon(activity, tvName, R.drawable.shape_point, 5);
            }
        }

        tvTel.setText(entity.getContactPhone());
        // For a default address, the default_txt image is placed in front of the description text;
        // other addresses show plain text.
        if (entity.isDef()) {
            tvAddress.setText(SpannableStringUtil.addTextImageForStart(activity, entity.getDesc(), R.drawable.default_txt));
        } else {
            tvAddress.setText(entity.getDesc());
        }

        // Hands tvEdit to the holder for click registration; this is repeated on every bind.
        holder.setOnClickListener(tvEdit);
    }
}
