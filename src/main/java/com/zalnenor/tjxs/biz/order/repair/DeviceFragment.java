/*
 * Fragment with edit fields for device number, name and model. The fields are filled by typing, by
 * setInputData from the host, or by scanning. Tapping the scan control requests permissions and
 * opens ScanActivity, whose result arrives as a ScanEvent on the event bus and lands in the number
 * field. The host reads the values with getInputData and checks them with checkComplete before a
 * final submit. Bus registration happens in initEventAndData and is undone in onDestroyView.
 */
package com.zalnenor.tjxs.biz.order.repair;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.biz.parts.ScanActivity;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.event.ScanEvent;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class DeviceFragment extends BaseFragment {
    @Inject
    PermissionManager mPermissionManager;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.et_name)
    EditText etName;
    public static DeviceFragment newInstance() {
        DeviceFragment fragment = new DeviceFragment();
        Bundle args = new Bundle();
        // The arguments bundle is empty; the fragment takes no parameters.
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initInject() {
        super.initInject();
        getFragmentComponent().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_device;
    }

    @Override
    public void initEventAndData() {
        TjxsLib.eventRegister(this);
        ViewUtil.filterEmoji(etName, 50);
        ViewUtil.filterEmoji(etNo, 50);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops scan results from being written into edit fields of a destroyed
        // view.
        TjxsLib.eventUnRegister(this);
    }

    @Subscribe
    public void onScanResult(ScanEvent event) {
        // A scan fills only the number field.
        etNo.setText(event.getResult());
    }

    // Opens the scanner once the permissions are granted
    @OnClick(2131231266)
    public void onViewClicked() {
        requestPermission();
    }

    private void requestPermission() {
        mPermissionManager.addPermission(TjxsConstants.SELECT_IMG_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        ScanActivity.start(getActivity());
                    }

                    // If permissions are denied nothing happens and no message is shown.
                    @Override
                    public void onFailed(List<String> permissions) {

                    }
                });
    }
    /**
     * Order is number, name, model; DefaultRecodeActivity reads them by index, so this order must
     * stay. Values are returned untrimmed.
     */
    public List<String> getInputData() {
        List<String> data = new ArrayList<>();
        data.add(etNo.getText().toString());
        data.add(etName.getText().toString());
        data.add(etType.getText().toString());
        return data;
    }

    /**
     * Checks number, name and model in turn and stops at the first one that is empty after
     * trimming, showing one toast. A field holding only spaces counts as empty.
     */
    public boolean checkComplete() {
        if (TextUtils.isEmpty(etNo.getText().toString().trim())) {
            TjxsLib.showToast("请填写设备编码");
            return false;
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            TjxsLib.showToast("请填写设备名称");
            return false;
        }
        if (TextUtils.isEmpty(etType.getText().toString().trim())) {
            TjxsLib.showToast("请填写设备型号");
            return false;
        }
        return true;
    }

    /**
     * Null values come from a record that has no data for those fields.
     */
    public void setInputData(String no, String name, String deviceModelName) {
        etNo.setText(no);
        etName.setText(name);
        etType.setText(deviceModelName);
    }
}
