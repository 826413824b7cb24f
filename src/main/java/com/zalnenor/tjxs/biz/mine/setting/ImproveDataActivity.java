/*
 * Shows the user's profile-completion screen. On start it asks the presenter for the user's info,
 * seeds the local education table if it is empty, and fills the rows when showUserInfo is called
 * back. Each row opens a separate editing screen, and the email, phone, address and education rows
 * open only once info has arrived, since they pass it along. EventBus events bring results back: a
 * district choice rewrites the address text, and a refresh event fetches the user info again.
 * Leaving through the cancel row or the back key is held up by a numbered dialog while
 * checkNeedPass still finds missing items.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.main.AreaActivity;
import com.zalnenor.tjxs.dao.entity.EducationBean;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.dao.impl.EducationDao;
import com.zalnenor.tjxs.event.DistrictEvent;
import com.zalnenor.tjxs.event.RefreshUserInfoEvent;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.AreaBean;
import com.zalnenor.tjxs.presenter.contract.UserInfoContract;
import com.zalnenor.tjxs.presenter.impl.UserInfoPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImproveDataActivity extends BaseActivity implements UserInfoContract.View {
    @Inject
    UserInfoPresenterImpl mUserInfoPresenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_skill_count)
    TextView tvSkillCount;
    @BindView(R.id.tv_distinct_count)
    TextView tv_distinct_count;
    @BindView(R.id.et_email)
    TextView etEmail;
    @BindView(R.id.et_tel)
    TextView etTel;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.tv_work_time_count)
    TextView tvWorkTimeCount;
    /**
     * Last user info from the presenter; it stays null until showUserInfo runs, and while it is
     * null the completeness check reports nothing and the info-dependent rows do nothing.
     */
    private UserInfo info;

    /**
     * Area ids loaded from the user info in showUserInfo and overwritten by each district event;
     * these are the ids setAddressTxt resolves to names.
     */
    private long countyId;
    private long cityId;

    /**
     * Launches the screen with no extras, since all data is fetched in initEventAndData.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ImproveDataActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_improve_data;
    }

    @Override
    public void initInject() {
        super.initInject();
        // The presenter field is filled by this inject call, so it must come before attachView;
        // registering on the event bus lets the two @Subscribe methods receive events, and
        // onDestroyActivity undoes both.
        getActivityComponent().inject(this);
        mUserInfoPresenter.attachView(this);
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        tvTitle.setText(getString(R.string.improve_title));
        // The loading dialog is dismissed in showUserInfo on success or in showError on failure.
        showLoadingDialog();
        mUserInfoPresenter.getUserInfo();
        // Runs right after the request is sent; showUserInfo later looks up education names in the
        // table this seeds.
        saveEducationData();
    }


    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mUserInfoPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    @OnClick({R.id.et_email, R.id.et_tel, R.id.fl_address, R.id.fl_district, R.id.fl_work_time, R.id.tv_cancel
            , R.id.fl_cert, R.id.fl_edu, R.id.fl_skill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // An empty list means nothing is missing, so the screen closes; otherwise it stays
                // open and lists the gaps.
                List<String> check = checkNeedPass();
                if (check.size() > 0) {
                    showTipsDialog(check);
                } else doCommonBack();
                break;
            case R.id.et_email:
                if (info != null) {
                    ImproveDataInputActivity.start(ImproveDataActivity.this, info, ImproveDataInputActivity.TYPE_EMAIL);
                }
                break;
            case R.id.et_tel:
                if (info != null) {
                    ImproveDataInputActivity.start(ImproveDataActivity.this, info, ImproveDataInputActivity.TYPE_TEL);
                }
                break;
            case R.id.fl_address:
                if (info != null) {
                    AreaActivity.start(this, 1, info);
                }
                break;
            // These screens are opened without info.
            case R.id.fl_district:
                DistrictActivity.start(this);
                break;
            case R.id.fl_work_time:
                TimeRangeActivity.start(this);
                break;
            case R.id.fl_cert:
                MyCertListActivity.start(this);
                break;
            case R.id.fl_edu:
                if (info != null) {
                    EducationChosenActivity.start(this, info);
                }
                break;
            case R.id.fl_skill:
                SkillRangeActivity.start(ImproveDataActivity.this);
                break;
        }
    }

    /**
     * Seeds the education table once: only when findAll returns null or an empty list are four
     * levels saved, with ids 8 down to 5, so an existing table is left as it is and later calls
     * write nothing.
     */
    private void saveEducationData() {
        EducationDao dao = EducationDao.getInstance();
        if (dao.findAll() == null || dao.findAll().size() == 0) {
            List<EducationBean> educationBeans = new ArrayList<>();
            educationBeans.add(new EducationBean("硕士及以上", 8L));
            educationBeans.add(new EducationBean("本科", 7L));
            educationBeans.add(new EducationBean("专科", 6L));
            educationBeans.add(new EducationBean("高中及以下", 5L));
            dao.saveAllEduactions(educationBeans);
        }
    }

    /**
     * 从后台获取到地址id,需要去比对出行政中文名字,显示给用户
     */
    private void setAddressTxt(long cityId, long countyId) {
        // Walks the area tree in two cases: the city id may sit at the top level, or one level
        // below under a top-level entry. For example, a city found with a child matching countyId
        // gives the city's name, a slash, then the county's name. If the county is not found, only
        // the city name is shown. If the city is not found, the text ends up empty, which
        // checkNeedPass then reports as a missing address.
        List<AreaBean> areaBeans = TjxsApp.getInstance().getAreaList();
        StringBuilder sb = new StringBuilder();
        for (AreaBean areaBean : areaBeans) {
            // Top-level match: search its direct children for the county, then stop the outer
            // scan.
            if (areaBean.getId() == cityId) {
                sb.append(areaBean.getName());
                List<AreaBean> children = areaBean.getChildren();
                for (AreaBean child : children) {
                    if (child.getId() == countyId) {
                        sb.append("/");
                        sb.append(child.getName());
                        break;
                    }
                }
                break;
            } else {
                // Otherwise look one level down for the city, then among that city's children for
                // the county.
                List<AreaBean> children = areaBean.getChildren();
                for (AreaBean child : children) {
                    if (child.getId() == cityId) {
                        sb.append(child.getName());
                        List<AreaBean> countyBeans = child.getChildren();
                        for (AreaBean countyBean : countyBeans) {
                            if (countyBean.getId() == countyId) {
                                sb.append("/");
                                sb.append(countyBean.getName());
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
        tvAddress.setText(sb);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super consumes the back key, so the activity stays open
        // while the dialog shows; other keys and a complete profile fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            List<String> strings = checkNeedPass();
            if (strings.size() > 0) {
                showTipsDialog(strings);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a numbered list with a newline between entries but not after the last; for two items
     * A and B the content is "1、A\n2、B". A null list shows no dialog.
     */
    private void showTipsDialog(List<String> src) {
        if (src != null) {
            StringBuilder stringBuilder = new StringBuilder();
            int size = src.size();
            for (int i = 0; i < size; i++) {
                stringBuilder.append(i + 1).append("、")
                        .append(src.get(i));
                if (i != size - 1) stringBuilder.append("\n");
            }
            DialogMgr.with(ImproveDataActivity.this)
                    .setType(5)
                    .setTitle("资料未填写完整")
                    .setContent(stringBuilder.toString())
                    .setPositive(getString(R.string.sure))
                    .create();
        }

    }

    /**
     * Collects one message for each missing item: empty education or address text, and zero counts
     * of work time, skills or service areas. Education and address are judged by the displayed
     * text, so whatever the district event or setAddressTxt wrote is what counts. Returns an empty
     * list while info is still null.
     */
    private List<String> checkNeedPass() {
        List<String> notCompleteMsg = new ArrayList<>();
        if (info != null) {
            if (TextUtils.isEmpty(tvEducation.getText().toString())) {
                notCompleteMsg.add(getString(R.string.improve_edu));
            }
            if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                notCompleteMsg.add(getString(R.string.improve_address));
            }
            if (info.getCountTime() == 0) {
                notCompleteMsg.add(getString(R.string.improve_work_time));
            }
            if (info.getCountSkill() == 0) {
                notCompleteMsg.add(getString(R.string.improve_skill));
            }
            if (info.getCountArea() == 0) {
                notCompleteMsg.add(getString(R.string.improve_distinct));
            }
        }
        return notCompleteMsg;
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
    }

    @SuppressLint("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDistrictChosen(DistrictEvent event) {
        // Either bean may be null; a null bean leaves its stored id unchanged and contributes an
        // empty name to the formatted text.
        AreaBean cityBean = event.getCityBean();
        String cityName = "";
        if (cityBean != null) {
            cityId = cityBean.getId();
            cityName = cityBean.getName();
        }
        AreaBean countryBean = event.getCountryBean();
        String countryName = "";
        if (countryBean != null) {
            countyId = countryBean.getId();
            countryName = countryBean.getName();
        }
        tvAddress.setText(String.format("%s/%s", cityName, countryName));
    }

    @Override
    public void showUserInfo(UserInfo info) {
        // Caches the info and its area ids, then fills each row. Education is shown only if the
        // seeded table has an entry for eduId, and the certificate count only when it is nonzero.
        // The area, time and skill rows get a fixed label when their counts are positive and
        // otherwise keep their layout text.
        dismissLoadingDialog();
        this.info = info;
        cityId = info.getCityId();
        countyId = info.getCountyId();
        long eduId = info.getEduId();
        setAddressTxt(cityId, countyId);
        List<EducationBean> eduById = EducationDao.getInstance().findEduById(eduId);
        if (eduById != null && eduById.size() > 0)
            tvEducation.setText(eduById.get(0).getName());
        etEmail.setText(info.getEmail());
        etTel.setText(info.getPhone());
        if (info.getCountCustomCert() != 0)
            tvCertificate.setText(String.valueOf(info.getCountCustomCert()));
        if (info.getCountArea() > 0) tv_distinct_count.setText("已选择");
        if (info.getCountTime() > 0) tvWorkTimeCount.setText("已选择");
        if (info.getCountSkill() > 0) tvSkillCount.setText("已选择");
    }

    @SuppressLint("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCertSuccess(RefreshUserInfoEvent event) {
        // Receives the RefreshUserInfoEvent that ImproveDataInputActivity posts after an update
        // succeeds; the fresh info arrives again through showUserInfo.
        mUserInfoPresenter.getUserInfo();
    }
}
