/*
 * Form for binding a bank card. The holder name arrives as an intent extra and is shown read-only,
 * and the card number field is driven by AddSpaceTextWatcher. Tapping bind runs the checks in
 * addCard and, if they pass, asks the injected presenter to bind. The presenter answers through
 * bindCardSuccess or showError, and both open BindCardResultActivity, which treats an empty
 * message as success.
 */
package com.zalnenor.tjxs.biz.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.common.WebViewActivity;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.AddCardContract;
import com.zalnenor.tjxs.presenter.impl.AddCardPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.widget.AddSpaceTextWatcher;

import javax.inject.Inject;

public class AddBankCardActivity extends BaseActivity implements AddCardContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Inject
    AddCardPresenterImpl mAddCardPresenterImpl;

    private static final String EXTRA_NAME = "name";
    private static final String AGREE_URL = "https://res.example/page/agreement.html";
    /**
     * addCard reads the account through this watcher, not from etAccount directly.
     */
    private AddSpaceTextWatcher cardWatcher;

    public static void start(Activity activity, String name) {
        Intent intent = new Intent(activity, AddBankCardActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_bankcard;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mAddCardPresenterImpl.attachView(this);
    }

    @Override
    public void onDestroyActivity() {
        mAddCardPresenterImpl.detachView();
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.account_bingding_title));
        cardWatcher = new AddSpaceTextWatcher(etAccount, 23);
        cardWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.bankCardNumberType);
        // The name cannot be edited. A null extra leaves the field empty, and addCard then refuses
        // with the missing-input toast.
        etName.setEnabled(false);
        String name = getIntent().getStringExtra(EXTRA_NAME);
        etName.setText(name);
    }

    @OnClick({R.id.tv_top_back, R.id.tv_bind, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_bind:
                addCard();
                break;
            case R.id.tv_agreement:
                WebViewActivity.start(this, "共享经济合作伙伴协议", AGREE_URL);
                break;
            default:
                break;
        }
    }

    private void addCard() {
        String account = cardWatcher.getTextNotSpace();
        String name = etName.getText().toString().trim();
        // The checks run in order: any empty field first, then length, then the agreement box.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name)) {
            TjxsLib.showToast("请输入完整信息");
        } else if (account.length() < 16) {
            TjxsLib.showToast("请输入正确的银行卡");
        } else if (!cbAgreement.isChecked()) {
            TjxsLib.showToast("请勾选协议");
        } else {
            showLoadingDialog();
            mAddCardPresenterImpl.bindCard(name, account);
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // An empty message would make the result screen show success, so an empty error text is
        // replaced by a resource string. This form stays open, so closing the result returns here
        // for a retry.
        BindCardResultActivity.start(this, TextUtils.isEmpty(e.getMessage())
                ? getString(R.string.account_binding_failed_tips) : e.getMessage());
    }

    @Override
    public void bindCardSuccess() {
        dismissLoadingDialog();
        // The empty message marks success. Finishing this form means leaving the result screen
        // returns to the card list.
        BindCardResultActivity.start(this, "");
        ViewUtil.hideInputWindow(this);
        finish();
    }
}
