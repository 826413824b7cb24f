/*
 * Shows a form for adding a new address or editing an existing one, then saves or deletes it
 * through the injected presenter. A null AddressParam extra selects add mode, and a non-null one
 * fills the form. A location picked on the map screen arrives as a SelectMapNewEvent on the event
 * bus. On save, the form values and that location are merged into one AddressParam and sent to the
 * presenter. Success posts AddressOpSuccessEvent and goes back; failure shows a toast. The
 * presenter and the bus registration are attached in initInject and released in onDestroyActivity.
 */
package com.zalnenor.tjxs.biz.parts2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.event.AddressOpSuccessEvent;
import com.zalnenor.tjxs.event.SelectMapNewEvent;
import com.zalnenor.tjxs.http.model.requestparam.AddressParam;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.AddOrEditAddressContract;
import com.zalnenor.tjxs.presenter.impl.AddOrEditAddressPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class AddOrEditAddressActivity extends BaseActivity implements AddOrEditAddressContract.View {

    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_person_delete)
    ImageView ivPersonDelete;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_tel_delete)
    ImageView ivTelDelete;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address_det)
    EditText tvAddressDet;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.tv_default_left)
    TextView tvDefaultLeft;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @Inject
    AddOrEditAddressPresenterImpl mAddOrEditAddressPresenter;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * The address being edited: it comes from the intent, and null means add mode. getParam
     * creates it on first use and then updates it in place, so values from a failed save stay in
     * this object.
     */
    private AddressParam param;
    /**
     * The last location picked on the map screen. It is null until one arrives, and its fields
     * override the location fields of param in getParam.
     */
    private SelectMapNewEvent event;

    /**
     * Passing null opens the screen in add mode. The AddressParam is stored under the "isAdd" key
     * either way and read back as a Parcelable.
     */
    public static void start(Activity activity, AddressParam param) {
        Intent intent = new Intent(activity, AddOrEditAddressActivity.class);
        intent.putExtra("isAdd", param);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_or_edit_address;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mAddOrEditAddressPresenter.attachView(this);
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        param = getIntent().getParcelableExtra("isAdd");
        tvTopRight.setText(R.string.save);
        // Title and delete button both follow the mode: in add mode the delete button is hidden,
        // since there is nothing saved to delete yet.
        tvTopTitle.setText(param == null ? R.string.addr_add_title : R.string.addr_edit_title);
        tvDelete.setVisibility(param == null ? View.GONE : View.VISIBLE);
        // Applies ViewUtil input filters with limits of 40 for the name, 11 for the phone and 100
        // for the detail address.
        ViewUtil.filterForName(etName, 40);
        ViewUtil.filterEmoji(etTel, 11);
        ViewUtil.filterEmoji(tvAddressDet, 100);

        if (param != null) {
            initView();
        }
    }

    private void initView() {
        etName.setText(param.getContactName());
        etTel.setText(param.getContactPhone());
        // District and address are joined with no separator, so district "A" and address "B" show
        // as "AB".
        tvArea.setText(param.getDistrict() + param.getAddress());
        tvAddressDet.setText(param.getDetailAddress());
        cbDefault.setChecked(param.isDef());
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mAddOrEditAddressPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    /**
     * Checks run in order and only the first failure shows a toast. The name is trimmed before the
     * check but the phone is not. A location is required only in add mode with no map pick, and
     * the detail address is never checked.
     */
    private boolean checkLimite(){
        if(TextUtils.isEmpty(etName.getText().toString().trim())){
            TjxsLib.showToast("请输入收件人");
        }else if(!StringUtil.isPhoneNumberValid(etTel.getText().toString())){
            TjxsLib.showToast("请输入正确的手机号码");
        }else if(event==null && param == null){
            TjxsLib.showToast("请选择所在地");
        }else{
            return true;
        }
        return false;
    }

    /**
     * Builds the request from the form and fills param in place, creating it in add mode.
     */
    private AddressParam getParam(){
        if(param==null){
            param = new AddressParam();
        }
        // Location fields change only after a map pick, so an edit without a new pick keeps the
        // stored location.
        if(event!=null){
            param.setAdCode(event.getAdCode());
            param.setAddress(event.getAddress());
            param.setLat(event.getLat());
            param.setLng(event.getLng());
            param.setDistrict(event.getDistrict());
        }
        // The name is stored untrimmed, even though checkLimite trimmed it for its check.
        param.setContactName(etName.getText().toString());
        param.setContactPhone(etTel.getText().toString());
        param.setDef(cbDefault.isChecked());
        param.setDetailAddress(tvAddressDet.getText().toString());
        return param;
    }

    /**
     * The loading dialog stays up until showError dismisses it or a success callback leaves the
     * screen.
     */
    private void saveOrEditAddress(){
        showLoadingDialog();
        mAddOrEditAddressPresenter.saveAddress(getParam());
    }
    /**
     * Asks for confirmation first. The positive choice sends getParam(), so the current form
     * values are copied into param before the delete request goes out.
     */
    private void deleteAddress(){
        DialogMgr.with(this).setTitle("是否删除该地址？").setPositive("是").setNegative("否").setType(1).setLeftOk(true).setListener(new DialogListener() {
            @Override
            public void onPositive() {
                showLoadingDialog();
                mAddOrEditAddressPresenter.delete(getParam());
            }

            @Override
            public void onNegative() {

            }
        }).create();
    }


    /**
     * Hides the loading dialog before showing the error message, for both save and delete
     * failures.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    /**
     * ll_top_right is the save action and runs only when checkLimite passes. tv_location opens the
     * map screen, whose result comes back through onSelecteAddressEvent.
     */
    @OnClick({R.id.iv_person_delete, R.id.iv_tel_delete, R.id.tv_delete, R.id.tv_top_back, R.id.tv_location, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_person_delete:
                etName.setText("");
                break;
            case R.id.iv_tel_delete:
                etTel.setText("");
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_location:
                SelectMapActivity.start(this);
                break;
            case R.id.ll_top_right:
                if(checkLimite()){
                    saveOrEditAddress();
                }
                break;
            case R.id.tv_delete:
                deleteAddress();
                break;
        }
    }

    /**
     * The posted event makes AddressListActivity reload its list before this screen closes.
     */
    @Override
    public void saveAddressSuccess() {
        TjxsLib.eventPost(new AddressOpSuccessEvent());
        doCommonBack();
    }

    @Override
    public void deleteSuccess() {
        TjxsLib.eventPost(new AddressOpSuccessEvent());
        doCommonBack();
    }

    /**
     * Keeps the picked location for getParam. Unlike initView, the area text here also appends the
     * place name.
     */
    @Subscribe
    public void onSelecteAddressEvent(SelectMapNewEvent event) {
        this.event = event;
        tvArea.setText(event.getDistrict() + event.getAddress() + event.getName());
    }
}
