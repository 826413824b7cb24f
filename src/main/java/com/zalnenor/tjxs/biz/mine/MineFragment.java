/*
 * Personal-center tab that shows the user's avatar, name, star rating, quarterly score progress,
 * certificate strip and unread-message badge, and routes taps to the related screens. Each resume
 * starts a pull-to-refresh whose listener sends three requests: user info, certificates and index
 * info. Each of those replies, or any error, calls finishRefresh. Five presenters and the EventBus
 * subscription are set up in initInject and torn down in onDestroyViewFragment, so callbacks and
 * events reach the fragment only between those points. The training and city-manager taps open a
 * loading dialog that showUndoneExam, showCityManagerPhone or showError closes.
 */
package com.zalnenor.tjxs.biz.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.mine.adapter.MineMedalAdapter;
import com.zalnenor.tjxs.biz.mine.recommend.RecommendActivity;
import com.zalnenor.tjxs.biz.mine.recruit.RecruitListActivity;
import com.zalnenor.tjxs.biz.mine.redpacket.RedPacketActivity;
import com.zalnenor.tjxs.biz.mine.setting.MyInfoActivity;
import com.zalnenor.tjxs.biz.mine.wallet.MyBillActivity;
import com.zalnenor.tjxs.biz.msg.MsgListActivity;
import com.zalnenor.tjxs.biz.parts2.AddressListActivity;
import com.zalnenor.tjxs.biz.partspare.MyPartSpareActivity;
import com.zalnenor.tjxs.biz.partspare.PartBackActivity;
import com.zalnenor.tjxs.biz.train.ExamActivity;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.dao.impl.StaticConfigDao;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.event.RefreshCertsEvent;
import com.zalnenor.tjxs.event.UpdateAvatarEvent;
import com.zalnenor.tjxs.http.model.response.ArticleUnreadResponse;
import com.zalnenor.tjxs.http.model.response.MyIndexResponse;
import com.zalnenor.tjxs.http.model.response.TrainCertsResponse;
import com.zalnenor.tjxs.http.model.response.TrainExamStartResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.CityManagerCallContract;
import com.zalnenor.tjxs.presenter.contract.MyIndexContract;
import com.zalnenor.tjxs.presenter.contract.TrainCertsContract;
import com.zalnenor.tjxs.presenter.contract.TrainExamUndoneContract;
import com.zalnenor.tjxs.presenter.contract.UserInfoContract;
import com.zalnenor.tjxs.presenter.impl.CityManagerCallPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.MyIndexPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainCertsPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainExamUndonePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UserInfoPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.shapeimageview.view.PolygonImageView;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;
import com.zalnenor.tjxs.utils.ListUtil;
import com.zalnenor.tjxs.widget.RatingBarView;
import com.zalnenor.tjxs.widget.UserScoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements UserInfoContract.View,
        TrainCertsContract.View, MyIndexContract.View,
        TrainExamUndoneContract.View, CityManagerCallContract.View {

    @Inject
    UserInfoPresenterImpl mUserInfoPresenter;
    @Inject
    TrainCertsPresenterImpl mTrainCertsPresenter;
    @Inject
    MyIndexPresenterImpl mMyIndexPresenter;
    @Inject
    TrainExamUndonePresenterImpl mExamUndonePresenter;
    @Inject
    CityManagerCallPresenterImpl mCityManagerCallPresenter;
    /**
     * Runtime-permission helper that callPhone uses before opening the dialer.
     */
    @Inject
    PermissionManager manager;

    @BindView(R.id.iv_mine_avatar)
    PolygonImageView iv_mine_avatar;
    @BindView(R.id.tv_mine_name)
    TextView tv_mine_name;
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;//消息数量
    @BindView(R.id.rbv_star)
    RatingBarView rbv_star;
    @BindView(R.id.tv_star_title)
    TextView tv_star_title;
    @BindView(R.id.rcv_mine_medal)
    RecyclerView rcv_medal;
    @BindView(R.id.refresh_mine)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.pb_user_star)
    UserScoreView pb_user_star;//进度条
    @BindView(R.id.ll_mine_medal_sum)
    LinearLayout ll_mine_medal_sum;

    @BindView(R.id.fl_wallet)
    FrameLayout fl_wallet;
    @BindView(R.id.fl_join)
    FrameLayout fl_join;
    @BindView(R.id.tv_join)
    TextView tv_join;


    /**
     * Adapter for the horizontal certificate strip; it is created empty in initCFCRecyclerView and
     * filled by setCerData.
     */
    private MineMedalAdapter mMedalAdpter;
    /**
     * Star-level description link taken from the latest user info; the star-rules tap does nothing
     * while it is null or empty.
     */
    private String mStarDescUrl;

    @Override
    public int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Registered here and unregistered in onDestroyViewFragment, so the onUpdateAvatar and
        // onArticleUnreadEvent subscriptions follow the same span as the presenters.
        TjxsLib.eventRegister(this);
        // Injection has to come before the attachView calls below, which would otherwise act on
        // null fields.
        getFragmentComponent().inject(this);
        mUserInfoPresenter.attachView(this);
        mTrainCertsPresenter.attachView(this);
        mMyIndexPresenter.attachView(this);
        mExamUndonePresenter.attachView(this);
        mCityManagerCallPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        // Fills the header from the cached user before any network reply, so the tab has content
        // at once; showUserInfo later replaces it.
        initMyInfo(UserMgr.getInstance().getUser());
        initRefresh();
        initCFCRecyclerView();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Reloads all three data sets every time the fragment resumes, not only on first display.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyViewFragment() {
        super.onDestroyViewFragment();
        TjxsLib.eventUnRegister(this);
        mUserInfoPresenter.detachView();
        mTrainCertsPresenter.detachView();
        mMyIndexPresenter.detachView();
        mExamUndonePresenter.detachView();
        mCityManagerCallPresenter.detachView();
    }

    @OnClick({R.id.cl_myinfo, R.id.ll_mine_medal_sum, R.id.fl_wallet, R.id.fl_help, R.id.fl_msg,
            R.id.fl_recommend, R.id.fl_cards, R.id.fl_manager_call, R.id.fl_train,
            R.id.fl_customer, R.id.fl_spare, R.id.fl_spare_apply, R.id.fl_spare_return,
            R.id.fl_recruit, R.id.fl_report, R.id.fl_join,R.id.fl_address,R.id.tv_star_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_myinfo:
                //个人信息
                MyInfoActivity.start(getActivity());
                break;
            case R.id.ll_mine_medal_sum:
                //证书
                CertificateActivity.start(getActivity(), -1);
                break;
            case R.id.fl_wallet:
                //钱包
                MyBillActivity.start(getActivity());
                break;
            case R.id.fl_help:
                //　帮助中心
                TjxsLib.showToast("暂未开放");
                break;
            case R.id.fl_address:
                // 地址设置
                AddressListActivity.start(getActivity(),false
                );
                break;
            case R.id.fl_msg:
                //消息列表
                MsgListActivity.start(getActivity());
                break;
            case R.id.fl_spare_apply:
                //配件申领
                MyPartSpareActivity.start(getActivity());
                break;
            case R.id.fl_spare:
                // 我的配件
                MyPartSpareActivity.start(getActivity());
                break;
            case R.id.fl_spare_return:
                // 配件归还
                PartBackActivity.start(getActivity());
                break;
            case R.id.fl_cards:
                //星卡
                RedPacketActivity.start(getActivity());
                break;
            case R.id.fl_customer:
                //联系客服
                callPhone(StaticConfigDao.getInstance().getStaticConfig().getCustomerPhone());
                break;
            case R.id.fl_manager_call:
                //联系管理员
                showLoadingDialog();
                mCityManagerCallPresenter.getCityManagerPhone();
                break;
            case R.id.fl_recommend:
                //推荐设置
                RecommendActivity.start(getActivity());
                break;
            case R.id.fl_train:
                //在线培训
                showLoadingDialog();
                // The reply chooses the screen: an unfinished exam resumes in ExamActivity,
                // otherwise TrainActivity opens (see showUndoneExam).
                mExamUndonePresenter.getUndoneExam();
                break;
            case R.id.fl_report:
                //服务报告
                ServiceReportsActivity.start(getActivity());
                break;
            case R.id.fl_recruit:
                //推荐招聘
                RecruitListActivity.start(getActivity());
                break;
            case R.id.fl_join:
                //参与
                MyJoinActivity.start(getActivity());
                break;
            case R.id.tv_star_rules:
                //工程师等级
                if (!TextUtils.isEmpty(mStarDescUrl)){
                    StarDescActivity.start(getActivity(),mStarDescUrl);
                }

                break;
        }
    }

    private void initRefresh() {
        // Only pull-down refresh is used; this page loads no further pages.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The three requests share one refresh, and whichever reply calls finishRefresh
                // first ends the spinner even if the others are still pending.
                mUserInfoPresenter.getUserInfo();
                mTrainCertsPresenter.getTrainCerts();
                mMyIndexPresenter.getIndexInfo();
            }
        });
    }

    private void initCFCRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation lays the certificates out as a single scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_medal.setLayoutManager(layoutManager);
        mMedalAdpter = new MineMedalAdapter(getActivity(), new ArrayList<>());
        rcv_medal.setAdapter(mMedalAdpter);
        mMedalAdpter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                // Assumes every item wraps a TrainCertsResponse; the cast fails for any other
                // payload. The certificate's id opens the certificate screen at that entry.
                TrainCertsResponse cerBean = (TrainCertsResponse) bean.getData();
                CertificateActivity.start(getActivity(), cerBean.getId());
            }
        });
    }

    /**
     * Renders the header from a UserInfo. Both info and its score list must be non-null, which is
     * why showUserInfo falls back to the cached user.
     */
    @SuppressLint("DefaultLocale")
    private void initMyInfo(UserInfo info) {
        //头像
        ImageLoader.loadCircleHead(getActivity(), info.getAvatar(), iv_mine_avatar);
        //用户名
        tv_mine_name.setText(info.getName());
        //星级
        rbv_star.setStar(info.getStar(), false);
        //进度条
        pb_user_star.setScoreDatas(info.getScore(), info.getScoreList());
        // The label shows the score over the last entry of the list. For example, score 12 with
        // list [10, 30, 50] gives "12/50 本季度合格工单", and a negative score is shown as 0. An empty
        // list clears the label instead of reading past the end.
        if (info.getScoreList().size() > 0) {
            tv_star_title.setText(String.format("%1$d/%2$d 本季度合格工单",
                    Math.max(info.getScore(), 0),
                    info.getScoreList().get(info.getScoreList().size() - 1)));
        } else {
            tv_star_title.setText("");
        }
        //等级描述
        mStarDescUrl=info.getStarDesc();
    }

    /**
     * A null or empty list hides the whole certificate row; otherwise the row is shown and the
     * adapter data is replaced.
     */
    private void setCerData(List<TrainCertsResponse> datas) {
        if (datas == null || datas.size() == 0) {
            ll_mine_medal_sum.setVisibility(View.GONE);
            return;
        }
        ll_mine_medal_sum.setVisibility(View.VISIBLE);
        mMedalAdpter.setData(ListUtil.getData(datas));
        /**
         * 滚动到第一个未获得的证书的前一个位置
         */
        for (int i = 0; i < datas.size(); i++) {
            TrainCertsResponse cerBean = datas.get(i);
            // The i != 0 check skips index 0 and keeps searching. For example, statuses [1, 1, 0,
            // 0] scroll to 1, [0, 0, 1] scrolls to 0, and [0, 1, 1] or a list with no 0 does not
            // scroll.
            if (cerBean.getStatus() == 0 && i != 0) {
                rcv_medal.scrollToPosition(i - 1);
                break;
            }
        }
    }

    private void setIndexInfo(MyIndexResponse response) {
        //是否参与
        boolean enable = response != null && response.getCntrEng() != null;
        // The join entry is enabled only when the reply and its getCntrEng are both non-null, so a
        // null reply also disables it. The text is toggled with the frame so both show the same
        // state.
        fl_join.setEnabled(enable);
        tv_join.setEnabled(enable);
    }

    private void callPhone(final String phone) {
        // The dialer opens only after CALL_PHONE is granted, and a denial does nothing.
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        manager.addPermission(Manifest.permission.CALL_PHONE)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {

                        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        startActivity(i);

                    }


                    @Override
                    public void onFailed(List<String> permissions) {

                    }
                });


    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // An error from any request both ends the refresh spinner and closes the loading dialog,
        // whichever one was showing.
        mRefreshLayout.finishRefresh();
        TjxsLib.showToast(e.getMessage());
    }

    /**
     * 更新用户头像
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAvatar(UpdateAvatarEvent event) {
        // Reads the avatar from the cached user, not from the event.
        ImageLoader.load(getActivity(),
                UserMgr.getInstance().getUser().getAvatar(), iv_mine_avatar);
    }

    /**
     * 未读消息数
     *
     * @param cfc
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onArticleUnreadEvent(ArticleUnreadResponse cfc) {
        // Counts above 99 are shown as 99, and zero or below hides the badge. Because the event is
        // sticky, a count posted before registration is still shown.
        tv_msg_num.setVisibility(cfc.getCount() > 0 ? View.VISIBLE : View.GONE);
        tv_msg_num.setText(String.valueOf(Math.min(cfc.getCount(), 99)));
    }

    @Override
    public void showUserInfo(UserInfo info) {
        mRefreshLayout.finishRefresh();
        // A null reply falls back to the cached user, so initMyInfo never receives null.
        initMyInfo(info == null ? UserMgr.getInstance().getUser() : info);
    }

    @Override
    public void showCerts(List<TrainCertsResponse> response) {
        mRefreshLayout.finishRefresh();
        // Posts the certificates to other subscribers before this fragment renders them; sticky, so a
        // TrainSumFragment created later (TrainActivity) learns them too.
        TjxsLib.eventPostSticky(new RefreshCertsEvent(response));
        setCerData(response);
    }

    @Override
    public void showIndexInfo(MyIndexResponse response) {
        mRefreshLayout.finishRefresh();
        setIndexInfo(response);
    }

    @Override
    public void showUndoneExam(TrainExamStartResponse response) {
        dismissLoadingDialog();
        // Resumes an exam only when the reply has both an answer sheet and a question; a null or
        // partial reply opens the training home instead.
        if (response != null && response.getAnswerSheet() != null
                && response.getQuestion() != null) {
            ExamActivity.start(getActivity(), response);
        } else {
            TrainActivity.start(getActivity());
        }
    }

    @Override
    public void showCityManagerPhone(String phone) {
        dismissLoadingDialog();
        // The server-supplied number goes through the same permission-gated dial as the
        // customer-service number.
        callPhone(phone);
    }
}
