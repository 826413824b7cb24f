/*
 * Defines the Dagger component that fills @Inject members of activities. Dagger generates its
 * implementation from the ActivityModule bindings plus the two objects AppComponent exposes,
 * HttpManager and TjxsApp. A caller builds one instance with an AppComponent, then passes an
 * activity to the inject overload matching its class, and Dagger resolves each injected member's
 * dependencies through that instance. Bindings marked @ActivityScope are created once per
 * component instance, so separate instances yield separate copies. Every overload must have a
 * distinct parameter type, and every injected member of each type must be satisfiable from these
 * sources, or the build fails.
 */
package com.zalnenor.tjxs.di.component;

import android.app.Activity;

import com.zalnenor.tjxs.biz.appeal.AddAppealActivity;
import com.zalnenor.tjxs.biz.appeal.AppealDtlActivity;
import com.zalnenor.tjxs.biz.appeal.AppealListActivity;
import com.zalnenor.tjxs.biz.appeal.AppealProgressActivity;
import com.zalnenor.tjxs.biz.appeal.AppealSearchActivity;
import com.zalnenor.tjxs.biz.appeal.CreateAppealActivity;
import com.zalnenor.tjxs.biz.appeal.MultiAppealListActivity;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.common.SearchActivity;
import com.zalnenor.tjxs.biz.common.SelectImgActivity;
import com.zalnenor.tjxs.biz.homepage.BannerWebActivity;
import com.zalnenor.tjxs.biz.homepage.TimeOutOrderActivity;
import com.zalnenor.tjxs.biz.login.ForgetPwdActivity;
import com.zalnenor.tjxs.biz.login.LoginActivity;
import com.zalnenor.tjxs.biz.login.RegisterActivity;
import com.zalnenor.tjxs.biz.main.AreaActivity;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.main.PromiseSignActivity;
import com.zalnenor.tjxs.biz.mine.AgreementSignedActivity;
import com.zalnenor.tjxs.biz.mine.CertificateActivity;
import com.zalnenor.tjxs.biz.mine.FeedBackActivity;
import com.zalnenor.tjxs.biz.mine.MyJoinActivity;
import com.zalnenor.tjxs.biz.mine.ServiceReportsActivity;
import com.zalnenor.tjxs.biz.mine.recommend.RecommendActivity;
import com.zalnenor.tjxs.biz.mine.recommend.RecommendEngsActivity;
import com.zalnenor.tjxs.biz.mine.recommend.RewardListActivity;
import com.zalnenor.tjxs.biz.mine.recruit.RecruitDetActivity;
import com.zalnenor.tjxs.biz.mine.recruit.RecruitJoinedActivity;
import com.zalnenor.tjxs.biz.mine.recruit.RecruitListActivity;
import com.zalnenor.tjxs.biz.mine.redpacket.RedPacketActivity;
import com.zalnenor.tjxs.biz.mine.redpacket.TicketExchangeActivity;
import com.zalnenor.tjxs.biz.mine.setting.CertListActivity;
import com.zalnenor.tjxs.biz.mine.setting.CertificateChosenActivity;
import com.zalnenor.tjxs.biz.mine.setting.ChangeAccountActivity;
import com.zalnenor.tjxs.biz.mine.setting.DistrictActivity;
import com.zalnenor.tjxs.biz.mine.setting.DistrictChosenActivity;
import com.zalnenor.tjxs.biz.mine.setting.EducationChosenActivity;
import com.zalnenor.tjxs.biz.mine.setting.EgcContactActivity;
import com.zalnenor.tjxs.biz.mine.setting.ImproveDataActivity;
import com.zalnenor.tjxs.biz.mine.setting.ImproveDataInputActivity;
import com.zalnenor.tjxs.biz.mine.setting.MyCertListActivity;
import com.zalnenor.tjxs.biz.mine.setting.MyInfoActivity;
import com.zalnenor.tjxs.biz.mine.setting.ResetPwdActivity;
import com.zalnenor.tjxs.biz.mine.setting.SkillRangeActivity;
import com.zalnenor.tjxs.biz.mine.setting.TimeRangeActivity;
import com.zalnenor.tjxs.biz.mine.setting.UpdateActivity;
import com.zalnenor.tjxs.biz.mine.setting.VerifyActivity;
import com.zalnenor.tjxs.biz.mine.wallet.AccountBindingActivity;
import com.zalnenor.tjxs.biz.mine.wallet.AddBankCardActivity;
import com.zalnenor.tjxs.biz.mine.wallet.MonthBillActivity;
import com.zalnenor.tjxs.biz.mine.wallet.MyBillActivity;
import com.zalnenor.tjxs.biz.msg.MsgListActivity;
import com.zalnenor.tjxs.biz.msg.MsgSecListActivity;
import com.zalnenor.tjxs.biz.msg.MyMsgDetActivity;
import com.zalnenor.tjxs.biz.order.AppealSecSerActivity;
import com.zalnenor.tjxs.biz.order.DeviceServiceHistoryActivity;
import com.zalnenor.tjxs.biz.order.DiaryDetActivity;
import com.zalnenor.tjxs.biz.order.DiaryListActivity;
import com.zalnenor.tjxs.biz.order.FaultsChosenActivity;
import com.zalnenor.tjxs.biz.order.OrderAcceptResultActivity;
import com.zalnenor.tjxs.biz.order.OrderComplainActivity;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.zalnenor.tjxs.biz.order.OrderFeedBackActivity;
import com.zalnenor.tjxs.biz.order.OrderPhoneCompleteActivity;
import com.zalnenor.tjxs.biz.order.OrderProgressActivity;
import com.zalnenor.tjxs.biz.order.OrderRemarkActivity;
import com.zalnenor.tjxs.biz.order.OrderTimeOutReasonActivity;
import com.zalnenor.tjxs.biz.order.PreviewPDFReportActivity;
import com.zalnenor.tjxs.biz.order.RepairListActivity;
import com.zalnenor.tjxs.biz.order.RepairRecodeActivity;
import com.zalnenor.tjxs.biz.order.SecondServiceActivity;
import com.zalnenor.tjxs.biz.order.ServiceSureActivity;
import com.zalnenor.tjxs.biz.order.SignActivity;
import com.zalnenor.tjxs.biz.order.repair.CheckRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.DefaultRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.InstallRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.PlaceRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.RepairImgChosenActivity;
import com.zalnenor.tjxs.biz.order.repair.RepairRecActivity;
import com.zalnenor.tjxs.biz.order.repair.RepairSingleChooseActivity;
import com.zalnenor.tjxs.biz.order.repair.SupportRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.SurveyImgChosenActivity;
import com.zalnenor.tjxs.biz.order.repair.SurveyRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.TestingRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.step.StepDetActivity;
import com.zalnenor.tjxs.biz.order.repair.step.StepRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.CheckRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.DefaultRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.InstallRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.PlaceRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.RepairRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.SupportRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.SurveyRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.TestingRecodeVOActivity;
import com.zalnenor.tjxs.biz.parts.LogisticsChosenActivity;
import com.zalnenor.tjxs.biz.parts.PartAddActivity;
import com.zalnenor.tjxs.biz.parts.PartCheckDtlActivity;
import com.zalnenor.tjxs.biz.parts.PartDetailActivity;
import com.zalnenor.tjxs.biz.parts.PartRepairActivity;
import com.zalnenor.tjxs.biz.parts.PartRepairDetailActivity;
import com.zalnenor.tjxs.biz.parts.PartRepairEditActivity;
import com.zalnenor.tjxs.biz.parts.PartsListActivity;
import com.zalnenor.tjxs.biz.parts2.AddOrEditAddressActivity;
import com.zalnenor.tjxs.biz.parts2.AddressListActivity;
import com.zalnenor.tjxs.biz.parts2.AppealPartActivity;
import com.zalnenor.tjxs.biz.parts2.AppealSparePartActivity;
import com.zalnenor.tjxs.biz.parts2.ChooseCompanyActivity;
import com.zalnenor.tjxs.biz.parts2.LogisticStatusActivity;
import com.zalnenor.tjxs.biz.parts2.PartChooseActivity;
import com.zalnenor.tjxs.biz.parts2.PartDetActivity;
import com.zalnenor.tjxs.biz.parts2.PartSearchActivity;
import com.zalnenor.tjxs.biz.parts2.SpecPartCheckListActivity;
import com.zalnenor.tjxs.biz.partspare.MyPartSpareActivity;
import com.zalnenor.tjxs.biz.partspare.PartBackActivity;
import com.zalnenor.tjxs.biz.partspare.PartBackChooseActivity;
import com.zalnenor.tjxs.biz.partspare.PartBackDetActivity;
import com.zalnenor.tjxs.biz.splash.SplashActivity;
import com.zalnenor.tjxs.biz.train.BeginExamActivity;
import com.zalnenor.tjxs.biz.train.ExamActivity;
import com.zalnenor.tjxs.biz.train.ExamResultActivity;
import com.zalnenor.tjxs.biz.train.TrainDownLoadDetActivity;
import com.zalnenor.tjxs.biz.train.TrainMaterialDetActivity;
import com.zalnenor.tjxs.biz.train.VerifyExamActivity;
import com.zalnenor.tjxs.biz.train.lastversion.DownLoadCenterActivity;
import com.zalnenor.tjxs.biz.train.lastversion.TrainDocActivity;
import com.zalnenor.tjxs.biz.train.lastversion.TrainDocDetActivity;
import com.zalnenor.tjxs.biz.train.preview.PreviewPDFActivity;
import com.zalnenor.tjxs.di.ActivityScope;
import com.zalnenor.tjxs.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Provision method that exposes the Activity binding to callers of the built component.
     * AppComponent exposes only HttpManager and TjxsApp, so the binding has to come from
     * ActivityModule; removing it there stops this method from compiling.
     */
    Activity activity();

    void inject(CreateAppealActivity createAppealActivity);

    void inject(AddAppealActivity addAppealActivity);

    void inject(AppealSearchActivity appealSearchActivity);

    void inject(AppealProgressActivity appealProgressActivity);

    void inject(AppealDtlActivity appealDtlActivity);

    void inject(AppealListActivity appealListActivity);

    /**
     * javac chooses among these overloads by the argument's static type, not its runtime class.
     * Passing an activity through a variable typed as one of its superclasses selects that
     * superclass's overload, if one exists here, and injects only the members declared from that
     * type upward.
     */
    void inject(RepairSingleChooseActivity repairSingleChooseActivity);

    void inject(PreviewPDFReportActivity previewPDFReportActivity);

    void inject(RepairRecodeActivity repairRecodeActivity);

    void inject(InstallRecodeActivity installRecodeActivity);

    void inject(RepairRecActivity repairRecActivity);

    void inject(PartCheckDtlActivity partCheckDtlActivity);

    void inject(MonthBillActivity monthBillActivity);

    void inject(CertListActivity certListActivity);

    void inject(CertificateChosenActivity certificateChosenActivity);

    void inject(TicketExchangeActivity ticketExchangeActivity);

    void inject(RedPacketActivity redPacketActivity);

    void inject(BannerWebActivity bannerWebActivity);

    void inject(LoginActivity loginActivity);

    void inject(ForgetPwdActivity forgetPwdActivity);

    void inject(RegisterActivity registerActivity);

    void inject(VerifyActivity verifyActivity);

    void inject(ImproveDataInputActivity improveDataInputActivity);

    void inject(ImproveDataActivity improveDataActivity);

    void inject(UpdateActivity updateActivity);

    void inject(MyCertListActivity myCertListActivity);

    void inject(EgcContactActivity egcContactActivity);

    void inject(RewardListActivity rewardListActivity);

    void inject(OrderComplainActivity orderComplainActivity);

    void inject(OrderProgressActivity orderProgressActivity);

    void inject(TimeRangeActivity timeRangeActivity);

    void inject(SkillRangeActivity skillRangeActivity);

    void inject(ResetPwdActivity resetPwdActivity);

    void inject(ChangeAccountActivity changeAccoutActivity);

    void inject(MyInfoActivity myInfoActivity);

    void inject(MainActivity mainActivity);

    void inject(RecommendEngsActivity recommendEngsActivity);

    void inject(PartSearchActivity partSearchActivity);

    void inject(DefaultRecodeActivity defaultRecodeActivity);

    void inject(SupportRecodeActivity supportRecodeActivity);

    void inject(CheckRecodeActivity checkRecodeActivity);

    void inject(PlaceRecodeActivity placeRecodeActivity);

    void inject(TestingRecodeActivity testingRecodeActivity);

    void inject(SurveyRecodeActivity surveyRecodeActivity);

    void inject(ServiceSureActivity serviceSureActivity);

    void inject(DeviceServiceHistoryActivity deviceServiceHistoryActivity);

    void inject(TrainMaterialDetActivity trainMaterialDetActivity);

    void inject(VerifyExamActivity verifyExamActivity);

    void inject(DownLoadCenterActivity downLoadCenterActivity);

    void inject(PartRepairActivity partRepairActivity);

    void inject(PartBackActivity partBackActivity);

    void inject(AppealPartActivity appealPartActivity);

    void inject(AppealSecSerActivity appealSecSerActivity);

    void inject(AppealSparePartActivity appealSparePartActivity);

    void inject(MyPartSpareActivity myPartSpareActivity);

    void inject(StepDetActivity stepDetActivity);

    void inject(OrderPhoneCompleteActivity orderPhoneCompleteActivity);

    void inject(OrderAcceptResultActivity orderAcceptResultActivity);

    void inject(OrderTimeOutReasonActivity orderTimeOutReasonActivity);

    void inject(SignActivity signActivity);

    void inject(BeginExamActivity beginExamActivity);

    void inject(ExamActivity examActivity);

    void inject(ExamResultActivity examResultActivity);

    void inject(MyBillActivity myBillActivity);

    void inject(AccountBindingActivity accountBindingActivity);

    void inject(OrderDetActivity orderDetActivity);

    void inject(OrderRemarkActivity orderRemarkActivity);

    void inject(PartDetailActivity partDetailActivity);

    void inject(DiaryListActivity diaryListActivity);

    void inject(DiaryDetActivity diaryDetActivity);

    void inject(AddBankCardActivity addBankCardActivity);

    void inject(PartAddActivity partAddActivity);

    void inject(PromiseSignActivity promiseSignActivity);

    void inject(AgreementSignedActivity agreementSignedActivity);

    void inject(OrderFeedBackActivity orderFeedBackActivity);

    /**
     * PartDetActivity here and PartDetailActivity above are distinct classes from different
     * packages, each with its own generated injector. The imports, not the similar names, decide
     * which class each overload refers to.
     */
    void inject(PartDetActivity partDetActivity);

    void inject(SpecPartCheckListActivity specPartCheckListActivity);

    void inject(AddressListActivity addressListActivity);

    void inject(AddOrEditAddressActivity addOrEditAddressActivity);

    void inject(PartChooseActivity partChooseActivity);

    void inject(LogisticStatusActivity logisticStatusActivity);

    void inject(SurveyImgChosenActivity surveyImgChosenActivity);

    void inject(RepairImgChosenActivity repairImgChosenActivity);

    void inject(PartBackDetActivity partBackDetActivity);

    void inject(FeedBackActivity feedBackActivity);

    void inject(TrainDownLoadDetActivity trainDownLoadDetActivity);

    void inject(FaultsChosenActivity faultsChosenActivity);

    void inject(LogisticsChosenActivity logisticsChosenActivity);

    void inject(PartBackChooseActivity partBackChooseActivity);

    void inject(SecondServiceActivity secondServiceActivity);

    void inject(SplashActivity splashActivity);

    void inject(ChooseCompanyActivity chooseCompanyActivity);

    void inject(MsgListActivity msgListActivity);

    void inject(MyMsgDetActivity myMsgDetActivity);

    /**
     * EducationChosenActivity is also listed in FragmentComponent. The component that injects it
     * decides whether its dependencies come from ActivityModule or FragmentModule, and whether
     * scoped ones live per activity component or per fragment component.
     */
    void inject(EducationChosenActivity educationChosenActivity);

    void inject(DistrictActivity districtActivity);

    void inject(DistrictChosenActivity districtChosenActivity);

    void inject(CertificateActivity certificateActivity);

    void inject(ServiceReportsActivity serviceReportsActivity);

    /**
     * The classes from the viewonly package get their own overloads beside the same-named classes
     * without the VO suffix, because Dagger generates a separate injector per parameter type. The
     * parameter names repeat those of the other overloads and play no part in selection.
     */
    void inject(RepairRecodeVOActivity repairRecodeActivity);

    void inject(CheckRecodeVOActivity checkRecodeActivity);

    void inject(PlaceRecodeVOActivity placeRecodeActivity);

    void inject(InstallRecodeVOActivity installRecodeActivity);

    void inject(SurveyRecodeVOActivity surveyRecodeActivity);

    void inject(SupportRecodeVOActivity supportRecodeActivity);

    void inject(DefaultRecodeVOActivity defaultRecodeActivity);

    void inject(TestingRecodeVOActivity testingRecodeActivity);

    void inject(AreaActivity areaActivity);

    /**
     * The overloads for BaseSearchActivity and, further down, SearchActivity are independent. If
     * one class ever extends the other, the subclass must still go through its own overload to get
     * its own fields injected.
     */
    void inject(BaseSearchActivity baseSearchActivity);

    void inject(MsgSecListActivity msgSecListActivity);

    void inject(SelectImgActivity selectImgActivity);

    void inject(MyJoinActivity myJoinActivity);

    void inject(PartsListActivity partsListActivity);

    void inject(RepairListActivity repairListActivity);

    void inject(PartRepairEditActivity partRepairEditActivity);

    void inject(PartRepairDetailActivity partRepairDetailActivity);

    void inject(StepRecodeActivity stepRecodeActivity);

    void inject(MultiAppealListActivity multiAppealListActivity);

    void inject(TimeOutOrderActivity timeOutOrderActivity);

    void inject(SearchActivity searchActivity);

    void inject(RecommendActivity recommendActivity);

    void inject(RecruitDetActivity recruitDetActivity);

    void inject(RecruitJoinedActivity recruitJoinedActivity);

    void inject(RecruitListActivity recruitListActivity);

    void inject(TrainDocActivity trainDocActivity);

    void inject(TrainDocDetActivity trainDocDetActivity);

    /**
     * Dagger validates all overloads together when it generates the component, so one
     * unsatisfiable dependency in any listed activity fails the build for every screen.
     */
    void inject(PreviewPDFActivity previewPDFActivity);
}
