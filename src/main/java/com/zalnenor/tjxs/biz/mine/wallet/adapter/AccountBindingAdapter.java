/*
 * Shows a list of card entries followed by a bottom row, picking one of two holder types by view
 * type. onCreate inflates a layout per type and registers each holder's clickable view. onBind
 * fills card rows from BankCardsBean entries and hides tvAddCard on the bottom row once two cards
 * exist. setShowUnbind toggles the ivUnbind icons on every card row, and remove drops an entry;
 * both redraw the whole list.
 */
package com.zalnenor.tjxs.biz.mine.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.BankCardsBean;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

import java.util.List;

public class AccountBindingAdapter extends BaseRecyclerAdapter {

    /**
     * These values must match the view types that the data entries report, since onCreate and
     * onBind switch on them.
     */
    public static final int TYPE_BOTTOM = 1;
    public static final int TYPE_ITEM = 2;

    /**
     * Read by onBind for every card row, so a change only shows after the list is redrawn.
     */
    private boolean isShowUnbind;
    /**
     * The same list passed to the super constructor, used here for card counting and removal.
     */
    private List<BaseRecyclerData> data;

    public AccountBindingAdapter(Context mContext, List<BaseRecyclerData> data) {
        super(mContext, data);
        this.data = data;
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int itemViewType) {
        switch (itemViewType) {
            case TYPE_BOTTOM:
                BottomViewHolder bottomHolder = new BottomViewHolder(getItemView(R.layout.layout_add_card_bottom, parent), this);
                bottomHolder.setOnClickListener(bottomHolder.tvAddCard);
                return bottomHolder;
            case TYPE_ITEM:
                ItemViewHolder itemViewHolder = new ItemViewHolder(getItemView(R.layout.item_bind_card, parent), this);
                itemViewHolder.setOnClickListener(itemViewHolder.ivUnbind);
                return itemViewHolder;
            // Any view type other than the two above yields no holder, so every entry must report
            // TYPE_BOTTOM or TYPE_ITEM.
            default:
                return null;
        }
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_BOTTOM:
                // data.size() also counts the bottom row's own entry, so the cards are one fewer.
                BottomViewHolder boomViewHolder = (BottomViewHolder) holder;
                //小于两张卡，才展示
                if (data.size() - 1 >= 2) {
                    // For example, three entries are two cards plus the bottom row, and 3 - 1 = 2
                    // hides the button; two entries leave one card and it shows.
                    boomViewHolder.tvAddCard.setVisibility(View.GONE);
                } else {
                    boomViewHolder.tvAddCard.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_ITEM:
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                // The entry at this position must carry a BankCardsBean, or the cast throws
                // ClassCastException.
                BankCardsBean cardItemBean = (BankCardsBean) items.get(position).getData();
                String account = cardItemBean.getAccount();
                // account must be non-null and at least four characters long; for example
                // "6222000011112222" yields "2222".
                String last = account.substring(account.length() - 4, account.length());
                itemHolder.tvCardNo.setText(String.format(mContext.getString(R.string.account_binding_account), last));
                // A null or empty short name is shown as an empty string.
                itemHolder.tvBankName.setText(TextUtils.isEmpty(cardItemBean.getShortName()) ? "" : cardItemBean.getShortName());
                itemHolder.tvCardType.setText(cardItemBean.getCardTypeName());
                // getBind() and getIcon() must both be non-null for every card entry.
                ImageLoader.loadFit(mContext, cardItemBean.getBind().getDefaultX(), itemHolder.imgBg);
                ImageLoader.loadFit(mContext, cardItemBean.getIcon().getDefaultX(), itemHolder.ivCardLogo);
                if (isShowUnbind) {
                    itemHolder.ivUnbind.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.ivUnbind.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * notifyDataSetChanged redraws every row, so each card row picks up the new icon visibility in
     * onBind.
     */
    public void setShowUnbind(boolean showUnbind) {
        isShowUnbind = showUnbind;
        notifyDataSetChanged();
    }

    /**
     * Removes the entry at postion from the constructor's list and redraws all rows; an
     * out-of-range index throws IndexOutOfBoundsException.
     */
    public void remove(int postion) {
        data.remove(postion);
        notifyDataSetChanged();
    }

    class BottomViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_add_card)
        TextView tvAddCard;

        public BottomViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.iv_card_logo)
        ImageView ivCardLogo;
        @BindView(R.id.iv_unbind)
        ImageView ivUnbind;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_card_type)
        TextView tvCardType;
        @BindView(R.id.tv_card_no)
        TextView tvCardNo;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }

    }
}
