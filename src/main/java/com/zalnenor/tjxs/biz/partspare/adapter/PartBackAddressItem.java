/*
 * Shows the return contact of a handle entry, with name, phone and address, and lets the user tap
 * the phone number to open the dialer. The tap goes through PermissionManager, which asks for
 * CALL_PHONE; only on success is a dial intent started, using the context given to the
 * constructor.
 */
package com.zalnenor.tjxs.biz.partspare.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.PBPreviewResponse;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import java.util.List;

/**
 * @description： 配件归还--地址 item
 */
public class PartBackAddressItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rp_title)
    TextView rpTitle;

    private Context context;

    public PartBackAddressItem(Context context) {
        this.context = context;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        // Claims every PBPreviewResponse.HandlesBean in the mixed list that PartBackDetAdapter
        // holds.
        return entity instanceof PBPreviewResponse.HandlesBean;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_part_back_det;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        final PBPreviewResponse.HandlesBean bean = (PBPreviewResponse.HandlesBean) entity;
        tvName.setText(bean.getReturnName());
        tvAddress.setText(bean.getReturnAddress());
        tvTel.setText(bean.getReturnPhone());
        // A new listener is set on each bind, so a recycled row dials the number of the bean it
        // now shows rather than an older one.
        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(bean.getReturnPhone());
            }
        });
    }

    /**
     * 拨打电话
     *
     * @param num 电话号码
     */
    private void callPhone(final String num) {
        new PermissionManager(context).addPermission(Manifest.permission.CALL_PHONE)
                .addListener(new PermissionManager.OnPermissionListener() {
            @Override
            public void onSuccess(List<String> permissions) {
                // ACTION_DIAL with a tel: URI opens the dialer filled in with the number; the user
                // still has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + num));
                context.startActivity(intent);
            }

            // When the permission is refused, nothing happens and no message is shown.
            @Override
            public void onFailed(List<String> permissions) {

            }
        });
    }
}
