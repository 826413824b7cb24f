/*
 * Shows the user's bound bank card, or an empty state with an add button, and lets the user unbind
 * the card or start adding one. initInject attaches the two injected presenters. initEventAndData
 * then requests the user info and the card list, and their callbacks showUserInfo and showCards
 * fill status and userName and choose which ViewStub to inflate. The verify status decides what
 * the empty-state add button does, while EventBus events and onNewIntent trigger fresh fetches.
 * Unbinding goes through a confirm dialog, and unBindCardSuccess falls back to the empty state
 * once only the trailing entry is left.
 */
package com.zalnenor.tjxs.biz.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.mine.setting.VerifyActivity;
import com.zalnenor.tjxs.biz.mine.wallet.adapter.AccountBindingAdapter;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.event.AddCardEvent;
import com.zalnenor.tjxs.event.VerifyStatusChangedEvent;
import com.zalnenor.tjxs.http.model.response.BankCardsBean;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.BankCardsContract;
import com.zalnenor.tjxs.presenter.contract.UserInfoContract;
import com.zalnenor.tjxs.presenter.impl.BankCardsPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UserInfoPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountBindingActivity extends BaseActivity
        implements View.OnClickListener, BankCardsContract.View, UserInfoContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    /**
     * Card list layout, inflated by the first showCardOptionsView call. Later calls land in that
     * method's catch block and only change its visibility.
     */
    @BindView(R.id.viewStub_card_option)
    ViewStub viewStubCardOption;
    /**
     * Empty-state layout that holds ll_add. The first showNoCardContent call inflates it.
     */
    @BindView(R.id.viewStub_no_card)
    ViewStub viewStubNoCard;
    /**
     * Assigned only when the empty state is inflated. goToVerify is reached only through this
     * view's click, so it can use the view.
     */
    private LinearLayout llAdd;

    @Inject
    BankCardsPresenterImpl mBankCardsPresenterImpl;
    @Inject
    UserInfoPresenterImpl mUserInfoPresenterImpl;

    /**
     * Created once in showCardOptionsView and then used by setRecyclerData, unBindCardSuccess and
     * the top-right toggle.
     */
    private AccountBindingAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Filled by showUserInfo and passed to AddBankCardActivity. It stays null until user info
     * arrives.
     */
    private String userName;
    /**
     * Backing list shared with mAdapter. setRecyclerData clears and refills this same instance
     * instead of replacing it.
     */
    private List<BaseRecyclerData> list = new ArrayList<>();
    private int status = -1;  // verify status from the user info, -1 until loaded

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AccountBindingActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_account_binding;
    }

    @Override
    public void initEventAndData() {
        // Registration is needed for the two @Subscribe methods below to receive events.
        // onDestroyActivity unregisters.
        TjxsLib.eventRegister(this);
        tvTopTitle.setText(getString(R.string.account_bingding_title));
        llTopRight.setVisibility(View.GONE);
        // One loading dialog covers both requests, and each callback calls dismissLoadingDialog.
        showLoadingDialog();
        mUserInfoPresenterImpl.getUserInfo();
        mBankCardsPresenterImpl.getBankCardsList();
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Attaching here lets the presenters' callbacks reach this activity. onDestroyActivity
        // detaches both.
        mBankCardsPresenterImpl.attachView(this);
        mUserInfoPresenterImpl.attachView(this);
    }

    @Override
    public void onDestroyActivity() {
        TjxsLib.eventUnRegister(this);
        mBankCardsPresenterImpl.detachView();
        mUserInfoPresenterImpl.detachView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showLoadingDialog();
        mBankCardsPresenterImpl.getBankCardsList();
    }

    @OnClick({R.id.ll_top_right, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_right:
                // Flips between unbind mode and normal mode, updating the label and telling the
                // adapter. The top-right button becomes visible only in showCardOptionsView, where
                // mAdapter is created.
                if (isShowUnbind) {
                    tvTopRight.setText(getString(R.string.add_bankcard_unbind));
                    isShowUnbind = false;
                    mAdapter.setShowUnbind(false);
                } else {
                    tvTopRight.setText(getString(R.string.add_bankcard_done));
                    isShowUnbind = true;
                    mAdapter.setShowUnbind(true);
                }
                break;
            case R.id.tv_top_back:
                finish();
                outOverridePendingTransition(this);
                break;
            default:
                break;
        }
    }


    /**
     * Starts false and changes only through the top-right button.
     */
    private boolean isShowUnbind;

    public void showNoCardContent() {
        llTopRight.setVisibility(View.GONE);
        // A ViewStub can be inflated only once, so a second call throws. The catch then just makes
        // the already inflated layout visible, and the click listener set the first time stays.
        try {
            llAdd = (LinearLayout) viewStubNoCard
                    .inflate().findViewById(R.id.ll_add);
            llAdd.setOnClickListener(this);
        } catch (Exception e) {
            viewStubNoCard.setVisibility(View.VISIBLE);
        }
    }

    private void showCardOptionsView() {
        // Hides the empty state in case it was inflated before cards existed.
        viewStubNoCard.setVisibility(View.GONE);
        llTopRight.setVisibility(View.VISIBLE);
        try {
            mRecyclerView = (RecyclerView) viewStubCardOption
                    .inflate().findViewById(R.id.mRecyclerView);
            // The label, adapter and item listener are set up only on the first, successful
            // inflation.
            tvTopRight.setText(getString(R.string.add_bankcard_unbind));
            mAdapter = new AccountBindingAdapter(this, list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, BaseRecyclerData bean) {
                    switch (view.getId()) {
                        case R.id.iv_unbind:
                            Object data = bean.getData();
                            // The trailing entry holds a bare Object, so this check means only
                            // card rows can open the unbind dialog.
                            if (data instanceof BankCardsBean) {
                                BankCardsBean cardsBean = (BankCardsBean) data;
                                showEnsureDialog(cardsBean.getId(), position);
                            }
                            break;
                        case R.id.tv_add_card:
                            // This path opens the form directly with userName, without the status
                            // switch used by ll_add.
                            AddBankCardActivity.start(AccountBindingActivity.this, userName);
                            break;
                        default:
                            break;
                    }
                }
            });
        } catch (Exception e) {
            viewStubCardOption.setVisibility(View.VISIBLE);
        }
    }

    private void showEnsureDialog(final long id, final int pos) {
        DialogMgr.with(this)
                .setType(1)
                .setTitle(getString(R.string.add_bankcard_unbind_tips))
                .setPositive(getString(R.string.add_bankcard_ensure))
                .setNegative(getString(R.string.add_bankcard_cancel))
                .setTouchOutSide(false)
                .setListener(new DialogListener() {
                    @Override
                    public void onPositive() {
                        showLoadingDialog();
                        // The position travels through the presenter and comes back in
                        // unBindCardSuccess.
                        mBankCardsPresenterImpl.unbindCard(id, pos);
                    }

                    @Override
                    public void onNegative() {
                    }
                })
                .create();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                // Statuses 1 and 4 toast and then open verification, 2 only toasts, and 3 opens
                // the add-card form. -1 (nothing loaded yet) and any other value do nothing.
                switch (status) {
                    case 1:
                        goToVerify(1);
                        break;
                    case 2:
                        TjxsLib.showToast(getString(R.string.account_verify_ing_tips));
                        break;
                    case 3:
                        AddBankCardActivity.start(this, userName);
                        break;
                    case 4:
                        goToVerify(4);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void setRecyclerData(List<BankCardsBean> bankCardsBeans) {
        list.clear();
        // Only the first card becomes a row, of type 2. A type-1 entry is always appended.
        // Example: three cards give [card0 (2), Object (1)], two items.
        if (bankCardsBeans != null && bankCardsBeans.size() > 0) {
            list.add(new BaseRecyclerData(bankCardsBeans.get(0), 2));
        }
        list.add(new BaseRecyclerData(new Object(), 1));
        // Needs mAdapter, which is why showCards calls showCardOptionsView before this.
        mAdapter.setData(list);
    }

    /**
     * The parameter shadows the field status. It is called here only with 1 or 4, and any other
     * value leaves the toast text empty.
     */
    public void goToVerify(int status) {
        String toastTips = "";
        switch (status) {
            case 1:
                toastTips = getString(R.string.account_verify_none_tips);
                break;
            case 4:
                toastTips = getString(R.string.account_verify_failed_tips);
                break;
            default:
                break;
        }
        llAdd.setEnabled(false); //不可点击
        TjxsLib.showToast(toastTips);
        // The Handler binds to the calling thread's looper, which is the main thread since this
        // runs from a click. After 1500 ms the button is re-enabled and VerifyActivity opens,
        // unless the activity is finishing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    llAdd.setEnabled(true);
                    TjxsLib.cancelToast();
                    VerifyActivity.start(AccountBindingActivity.this);
                }
            }
        }, 1500);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void showCards(List<BankCardsBean> cards) {
        dismissLoadingDialog();
        // A null or empty result shows the empty state instead of the list.
        if (cards == null || cards.size() == 0) {
            showNoCardContent();
        } else {
            showCardOptionsView();
            setRecyclerData(cards);
        }
    }

    @Override
    public void unBindCardSuccess(int pos) {
        dismissLoadingDialog();
        mAdapter.remove(pos);
        // A count of 1 means only the trailing type-1 entry remains. Example: one card plus
        // trailing entry is 2 items, and removing position 0 leaves 1, so the empty state is
        // shown.
        if (mAdapter.getItemCount() == 1) {
            viewStubCardOption.setVisibility(View.GONE);
            showNoCardContent();
        } else {
            viewStubCardOption.setVisibility(View.VISIBLE);
            viewStubNoCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserInfo(UserInfo info) {
        dismissLoadingDialog();
        if (info != null) {
            // Replaces the -1 default, so later ll_add taps take a real branch.
            status = info.getVerifyStatus();
            userName = info.getName();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVerifyStatus(VerifyStatusChangedEvent event) {
        // Reloads user info so ll_add acts on the new verify status.
        showLoadingDialog();
        mUserInfoPresenterImpl.getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCardList(AddCardEvent event) {
        // BindCardResultActivity posts this after a successful bind, so the list is reloaded.
        showLoadingDialog();
        mBankCardsPresenterImpl.getBankCardsList();
    }

}
