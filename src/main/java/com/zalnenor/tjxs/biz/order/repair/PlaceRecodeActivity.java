/*
 * Records an on-site service entry for an order as one fault, made of a chosen service item (1 to
 * 4) and a remark. On start it reads the record id and the order from the intent and, if there is
 * an order, asks the presenter to load the existing record. setRecodeData parses the JSON reply
 * into placeRecode and fills the form from it. Saving updates placeRecode, turns it into JSON and
 * sends it through the presenter, and saveRecodeSuccess posts a RepairRecodeSaveEvent and closes
 * the screen. Once placeRecode exists, both the back button and the back key ask whether to save
 * temporarily first. The presenter is attached in initInject and detached in onDestroyActivity.
 */
package com.zalnenor.tjxs.biz.order.repair;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.event.RepairRecodeSaveEvent;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.response.PlaceRecodeResponse;
import com.zalnenor.tjxs.http.model.response.RepairListResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.JsonUtils;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs.tjxslib.widget.AndroidBug5497Workaround;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 驻场现场记录
 */
public class PlaceRecodeActivity extends BaseActivity implements AndroidBug5497Workaround.OnKeyboardListener, RepairRecodeContract.View {

    @BindView(R.id.cl_top)
    ConstraintLayout cl_top;
    @BindView(R.id.fl_bottom)
    FrameLayout fl_bottom;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_child_1)
    TextView tvChild1;
    @BindView(R.id.tv_child_2)
    TextView tvChild2;
    @BindView(R.id.tv_child_3)
    TextView tvChild3;
    @BindView(R.id.tv_child_4)
    TextView tvChild4;
    @BindView(R.id.et_desc)
    EditText etDesc;

    @Inject
    RepairRecodePresenterImpl mRecodePresenter;


    /**
     * The order from the intent; it may be null. It supplies the service id and order number for
     * loading and saving, and isShowTips for the success message.
     */
    private RepairListResponse.ServiceBean response;

    /**
     * Null until a load returns data or a save begins; once it is set, going back shows the
     * temporary-save prompt instead of leaving at once.
     */
    private PlaceRecodeResponse placeRecode = null;

    /**
     * Set just before each saveData call: true from the dialog's positive button and false from
     * the save button. It is sent as saveOnly and also picks the success message.
     */
    private boolean isTemp;
    private long id;

    public static void start(Activity from, long id, RepairListResponse.ServiceBean order) {
        Intent intent = new Intent(from, PlaceRecodeActivity.class);
        intent.putExtra("response", order);
        intent.putExtra("id", id);
        from.startActivity(intent);
        inOverridePendingTransition(from);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recode_place;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mRecodePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {

        tvTopTitle.setText("驻场服务");

        AndroidBug5497Workaround.assistActivity(this);
        setEnableKeyBoard(true);
        setEditTextTouchOutSide(false);

        // Defaults to 0 when the extra is missing; the value is passed unchanged to both load and
        // save.
        id = getIntent().getLongExtra("id", 0);
        response = getIntent().getParcelableExtra("response");
        ViewUtil.filterEmoji(etDesc, 200);

        // Without an order nothing is loaded, and the form starts blank.
        if (response != null) {
            // The dialog is closed in setRecodeData or showError, whichever the presenter calls.
            showLoadingDialog();
            mRecodePresenter.getRecodeData(id, response.getServiceId(), response.getOrderNo());
        }

    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecodePresenter.detachView();
    }


    @OnClick({R.id.tv_top_back,
            R.id.tv_child_1,
            R.id.tv_child_2,
            R.id.tv_child_3,
            R.id.tv_child_4,
            R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                // Same rule as onKeyDown, so the on-screen back button and the hardware back key
                // behave alike.
                if (placeRecode != null) {
                    showTempSave();
                } else {
                    doCommonBack();
                }
                break;
            case R.id.tv_child_1:
                checkServerItemChild(1);
                break;
            case R.id.tv_child_2:
                checkServerItemChild(2);
                break;
            case R.id.tv_child_3:
                checkServerItemChild(3);
                break;
            case R.id.tv_child_4:
                checkServerItemChild(4);
                break;
            case R.id.tv_save:
                isTemp = false;
                saveData();
                break;
        }

    }

    /**
     * Null until a child is tapped or a loaded record selects one; it is saved as it stands.
     */
    private Integer mChooseServerItem;
    /**
     * Clears all four children and then selects one. An index outside 1 to 4 leaves none selected
     * but is still stored and later saved.
     */
    private void checkServerItemChild(int index) {
        tvChild1.setSelected(false);
        tvChild2.setSelected(false);
        tvChild3.setSelected(false);
        tvChild4.setSelected(false);
        this.mChooseServerItem = index;
        switch (index) {
            case 1:
                tvChild1.setSelected(true);
                break;
            case 2:
                tvChild2.setSelected(true);
                break;
            case 3:
                tvChild3.setSelected(true);
                break;
            case 4:
                tvChild4.setSelected(true);
                break;
        }
    }

    /**
     * Reuses the first existing fault so that its other fields survive, then replaces the whole
     * list with that single fault. A loaded record with two faults is therefore saved with only
     * the first one, updated.
     */
    private void saveData() {
        if (placeRecode == null) {
            placeRecode = new PlaceRecodeResponse();
        }

        PlaceRecodeResponse.FaultsBean faultsBean;
        if (placeRecode.getFaults().size() > 0) {
            faultsBean = placeRecode.getFaults().get(0);
        } else {
            faultsBean = new PlaceRecodeResponse.FaultsBean();
        }
        faultsBean.setServerItem(mChooseServerItem);
        faultsBean.setRemark(etDesc.getText().toString().trim());

        List<PlaceRecodeResponse.FaultsBean> list = new ArrayList<>();
        list.add(faultsBean);


        placeRecode.setFaults(list);
        // The id, the saveOnly flag and the order fields are written again on every save, so a
        // temporary save and a final save send the same record with only the flag changed.
        placeRecode.setId(id);

        placeRecode.setSaveOnly(isTemp);
        if (response != null) {
            placeRecode.setOrderNo(response.getOrderNo());
            placeRecode.setServiceId(response.getServiceId());
        }


        // The dialog is closed by saveRecodeSuccess or showError.
        showLoadingDialog();
        mRecodePresenter.saveRecode(JsonUtils.objectToJson(placeRecode));

    }

    private void showTempSave() {
        // Positive makes a temporary save, which on success also closes the screen; negative
        // leaves without saving.
        DialogMgr.with(this)
                .setType(1)
                .setTitle("是否暂存页面信息")
                .setPositive(getString(R.string.order_phone_complete_dialog_positive))
                .setNegative(getString(R.string.order_phone_complete_dialog_negative))
                .setTouchOutSide(true)
                .setListener(new DialogListener() {
                    @Override
                    public void onPositive() {
                        isTemp = true;
                        saveData();
                    }

                    @Override
                    public void onNegative() {
                        doCommonBack();

                    }

                }).create();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key while the prompt is shown; every other key, or back
        // with no record, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && placeRecode != null) {
            showTempSave();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void onShow(boolean isShow, int keyboardHeight) {
        // Called by the keyboard workaround: it hides the top and bottom bars while the keyboard
        // is open, leaving room for the text box.
        cl_top.setVisibility(isShow ? View.GONE : View.VISIBLE);
        fl_bottom.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showError(RxException ex) {
        dismissLoadingDialog();
        TjxsLib.showToast(ex.getMessage());
    }

    @Override
    public void setRecodeData(String data) {
        dismissLoadingDialog();
        try {
            Type type = new TypeToken<BaseResponse<PlaceRecodeResponse>>() {
            }.getType();
            // A non-zero code shows the message and returns before the form is filled, leaving
            // placeRecode unchanged. A parse exception is logged and shown, and the form is then
            // filled from whatever placeRecode holds.
            BaseResponse<PlaceRecodeResponse> response = new Gson().fromJson(data, type);
            if (response.getCode() != 0) {
                TjxsLib.showToast(response.getMsg());
                return;
            }
            placeRecode = response.getData();
        } catch (Exception e) {
            e.printStackTrace();
            TjxsLib.showToast("数据异常");
        }

        // Only the first fault fills the form: its remark goes into the text box and its service
        // item selects a child.
        if (placeRecode != null && placeRecode.getFaults().size() != 0) {
            etDesc.setText(placeRecode.getFaults().get(0).getRemark());
            checkServerItemChild(placeRecode.getFaults().get(0).getServerItem());
        }


    }

    @Override
    public void saveRecodeSuccess() {
        dismissLoadingDialog();
        // The longer message about leftover materials appears only on a final submit whose order
        // has isShowTips set.
        if (response != null && response.isShowTips() && !isTemp) {
            TjxsLib.showToast("提交成功! 您未使用的物料系统将转成备件库存");
        } else {
            TjxsLib.showToast("提交成功");
        }

        // Posted before finish so that other screens can refresh once the record is saved.
        TjxsLib.eventPost(new RepairRecodeSaveEvent());

        finish();

    }


}
