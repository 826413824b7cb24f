/*
 * Shows and edits the user's emergency contact: name, phone and relation type. On start it loads
 * the contact through UrgentContactPresenterImpl, and showUrgentContact fills both the read-only
 * TextViews and the EditTexts. The top-right button calls setEdit to toggle isEditing, which swaps
 * the TextViews for the EditTexts and enables the relation picker. Pressing it again while editing
 * runs doSubmit, which checks the input and then calls updateContact for a loaded contact or
 * addContact when none was loaded. On success the screen leaves edit mode and reloads the contact,
 * and that reload is what dismisses the loading dialog.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.http.model.response.UrgentContactResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.UrgentContactAddContract;
import com.zalnenor.tjxs.presenter.contract.UrgentContactContract;
import com.zalnenor.tjxs.presenter.impl.UrgentContactAddPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UrgentContactPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

import javax.inject.Inject;

public class EgcContactActivity extends BaseActivity implements
        UrgentContactAddContract.View, UrgentContactContract.View {
    //紧急联系人关系类型
    private static final int PARENT = 1;
    /**
     * The relation codes are passed to the add/update presenter and compared against getType() in
     * showUrgentContact. Any other code shows the "none" label.
     */
    private static final int SPOUSE = 2;
    private static final int CHILD = 3;
    private static final int FRIEND = 4;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_relation)
    TextView tv_relation;
    @BindView(R.id.iv_relation)
    ImageView iv_relation;
    @BindView(R.id.ll_relation)
    LinearLayout ll_relation;
    @BindView(R.id.ll_relation_touch)
    LinearLayout ll_relation_touch;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;

    private UrgentContactResponse mContactBean;
    /**
     * -1 means no relation has been picked yet, and doSubmit refuses to send a request while it is
     * -1.
     */
    private int mType = -1;//紧急联系人关系
    /**
     * False means view mode. setEdit flips it only at its end, so its branches test the state
     * being left.
     */
    private boolean isEditing = false;

    public static void start(Activity from) {
        Intent intent = new Intent(from, EgcContactActivity.class);
        from.startActivity(intent);
        inOverridePendingTransition(from);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_egccontact;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mUrgentContactPresenter.attachView(this);
        mUrgentContactAddPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.myinfo_egccontact));
        ViewUtil.setRightIcon(this, tv_top_right, R.drawable.egc_edit_icon);
        ViewUtil.filterForName(et_name, 100);
        ViewUtil.filterEmojiAndSpecial(et_phone, 11);
        // The relation row starts disabled and its arrow hidden because the screen opens in view
        // mode. setEdit enables both on entering edit mode.
        ll_relation_touch.setFocusable(false);
        ll_relation_touch.setClickable(false);
        ll_relation_touch.setEnabled(false);
        iv_relation.setVisibility(View.GONE);

        // Dismissed by showUrgentContact on success or by showError on failure.
        showLoadingDialog();
        mUrgentContactPresenter.getUrgentContact();
    }

    @Inject
    UrgentContactAddPresenterImpl mUrgentContactAddPresenter;
    @Inject
    UrgentContactPresenterImpl mUrgentContactPresenter;

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mUrgentContactAddPresenter.detachView();
        mUrgentContactPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.ll_relation_touch, R.id.ll_top_right,
            R.id.tv_relation_parent, R.id.tv_relation_spouse, R.id.tv_relation_child, R.id.tv_relation_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back://返回
                doCommonBack();
                break;
            case R.id.ll_relation_touch:
                // Opening turns the arrow 0→180 and closing turns it 180→360, which looks the same
                // as 0, so the arrow is back at rest after each open-close round.
                if (ll_relation.getVisibility() == View.GONE) {
                    ll_relation.setVisibility(View.VISIBLE);
                    ObjectAnimator.ofFloat(iv_relation, "rotation", 0, 180).start();
                } else {
                    ll_relation.setVisibility(View.GONE);
                    ObjectAnimator.ofFloat(iv_relation, "rotation", 180, 360).start();
                }

                break;
            case R.id.ll_top_right:
                // One button does two jobs: the first press enters edit mode and the second press
                // submits.
                if (isEditing) {
                    doSubmit();
                } else {
                    setEdit();
                }
                break;
            case R.id.tv_relation_parent:
                // Each relation choice stores its code, shows its label and closes the list with
                // the same closing rotation as the toggle.
                mType = PARENT;
                tv_relation.setText(getString(R.string.egccontact_parent));
                ll_relation.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(iv_relation, "rotation", 180, 360).start();
                break;
            case R.id.tv_relation_spouse:
                mType = SPOUSE;
                tv_relation.setText(getString(R.string.egccontact_spouse));
                ll_relation.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(iv_relation, "rotation", 180, 360).start();
                break;
            case R.id.tv_relation_child:
                mType = CHILD;
                tv_relation.setText(getString(R.string.egccontact_child));
                ll_relation.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(iv_relation, "rotation", 180, 360).start();
                break;
            case R.id.tv_relation_friend:
                mType = FRIEND;
                tv_relation.setText(getString(R.string.egccontact_friend));
                ll_relation.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(iv_relation, "rotation", 180, 360).start();
                break;
        }
    }

    private void setEdit() {
        // With isEditing false the screen is entering edit mode: the icon is cleared (0) and the
        // confirm label is shown. Leaving edit mode restores the edit icon with blank text.
        ViewUtil.setRightIcon(this, tv_top_right, isEditing ? R.drawable.egc_edit_icon : 0);
        tv_top_right.setText(isEditing ? "" : getString(R.string.egccontact_input_ensure));

        tv_name.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        et_name.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        tv_phone.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        et_phone.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        // Darker text while editing marks the relation as changeable, and grey marks it as
        // read-only.
        tv_relation.setTextColor(isEditing ?
                mContext.getResources().getColor(R.color.color_999999) :
                mContext.getResources().getColor(R.color.color_333333));
        ll_relation_touch.setFocusable(!isEditing);
        ll_relation_touch.setClickable(!isEditing);
        ll_relation_touch.setEnabled(!isEditing);
        if (isEditing) {
            // The rotation runs only if the list is actually changing state, which keeps the arrow
            // in step whether the user left the list open or closed.
            if (ll_relation.getVisibility() == View.VISIBLE) {
                ObjectAnimator.ofFloat(iv_relation, "rotation", 180, 360).start();
            }
            ll_relation.setVisibility(View.GONE);
            iv_relation.setVisibility(View.GONE);
            ViewUtil.hideInputWindow(this);
        } else {
            if (ll_relation.getVisibility() == View.GONE) {
                ObjectAnimator.ofFloat(iv_relation, "rotation", 0, 180).start();
            }
            ll_relation.setVisibility(View.VISIBLE);
            iv_relation.setVisibility(View.VISIBLE);
        }
        // Flipped last so every branch above tests the state from before the toggle.
        isEditing = !isEditing;
    }

    //去提交
    private void doSubmit() {
        String username = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        // Checks run in order: empty name or phone, then an unset relation, then the phone format.
        // The first failure shows a toast and returns without a request; for example, a filled
        // name, phone "123" and a picked relation fail only the format check.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(phone)) {
            TjxsLib.showToast("请输入完整信息");
            return;
        }
        if (mType == -1) {
            TjxsLib.showToast("请选择与联系人关系");
            return;
        }
        if (!StringUtil.isPhoneNumberValid(phone)) {
            TjxsLib.showToast(getString(R.string.check_phone_tips));
            return;
        }
        showLoadingDialog();
        // A loaded contact is updated by its id; with none loaded, a new contact is added.
        if (mContactBean != null) {
            mUrgentContactAddPresenter.updateContact(mContactBean.getId(), username, phone, mType);
        } else {
            mUrgentContactAddPresenter.addContact(username, phone, mType);
        }

    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }


    @Override
    public void onAddContactSuccess(String msg) {
        // mContactBean is set only for an existing contact, so the message appears only after an
        // update. Since isEditing is true after a submit, setEdit leaves edit mode. The reload
        // then refreshes the TextViews and mContactBean, and showUrgentContact dismisses the
        // dialog opened in doSubmit.
        if (mContactBean != null) TjxsLib.showToast(msg);
        setEdit();
        mUrgentContactPresenter.getUrgentContact();
    }

    @Override
    public void showUrgentContact(UrgentContactResponse bean) {
        dismissLoadingDialog();
        // A null bean leaves the fields empty and mContactBean null, so the next submit adds a
        // contact instead of updating one.
        if (bean != null) {
            mContactBean = bean;
            // mType takes the loaded code, so a user can submit without picking a relation again.
            // An unknown code still passes the -1 check.
            mType = mContactBean.getType();

            tv_name.setText(mContactBean.getName());
            et_name.setText(mContactBean.getName());
            tv_phone.setText(mContactBean.getPhone());
            et_phone.setText(mContactBean.getPhone());
            switch (mContactBean.getType()) {
                case PARENT:
                    tv_relation.setText(getString(R.string.egccontact_parent));
                    break;
                case SPOUSE:
                    tv_relation.setText(getString(R.string.egccontact_spouse));
                    break;
                case CHILD:
                    tv_relation.setText(getString(R.string.egccontact_child));
                    break;
                case FRIEND:
                    tv_relation.setText(getString(R.string.egccontact_friend));
                    break;
                default:
                    tv_relation.setText(getString(R.string.egccontact_none));
                    break;
            }
        }
    }
}
