/*
 * Wires dependencies into screens of one activity scope, built through a Builder that takes an
 * ActivityModule and an AppComponent and refuses to build unless both are set. During
 * construction, initialize wraps each ActivityModule factory in a DoubleCheck, so the Activity,
 * the five main fragments, the PermissionManager and the Context are each made once per component
 * and then handed out again. Each inject overload either does nothing or passes the target to a
 * private inject method, which sets its fields through the matching MembersInjector. Shared
 * objects come from those memoized providers, while every presenter field gets a brand-new
 * presenter from a get method. Most presenters are given the AppComponent's httpManager, which is
 * null-checked at each construction, and many are also given the memoized Activity.
 */
package com.zalnenor.tjxs.di.component;

import android.app.Activity;
import android.content.Context;

import com.zalnenor.tjxs.biz.appeal.AddAppealActivity;
import com.zalnenor.tjxs.biz.appeal.AddAppealActivity_MembersInjector;
import com.zalnenor.tjxs.biz.appeal.AppealDtlActivity;
import com.zalnenor.tjxs.biz.appeal.AppealDtlActivity_MembersInjector;
import com.zalnenor.tjxs.biz.appeal.AppealListActivity;
import com.zalnenor.tjxs.biz.appeal.AppealListActivity_MembersInjector;
import com.zalnenor.tjxs.biz.appeal.AppealProgressActivity;
import com.zalnenor.tjxs.biz.appeal.AppealProgressActivity_MembersInjector;
import com.zalnenor.tjxs.biz.appeal.AppealSearchActivity;
import com.zalnenor.tjxs.biz.appeal.AppealSearchActivity_MembersInjector;
import com.zalnenor.tjxs.biz.appeal.CreateAppealActivity;
import com.zalnenor.tjxs.biz.appeal.CreateAppealActivity_MembersInjector;
import com.zalnenor.tjxs.biz.appeal.MultiAppealListActivity;
import com.zalnenor.tjxs.biz.appeal.MultiAppealListActivity_MembersInjector;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity_MembersInjector;
import com.zalnenor.tjxs.biz.common.SearchActivity;
import com.zalnenor.tjxs.biz.common.SearchActivity_MembersInjector;
import com.zalnenor.tjxs.biz.common.SelectImgActivity;
import com.zalnenor.tjxs.biz.common.SelectImgActivity_MembersInjector;
import com.zalnenor.tjxs.biz.homepage.BannerWebActivity;
import com.zalnenor.tjxs.biz.homepage.BannerWebActivity_MembersInjector;
import com.zalnenor.tjxs.biz.homepage.HomePageFragment;
import com.zalnenor.tjxs.biz.homepage.TimeOutOrderActivity;
import com.zalnenor.tjxs.biz.homepage.TimeOutOrderActivity_MembersInjector;
import com.zalnenor.tjxs.biz.login.ForgetPwdActivity;
import com.zalnenor.tjxs.biz.login.ForgetPwdActivity_MembersInjector;
import com.zalnenor.tjxs.biz.login.LoginActivity;
import com.zalnenor.tjxs.biz.login.LoginActivity_MembersInjector;
import com.zalnenor.tjxs.biz.login.RegisterActivity;
import com.zalnenor.tjxs.biz.login.RegisterActivity_MembersInjector;
import com.zalnenor.tjxs.biz.main.AreaActivity;
import com.zalnenor.tjxs.biz.main.AreaActivity_MembersInjector;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.main.MainActivity_MembersInjector;
import com.zalnenor.tjxs.biz.main.PromiseSignActivity;
import com.zalnenor.tjxs.biz.main.PromiseSignActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.AgreementSignedActivity;
import com.zalnenor.tjxs.biz.mine.AgreementSignedActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.CertificateActivity;
import com.zalnenor.tjxs.biz.mine.CertificateActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.FeedBackActivity;
import com.zalnenor.tjxs.biz.mine.FeedBackActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.MineFragment;
import com.zalnenor.tjxs.biz.mine.MyJoinActivity;
import com.zalnenor.tjxs.biz.mine.MyJoinActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.ServiceReportsActivity;
import com.zalnenor.tjxs.biz.mine.ServiceReportsActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.adapter.AgreementSignedView;
import com.zalnenor.tjxs.biz.mine.recommend.RecommendActivity;
import com.zalnenor.tjxs.biz.mine.recommend.RecommendActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.recommend.RecommendEngsActivity;
import com.zalnenor.tjxs.biz.mine.recommend.RecommendEngsActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.recommend.RewardListActivity;
import com.zalnenor.tjxs.biz.mine.recommend.RewardListActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.recruit.RecruitDetActivity;
import com.zalnenor.tjxs.biz.mine.recruit.RecruitDetActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.recruit.RecruitJoinedActivity;
import com.zalnenor.tjxs.biz.mine.recruit.RecruitJoinedActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.recruit.RecruitListActivity;
import com.zalnenor.tjxs.biz.mine.recruit.RecruitListActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.redpacket.RedPacketActivity;
import com.zalnenor.tjxs.biz.mine.redpacket.RedPacketActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.redpacket.TicketExchangeActivity;
import com.zalnenor.tjxs.biz.mine.redpacket.TicketExchangeActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.setting.CertListActivity;
import com.zalnenor.tjxs.biz.mine.setting.CertListActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.setting.CertificateChosenActivity;
import com.zalnenor.tjxs.biz.mine.setting.CertificateChosenActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.setting.ChangeAccountActivity;
import com.zalnenor.tjxs.biz.mine.setting.ChangeAccountActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.setting.DistrictActivity;
import com.zalnenor.tjxs.biz.mine.setting.DistrictActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.setting.DistrictChosenActivity;
import com.zalnenor.tjxs.biz.mine.setting.DistrictChosenActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.setting.EducationChosenActivity;
import com.zalnenor.tjxs.biz.mine.setting.EducationChosenActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.setting.EgcContactActivity;
import com.zalnenor.tjxs.biz.mine.setting.EgcContactActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.setting.ImproveDataActivity;
import com.zalnenor.tjxs.biz.mine.setting.ImproveDataActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.setting.ImproveDataInputActivity;
import com.zalnenor.tjxs.biz.mine.setting.ImproveDataInputActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.setting.MyCertListActivity;
import com.zalnenor.tjxs.biz.mine.setting.MyCertListActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.setting.MyInfoActivity;
import com.zalnenor.tjxs.biz.mine.setting.MyInfoActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.setting.ResetPwdActivity;
import com.zalnenor.tjxs.biz.mine.setting.ResetPwdActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.setting.SkillRangeActivity;
import com.zalnenor.tjxs.biz.mine.setting.SkillRangeActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.setting.TimeRangeActivity;
import com.zalnenor.tjxs.biz.mine.setting.TimeRangeActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.setting.UpdateActivity;
import com.zalnenor.tjxs.biz.mine.setting.VerifyActivity;
import com.zalnenor.tjxs.biz.mine.setting.VerifyActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.wallet.AccountBindingActivity;
import com.zalnenor.tjxs.biz.mine.wallet.AccountBindingActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.wallet.AddBankCardActivity;
import com.zalnenor.tjxs.biz.mine.wallet.AddBankCardActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.wallet.MonthBillActivity;
import com.zalnenor.tjxs.biz.mine.wallet.MonthBillActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.wallet.MyBillActivity;
import com.zalnenor.tjxs.biz.mine.wallet.MyBillActivity_MembersInjector;
import com.zalnenor.tjxs.biz.msg.MsgListActivity;
import com.zalnenor.tjxs.biz.msg.MsgListActivity_MembersInjector;
import com.zalnenor.tjxs.biz.msg.MsgSecListActivity;
import com.zalnenor.tjxs.biz.msg.MsgSecListActivity_MembersInjector;
import com.zalnenor.tjxs.biz.msg.MyMsgDetActivity;
import com.zalnenor.tjxs.biz.msg.MyMsgDetActivity_MembersInjector;
import com.zalnenor.tjxs.biz.msg.adapter.MsgListView;
import com.zalnenor.tjxs.biz.msg.adapter.MsgSecListView;
import com.zalnenor.tjxs.biz.order.AppealSecSerActivity;
import com.zalnenor.tjxs.biz.order.AppealSecSerActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.DeviceServiceHistoryActivity;
import com.zalnenor.tjxs.biz.order.DeviceServiceHistoryActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.DiaryDetActivity;
import com.zalnenor.tjxs.biz.order.DiaryDetActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.DiaryListActivity;
import com.zalnenor.tjxs.biz.order.DiaryListActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.FaultsChosenActivity;
import com.zalnenor.tjxs.biz.order.FaultsChosenActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.OrderAcceptResultActivity;
import com.zalnenor.tjxs.biz.order.OrderAcceptResultActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.OrderComplainActivity;
import com.zalnenor.tjxs.biz.order.OrderComplainActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.zalnenor.tjxs.biz.order.OrderDetActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.OrderFeedBackActivity;
import com.zalnenor.tjxs.biz.order.OrderFeedBackActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.OrderFragment;
import com.zalnenor.tjxs.biz.order.OrderPhoneCompleteActivity;
import com.zalnenor.tjxs.biz.order.OrderPhoneCompleteActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.OrderProgressActivity;
import com.zalnenor.tjxs.biz.order.OrderProgressActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.OrderRemarkActivity;
import com.zalnenor.tjxs.biz.order.OrderRemarkActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.OrderTimeOutReasonActivity;
import com.zalnenor.tjxs.biz.order.OrderTimeOutReasonActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.PreviewPDFReportActivity;
import com.zalnenor.tjxs.biz.order.PreviewPDFReportActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.RepairListActivity;
import com.zalnenor.tjxs.biz.order.RepairListActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.RepairRecodeActivity;
import com.zalnenor.tjxs.biz.order.RepairRecodeActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.SecondServiceActivity;
import com.zalnenor.tjxs.biz.order.SecondServiceActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.ServiceSureActivity;
import com.zalnenor.tjxs.biz.order.ServiceSureActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.SignActivity;
import com.zalnenor.tjxs.biz.order.SignActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.adapter.OrderDetFunctionBtnView;
import com.zalnenor.tjxs.biz.order.repair.CheckRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.CheckRecodeActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.DefaultRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.DefaultRecodeActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.InstallRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.InstallRecodeActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.PlaceRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.PlaceRecodeActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.RepairImgChosenActivity;
import com.zalnenor.tjxs.biz.order.repair.RepairRecActivity;
import com.zalnenor.tjxs.biz.order.repair.RepairRecActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.RepairSingleChooseActivity;
import com.zalnenor.tjxs.biz.order.repair.RepairSingleChooseActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.SupportRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.SupportRecodeActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.SurveyImgChosenActivity;
import com.zalnenor.tjxs.biz.order.repair.SurveyRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.SurveyRecodeActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.TestingRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.TestingRecodeActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.step.StepDetActivity;
import com.zalnenor.tjxs.biz.order.repair.step.StepDetActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.step.StepRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.step.StepRecodeActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.viewonly.CheckRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.CheckRecodeVOActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.viewonly.DefaultRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.DefaultRecodeVOActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.viewonly.InstallRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.InstallRecodeVOActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.viewonly.PlaceRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.PlaceRecodeVOActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.viewonly.RepairRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.RepairRecodeVOActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.viewonly.SupportRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.SupportRecodeVOActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.viewonly.SurveyRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.SurveyRecodeVOActivity_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.viewonly.TestingRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.TestingRecodeVOActivity_MembersInjector;
import com.zalnenor.tjxs.biz.parts.LogisticsChosenActivity;
import com.zalnenor.tjxs.biz.parts.LogisticsChosenActivity_MembersInjector;
import com.zalnenor.tjxs.biz.parts.PartAddActivity;
import com.zalnenor.tjxs.biz.parts.PartAddActivity_MembersInjector;
import com.zalnenor.tjxs.biz.parts.PartCheckDtlActivity;
import com.zalnenor.tjxs.biz.parts.PartCheckDtlActivity_MembersInjector;
import com.zalnenor.tjxs.biz.parts.PartDetailActivity;
import com.zalnenor.tjxs.biz.parts.PartDetailActivity_MembersInjector;
import com.zalnenor.tjxs.biz.parts.PartFragment;
import com.zalnenor.tjxs.biz.parts.PartRepairActivity;
import com.zalnenor.tjxs.biz.parts.PartRepairDetailActivity;
import com.zalnenor.tjxs.biz.parts.PartRepairEditActivity;
import com.zalnenor.tjxs.biz.parts.PartRepairEditActivity_MembersInjector;
import com.zalnenor.tjxs.biz.parts.PartsListActivity;
import com.zalnenor.tjxs.biz.parts.PartsListActivity_MembersInjector;
import com.zalnenor.tjxs.biz.parts2.AddOrEditAddressActivity;
import com.zalnenor.tjxs.biz.parts2.AddOrEditAddressActivity_MembersInjector;
import com.zalnenor.tjxs.biz.parts2.AddressListActivity;
import com.zalnenor.tjxs.biz.parts2.AddressListActivity_MembersInjector;
import com.zalnenor.tjxs.biz.parts2.AppealPartActivity;
import com.zalnenor.tjxs.biz.parts2.AppealPartActivity_MembersInjector;
import com.zalnenor.tjxs.biz.parts2.AppealSparePartActivity;
import com.zalnenor.tjxs.biz.parts2.AppealSparePartActivity_MembersInjector;
import com.zalnenor.tjxs.biz.parts2.ChooseCompanyActivity;
import com.zalnenor.tjxs.biz.parts2.ChooseCompanyActivity_MembersInjector;
import com.zalnenor.tjxs.biz.parts2.LogisticStatusActivity;
import com.zalnenor.tjxs.biz.parts2.PartChooseActivity;
import com.zalnenor.tjxs.biz.parts2.PartChooseActivity_MembersInjector;
import com.zalnenor.tjxs.biz.parts2.PartDetActivity;
import com.zalnenor.tjxs.biz.parts2.PartDetActivity_MembersInjector;
import com.zalnenor.tjxs.biz.parts2.PartSearchActivity;
import com.zalnenor.tjxs.biz.parts2.PartSearchActivity_MembersInjector;
import com.zalnenor.tjxs.biz.parts2.SpecPartCheckListActivity;
import com.zalnenor.tjxs.biz.parts2.SpecPartCheckListActivity_MembersInjector;
import com.zalnenor.tjxs.biz.partspare.MyPartSpareActivity;
import com.zalnenor.tjxs.biz.partspare.MyPartSpareActivity_MembersInjector;
import com.zalnenor.tjxs.biz.partspare.PartBackActivity;
import com.zalnenor.tjxs.biz.partspare.PartBackActivity_MembersInjector;
import com.zalnenor.tjxs.biz.partspare.PartBackChooseActivity;
import com.zalnenor.tjxs.biz.partspare.PartBackChooseActivity_MembersInjector;
import com.zalnenor.tjxs.biz.partspare.PartBackDetActivity;
import com.zalnenor.tjxs.biz.partspare.PartBackDetActivity_MembersInjector;
import com.zalnenor.tjxs.biz.splash.SplashActivity;
import com.zalnenor.tjxs.biz.splash.SplashActivity_MembersInjector;
import com.zalnenor.tjxs.biz.train.BeginExamActivity;
import com.zalnenor.tjxs.biz.train.BeginExamActivity_MembersInjector;
import com.zalnenor.tjxs.biz.train.ExamActivity;
import com.zalnenor.tjxs.biz.train.ExamActivity_MembersInjector;
import com.zalnenor.tjxs.biz.train.ExamResultActivity;
import com.zalnenor.tjxs.biz.train.ExamResultActivity_MembersInjector;
import com.zalnenor.tjxs.biz.train.TrainDownLoadDetActivity;
import com.zalnenor.tjxs.biz.train.TrainDownLoadDetActivity_MembersInjector;
import com.zalnenor.tjxs.biz.train.TrainMaterialDetActivity;
import com.zalnenor.tjxs.biz.train.TrainMaterialDetActivity_MembersInjector;
import com.zalnenor.tjxs.biz.train.TrainSumFragment;
import com.zalnenor.tjxs.biz.train.VerifyExamActivity;
import com.zalnenor.tjxs.biz.train.lastversion.DownLoadCenterActivity;
import com.zalnenor.tjxs.biz.train.lastversion.DownLoadCenterActivity_MembersInjector;
import com.zalnenor.tjxs.biz.train.lastversion.TrainDocActivity;
import com.zalnenor.tjxs.biz.train.lastversion.TrainDocActivity_MembersInjector;
import com.zalnenor.tjxs.biz.train.lastversion.TrainDocDetActivity;
import com.zalnenor.tjxs.biz.train.lastversion.TrainDocDetActivity_MembersInjector;
import com.zalnenor.tjxs.biz.train.preview.PreviewPDFActivity;
import com.zalnenor.tjxs.biz.train.preview.PreviewPDFActivity_MembersInjector;
import com.zalnenor.tjxs.di.module.ActivityModule;
import com.zalnenor.tjxs.di.module.ActivityModule_ProvideActivityFactory;
import com.zalnenor.tjxs.di.module.ActivityModule_ProvideContextFactory;
import com.zalnenor.tjxs.di.module.ActivityModule_ProvideHomePageFragmentFactory;
import com.zalnenor.tjxs.di.module.ActivityModule_ProvideMineFragmentFactory;
import com.zalnenor.tjxs.di.module.ActivityModule_ProvideOrderFragmentFactory;
import com.zalnenor.tjxs.di.module.ActivityModule_ProvidePartFragmentFactory;
import com.zalnenor.tjxs.di.module.ActivityModule_ProvidePermissionManagerFactory;
import com.zalnenor.tjxs.di.module.ActivityModule_ProvideTrainSumFragmentFactory;
import com.zalnenor.tjxs.presenter.impl.AddAppealPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.AddCardPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.AddOrEditAddressPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.AddressListPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.AppealDtlPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.AppealPartPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.AppealSecSerPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.AreaPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ArticleUnreadPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.BankCardsPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.BannerWebPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.CertificateChosenPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.CertificatePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ChangeAccountPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ChooseCompanyPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ClientIdPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.CntrEngGetPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ComplainListPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ComplainProgressPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ComplainSubmitPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.DistrictPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.DownLoadFilePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.DownloadCenterPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.EducationChosenPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.FaultsChosenPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.FeedBackPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ForgetPwdPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.HonourPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.HotSearchPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ImproveDataPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.LocationPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.LoginPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.LogisticsChosenPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.MonthBillPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.MsgListPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.MsgOperPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.MsgTypesPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.MyBillPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.MyCertListPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.MyPartSparePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderCheckDetailPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderCheckPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderCheckUpdatePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderComplainsPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderDetailPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderDevicePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderDiaryDetPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderDiaryListPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderFeedBackPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderOperPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderOrdersPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderPhoneCompletePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderRemarkPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderTimeOutReasonPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderTracesPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PBPreviewPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartAddPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartBackDetPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartBackPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartCheckDtlPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartChoosePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartConditionPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartDetailPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartSearchPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartUnreadPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartsListPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PraisePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PromiseSignPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PushHistoryReadPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.RecommendEngsPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.RecommendPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.RecruitJoinPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.RecruitListPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.RecruitListStatusPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.RedPacketPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.RegisterPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.RepairListPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.RepairSingleChoosePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ResetPwdPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.RewardListPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SecondServicePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ServiceReportsPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SharePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ShareRecodePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SignAgreementPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SkillRangePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SlideFilterPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SpecPartCheckPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.StaticConfigPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.StepDetPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.StepRecodePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TicketExchangePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TimeOutConfigPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TimeRangePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainDocPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainExamOperPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainExamStartPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainExamUndonePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainExamWrongListPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainExamWrongPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UploadAvatarPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UrgentContactAddPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UrgentContactPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UserInfoPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.VCodePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.VerifyPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger implementation of ActivityComponent. The constructor is private, so instances come only
 * from Builder.build(), which guarantees that both the module and the app component are present
 * before initialize reads them. One instance holds one set of memoized providers. Every activity
 * injected through the same instance therefore shares the same Activity, PermissionManager,
 * Context and fragment objects. Presenters, in contrast, are never cached here.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Memoized through DoubleCheck. The first get() asks ActivityModule for the Activity, and every
   * later get() on this component returns that same object. activity() and every presenter
   * constructor that takes an Activity read from here, so all those presenters hold one shared
   * reference.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Source of httpManager() for most presenters. It is copied once from the builder in initialize.
   * build() has already rejected a null value, so calls on it do not fail for that reason,
   * although the httpManager it returns is still null-checked at each use.
   */
  private AppComponent appComponent;

  /**
   * Fragment providers, each memoized per component. They are read only by injectMainActivity. If
   * the same component injects a MainActivity twice, both injections receive identical fragment
   * instances, while the presenters set beside them are new each time.
   */
  private Provider<HomePageFragment> provideHomePageFragmentProvider;

  private Provider<OrderFragment> provideOrderFragmentProvider;

  private Provider<TrainSumFragment> provideTrainSumFragmentProvider;

  private Provider<PartFragment> providePartFragmentProvider;

  private Provider<MineFragment> provideMineFragmentProvider;

  /**
   * Memoized, so each activity injected through this component gets the same PermissionManager
   * object. That object is also passed into the LoginPresenterImpl and SharePresenterImpl
   * constructors, which means a presenter and its host activity share one manager rather than
   * holding separate copies.
   */
  private Provider<PermissionManager> providePermissionManagerProvider;

  /**
   * Memoized Context taken from ActivityModule. It is read by getMsgListView and
   * getMsgSecListView, so both message views built by one component are given the same Context
   * instance.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Runs initialize before returning, so every provider field and appComponent are assigned before
   * any inject or activity() call can reach them. Callers cannot skip this step, because the
   * constructor is reachable only through Builder.build().
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder each time. Both activityModule(...) and appComponent(...) must be
   * called on it before build(), or build() throws an IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new ClientIdPresenterImpl on every call, with no caching. httpManager() is fetched
   * from appComponent each time and passed through Preconditions.checkNotNull. If it returns null,
   * a NullPointerException is thrown with the quoted message, and the injection that asked for the
   * presenter stops part-way. Most other presenter getters below follow this same httpManager-only
   * pattern.
   */
  private ClientIdPresenterImpl getClientIdPresenterImpl() {
    return new ClientIdPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectMainActivity. Each MainActivity injection builds its own
   * SlideFilterPresenterImpl, so no filter state is shared between two MainActivity instances that
   * use the same component.
   */
  private SlideFilterPresenterImpl getSlideFilterPresenterImpl() {
    return new SlideFilterPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Fresh ArticleUnreadPresenterImpl per call, given only the null-checked httpManager. It is
   * consumed by injectMainActivity next to the part-unread and exam-undone presenters.
   */
  private ArticleUnreadPresenterImpl getArticleUnreadPresenterImpl() {
    return new ArticleUnreadPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Fresh PartUnreadPresenterImpl per call, built from the null-checked httpManager. MainActivity
   * receives it through injectMPartUnreadPresenter.
   */
  private PartUnreadPresenterImpl getPartUnreadPresenterImpl() {
    return new PartUnreadPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves both MainActivity and ExamActivity. Because each call constructs a new object, the two
   * screens never share one TrainExamUndonePresenterImpl, even when the same component injects
   * both.
   */
  private TrainExamUndonePresenterImpl getTrainExamUndonePresenterImpl() {
    return new TrainExamUndonePresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the memoized Activity first, then the null-checked httpManager. Java evaluates the
   * arguments left to right, so the Activity is created or fetched before httpManager() is called.
   * It serves MainActivity, MyInfoActivity, OrderDetActivity, PromiseSignActivity and
   * AgreementSignedActivity, each of which gets its own presenter holding the same shared
   * Activity.
   */
  private PromiseSignPresenterImpl getPromiseSignPresenterImpl() {
    return new PromiseSignPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs three dependencies, in the order Activity, httpManager, PermissionManager.
   * SharePresenterImpl takes the same three types but puts PermissionManager second, so
   * constructor changes must be matched per class rather than copied from one to the other.
   */
  private LoginPresenterImpl getLoginPresenterImpl() {
    return new LoginPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"),
        providePermissionManagerProvider.get());
  }

  /**
   * The most widely injected presenter. AddAppeal, CreateAppeal, several repair record screens,
   * OrderRemark, PartAdd, PartCheckDtl, DiaryDet, PartRepairEdit and others each receive a
   * separate UpLoadImgPresenterImpl, so an upload in one screen cannot touch another screen's
   * presenter.
   */
  private UpLoadImgPresenterImpl getUpLoadImgPresenterImpl() {
    return new UpLoadImgPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves MyInfoActivity, AccountBindingActivity, OrderDetActivity and ImproveDataActivity. Each
   * receives its own instance built around the null-checked httpManager.
   */
  private UserInfoPresenterImpl getUserInfoPresenterImpl() {
    return new UserInfoPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New UploadAvatarPresenterImpl per call. It is injected only into MyInfoActivity, next to the
   * general image-upload presenter.
   */
  private UploadAvatarPresenterImpl getUploadAvatarPresenterImpl() {
    return new UploadAvatarPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built from the memoized Activity alone, with no httpManager. appComponent is never consulted
   * here, so a null httpManager cannot make RegisterActivity injection fail at this step.
   */
  private RegisterPresenterImpl getRegisterPresenterImpl() {
    return new RegisterPresenterImpl(provideActivityProvider.get());
  }

  /**
   * Like the register presenter, it takes only the Activity. ForgetPwdActivity pairs it with a
   * directly constructed VCodePresenterImpl.
   */
  private ForgetPwdPresenterImpl getForgetPwdPresenterImpl() {
    return new ForgetPwdPresenterImpl(provideActivityProvider.get());
  }

  /**
   * New instance per call, given the null-checked httpManager. AccountBindingActivity is the
   * consumer.
   */
  private BankCardsPresenterImpl getBankCardsPresenterImpl() {
    return new BankCardsPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Fresh OrderDetailPresenterImpl for each OrderDetActivity injection, built from the
   * null-checked httpManager.
   */
  private OrderDetailPresenterImpl getOrderDetailPresenterImpl() {
    return new OrderDetailPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves OrderDetActivity and ServiceSureActivity. Each call builds a separate
   * OrderOperPresenterImpl, so order operations started on one screen use a different presenter
   * object from the other.
   */
  private OrderOperPresenterImpl getOrderOperPresenterImpl() {
    return new OrderOperPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves OrderDetActivity and MultiAppealListActivity, one new instance for each injection.
   */
  private OrderComplainsPresenterImpl getOrderComplainsPresenterImpl() {
    return new OrderComplainsPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructed from the memoized Activity only. OrderDetActivity, AreaActivity and
   * MsgSecListActivity each get a new LocationPresenterImpl, and all of them wrap the same
   * Activity object when they come from one component.
   */
  private LocationPresenterImpl getLocationPresenterImpl() {
    return new LocationPresenterImpl(provideActivityProvider.get());
  }

  /**
   * Takes Activity, then httpManager. OrderDetActivity, PartsListActivity and MyPartSpareActivity
   * each receive their own PartConditionPresenterImpl.
   */
  private PartConditionPresenterImpl getPartConditionPresenterImpl() {
    return new PartConditionPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New ResetPwdPresenterImpl per call with the null-checked httpManager. ResetPwdActivity is the
   * consumer.
   */
  private ResetPwdPresenterImpl getResetPwdPresenterImpl() {
    return new ResetPwdPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager, for AddBankCardActivity.
   */
  private AddCardPresenterImpl getAddCardPresenterImpl() {
    return new AddCardPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * httpManager-only presenter for AreaActivity's generic mPresenter field.
   */
  private AreaPresenterImpl getAreaPresenterImpl() {
    return new AreaPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager. AreaActivity, ImproveDataInputActivity, EducationChosenActivity and
   * DistrictChosenActivity each get a separate ImproveDataPresenterImpl, so data held by one of
   * those screens' presenters is not seen by the others.
   */
  private ImproveDataPresenterImpl getImproveDataPresenterImpl() {
    return new ImproveDataPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * EgcContactActivity receives this and the add-contact presenter below as two independent
   * objects, each built from the null-checked httpManager.
   */
  private UrgentContactPresenterImpl getUrgentContactPresenterImpl() {
    return new UrgentContactPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private UrgentContactAddPresenterImpl getUrgentContactAddPresenterImpl() {
    return new UrgentContactAddPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds both SearchActivity and BaseSearchActivity, one new HotSearchPresenterImpl for each
   * injection.
   */
  private HotSearchPresenterImpl getHotSearchPresenterImpl() {
    return new HotSearchPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New per call. VerifyActivity receives it after its PermissionManager has been set.
   */
  private VerifyPresenterImpl getVerifyPresenterImpl() {
    return new VerifyPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New FeedBackPresenterImpl per call, built from the null-checked httpManager, for
   * FeedBackActivity.
   */
  private FeedBackPresenterImpl getFeedBackPresenterImpl() {
    return new FeedBackPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New MsgOperPresenterImpl for each MyMsgDetActivity injection.
   */
  private MsgOperPresenterImpl getMsgOperPresenterImpl() {
    return new MsgOperPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The argument order here is Activity, PermissionManager, httpManager. Both the Activity and the
   * PermissionManager come from memoized providers, so each SharePresenterImpl from one component
   * shares them. MyMsgDet, TrainDoc, TrainDocDet, Recommend and BannerWeb activities each receive
   * a separate SharePresenterImpl.
   */
  private SharePresenterImpl getSharePresenterImpl() {
    return new SharePresenterImpl(
        provideActivityProvider.get(),
        providePermissionManagerProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * httpManager-only presenter for TrainDocActivity.
   */
  private TrainDocPresenterImpl getTrainDocPresenterImpl() {
    return new TrainDocPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves TrainDocActivity, TrainDocDetActivity and TrainMaterialDetActivity, one new
   * PraisePresenterImpl for each.
   */
  private PraisePresenterImpl getPraisePresenterImpl() {
    return new PraisePresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves TrainDocActivity and TrainDocDetActivity, one new instance each time.
   */
  private ShareRecodePresenterImpl getShareRecodePresenterImpl() {
    return new ShareRecodePresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves BeginExamActivity and ExamResultActivity. Each gets its own
   * TrainExamStartPresenterImpl.
   */
  private TrainExamStartPresenterImpl getTrainExamStartPresenterImpl() {
    return new TrainExamStartPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Exam presenters here and below each take only the null-checked httpManager. They are consumed
   * by ExamActivity and ExamResultActivity.
   */
  private TrainExamOperPresenterImpl getTrainExamOperPresenterImpl() {
    return new TrainExamOperPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private TrainExamWrongPresenterImpl getTrainExamWrongPresenterImpl() {
    return new TrainExamWrongPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private TrainExamWrongListPresenterImpl getTrainExamWrongListPresenterImpl() {
    return new TrainExamWrongListPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager. CertificateActivity receives it as its honour presenter.
   */
  private HonourPresenterImpl getHonourPresenterImpl() {
    return new HonourPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Appeal detail and add-appeal presenters both take the Activity and httpManager.
   * AppealDtlActivity and AddAppealActivity are their respective consumers.
   */
  private AppealDtlPresenterImpl getAppealDtlPresenterImpl() {
    return new AppealDtlPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AddAppealPresenterImpl getAddAppealPresenterImpl() {
    return new AddAppealPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * httpManager-only presenter used by CreateAppealActivity for submitting complaints.
   */
  private ComplainSubmitPresenterImpl getComplainSubmitPresenterImpl() {
    return new ComplainSubmitPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves AppealListActivity and AppealSearchActivity, a fresh instance for each.
   */
  private ComplainListPresenterImpl getComplainListPresenterImpl() {
    return new ComplainListPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private ComplainProgressPresenterImpl getComplainProgressPresenterImpl() {
    return new ComplainProgressPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New CntrEngGetPresenterImpl per call. MyJoinActivity receives it after its manager field is
   * set.
   */
  private CntrEngGetPresenterImpl getCntrEngGetPresenterImpl() {
    return new CntrEngGetPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared presenter type for the repair, install, default, check, support, testing, survey and
   * place record screens and their view-only variants. Each injection still builds a new
   * RepairRecodePresenterImpl around the one memoized Activity, so record data held by one
   * screen's presenter is separate from another's.
   */
  private RepairRecodePresenterImpl getRepairRecodePresenterImpl() {
    return new RepairRecodePresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager. RepairListActivity is the consumer, and it also receives a
   * PartsListPresenterImpl.
   */
  private RepairListPresenterImpl getRepairListPresenterImpl() {
    return new RepairListPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves RepairListActivity and PartsListActivity, a separate instance for each.
   */
  private PartsListPresenterImpl getPartsListPresenterImpl() {
    return new PartsListPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager, for FaultsChosenActivity.
   */
  private FaultsChosenPresenterImpl getFaultsChosenPresenterImpl() {
    return new FaultsChosenPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The recommend presenters here and below take the Activity and httpManager. RecommendActivity
   * also receives a SharePresenterImpl.
   */
  private RecommendPresenterImpl getRecommendPresenterImpl() {
    return new RecommendPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private RecommendEngsPresenterImpl getRecommendEngsPresenterImpl() {
    return new RecommendEngsPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager, for RedPacketActivity.
   */
  private RedPacketPresenterImpl getRedPacketPresenterImpl() {
    return new RedPacketPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * httpManager only, unlike its neighbours that also take the Activity. RewardListActivity is the
   * consumer.
   */
  private RewardListPresenterImpl getRewardListPresenterImpl() {
    return new RewardListPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager, for TicketExchangeActivity.
   */
  private TicketExchangePresenterImpl getTicketExchangePresenterImpl() {
    return new TicketExchangePresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New OrderRemarkPresenterImpl per call. OrderRemarkActivity receives it last, after the
   * PermissionManager and upload presenter.
   */
  private OrderRemarkPresenterImpl getOrderRemarkPresenterImpl() {
    return new OrderRemarkPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * httpManager-only presenter. ChangeAccountActivity pairs it with a directly built
   * VCodePresenterImpl.
   */
  private ChangeAccountPresenterImpl getChangeAccountPresenterImpl() {
    return new ChangeAccountPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New OrderPhoneCompletePresenterImpl per call, built from the null-checked httpManager.
   */
  private OrderPhoneCompletePresenterImpl getOrderPhoneCompletePresenterImpl() {
    return new OrderPhoneCompletePresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order trace presenter for OrderProgressActivity, built from the null-checked httpManager.
   */
  private OrderTracesPresenterImpl getOrderTracesPresenterImpl() {
    return new OrderTracesPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager. MonthBillActivity receives it through injectMMonthBIllPresenter.
   */
  private MonthBillPresenterImpl getMonthBillPresenterImpl() {
    return new MonthBillPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager. BannerWebActivity gets this and a SharePresenterImpl, and both hold
   * the same Activity.
   */
  private BannerWebPresenterImpl getBannerWebPresenterImpl() {
    return new BannerWebPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager, for MyBillActivity.
   */
  private MyBillPresenterImpl getMyBillPresenterImpl() {
    return new MyBillPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager. CertificateChosenActivity is the consumer.
   */
  private CertificateChosenPresenterImpl getCertificateChosenPresenterImpl() {
    return new CertificateChosenPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * httpManager only. DownLoadCenterActivity pairs it with a DownLoadFilePresenterImpl built
   * without any dependency.
   */
  private DownloadCenterPresenterImpl getDownloadCenterPresenterImpl() {
    return new DownloadCenterPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The part add, detail and check-detail presenters here and below each take the Activity and
   * httpManager. The detail presenter serves both PartDetailActivity and PartDetActivity.
   */
  private PartAddPresenterImpl getPartAddPresenterImpl() {
    return new PartAddPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private PartDetailPresenterImpl getPartDetailPresenterImpl() {
    return new PartDetailPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private PartCheckDtlPresenterImpl getPartCheckDtlPresenterImpl() {
    return new PartCheckDtlPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves AppealPartActivity and AppealSparePartActivity, a new instance each time.
   */
  private AppealPartPresenterImpl getAppealPartPresenterImpl() {
    return new AppealPartPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves PartChooseActivity and PartBackChooseActivity, separate instances.
   */
  private PartChoosePresenterImpl getPartChoosePresenterImpl() {
    return new PartChoosePresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The address presenters take the Activity and httpManager, for AddressListActivity and
   * AddOrEditAddressActivity respectively.
   */
  private AddressListPresenterImpl getAddressListPresenterImpl() {
    return new AddressListPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AddOrEditAddressPresenterImpl getAddOrEditAddressPresenterImpl() {
    return new AddOrEditAddressPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * httpManager only. TimeOutOrderActivity receives it together with an OrderOrdersPresenterImpl.
   */
  private TimeOutConfigPresenterImpl getTimeOutConfigPresenterImpl() {
    return new TimeOutConfigPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private OrderOrdersPresenterImpl getOrderOrdersPresenterImpl() {
    return new OrderOrdersPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager, for PartSearchActivity.
   */
  private PartSearchPresenterImpl getPartSearchPresenterImpl() {
    return new PartSearchPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager. MyPartSpareActivity also receives a PartConditionPresenterImpl.
   */
  private MyPartSparePresenterImpl getMyPartSparePresenterImpl() {
    return new MyPartSparePresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * httpManager-only presenter injected into OrderComplainActivity.
   */
  private OrderCheckUpdatePresenterImpl getOrderCheckUpdatePresenterImpl() {
    return new OrderCheckUpdatePresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager. PromiseSignActivity receives it alongside its own
   * PromiseSignPresenterImpl.
   */
  private SignAgreementPresenterImpl getSignAgreementPresenterImpl() {
    return new SignAgreementPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager, for RepairSingleChooseActivity.
   */
  private RepairSingleChoosePresenterImpl getRepairSingleChoosePresenterImpl() {
    return new RepairSingleChoosePresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager, for LogisticsChosenActivity.
   */
  private LogisticsChosenPresenterImpl getLogisticsChosenPresenterImpl() {
    return new LogisticsChosenPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * httpManager only, for OrderAcceptResultActivity.
   */
  private OrderCheckDetailPresenterImpl getOrderCheckDetailPresenterImpl() {
    return new OrderCheckDetailPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager, for SecondServiceActivity.
   */
  private SecondServicePresenterImpl getSecondServicePresenterImpl() {
    return new SecondServicePresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * httpManager-only presenter for MsgListActivity's message types.
   */
  private MsgTypesPresenterImpl getMsgTypesPresenterImpl() {
    return new MsgTypesPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new MsgListView from the memoized Context. No httpManager is involved, so this step
   * cannot fail on a null httpManager.
   */
  private MsgListView getMsgListView() {
    return new MsgListView(provideContextProvider.get());
  }

  /**
   * httpManager-only presenter for MsgSecListActivity.
   */
  private MsgListPresenterImpl getMsgListPresenterImpl() {
    return new MsgListPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private OrderCheckPresenterImpl getOrderCheckPresenterImpl() {
    return new OrderCheckPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * httpManager only. MsgSecListActivity receives it just before its view.
   */
  private PushHistoryReadPresenterImpl getPushHistoryReadPresenterImpl() {
    return new PushHistoryReadPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New MsgSecListView from the same memoized Context that getMsgListView uses.
   */
  private MsgSecListView getMsgSecListView() {
    return new MsgSecListView(provideContextProvider.get());
  }

  /**
   * Activity plus httpManager, for AppealSecSerActivity.
   */
  private AppealSecSerPresenterImpl getAppealSecSerPresenterImpl() {
    return new AppealSecSerPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Certificate list presenters take the Activity and httpManager. CertListActivity receives the
   * CertificatePresenterImpl in its mCertListPresenter field.
   */
  private MyCertListPresenterImpl getMyCertListPresenterImpl() {
    return new MyCertListPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private CertificatePresenterImpl getCertificatePresenterImpl() {
    return new CertificatePresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The district, time-range and skill-range presenters each take the Activity and httpManager,
   * one per matching settings activity.
   */
  private DistrictPresenterImpl getDistrictPresenterImpl() {
    return new DistrictPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private TimeRangePresenterImpl getTimeRangePresenterImpl() {
    return new TimeRangePresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SkillRangePresenterImpl getSkillRangePresenterImpl() {
    return new SkillRangePresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * httpManager only, for DeviceServiceHistoryActivity.
   */
  private OrderDevicePresenterImpl getOrderDevicePresenterImpl() {
    return new OrderDevicePresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager, for SpecPartCheckListActivity.
   */
  private SpecPartCheckPresenterImpl getSpecPartCheckPresenterImpl() {
    return new SpecPartCheckPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager. EducationChosenActivity receives it together with an
   * ImproveDataPresenterImpl.
   */
  private EducationChosenPresenterImpl getEducationChosenPresenterImpl() {
    return new EducationChosenPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager, for ChooseCompanyActivity.
   */
  private ChooseCompanyPresenterImpl getChooseCompanyPresenterImpl() {
    return new ChooseCompanyPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The part-back, step and preview presenters here and below each take the Activity and
   * httpManager. PartBackChooseActivity combines the preview one with a PartChoosePresenterImpl.
   */
  private PartBackPresenterImpl getPartBackPresenterImpl() {
    return new PartBackPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private StepRecodePresenterImpl getStepRecodePresenterImpl() {
    return new StepRecodePresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private StepDetPresenterImpl getStepDetPresenterImpl() {
    return new StepDetPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private PBPreviewPresenterImpl getPBPreviewPresenterImpl() {
    return new PBPreviewPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private PartBackDetPresenterImpl getPartBackDetPresenterImpl() {
    return new PartBackDetPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus httpManager, for ServiceReportsActivity.
   */
  private ServiceReportsPresenterImpl getServiceReportsPresenterImpl() {
    return new ServiceReportsPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The time-out, diary, order feedback and recruit presenters from here on take only the
   * null-checked httpManager, and each has one consuming activity.
   */
  private OrderTimeOutReasonPresenterImpl getOrderTimeOutReasonPresenterImpl() {
    return new OrderTimeOutReasonPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private OrderDiaryListPresenterImpl getOrderDiaryListPresenterImpl() {
    return new OrderDiaryListPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private OrderDiaryDetPresenterImpl getOrderDiaryDetPresenterImpl() {
    return new OrderDiaryDetPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private OrderFeedBackPresenterImpl getOrderFeedBackPresenterImpl() {
    return new OrderFeedBackPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private RecruitListStatusPresenterImpl getRecruitListStatusPresenterImpl() {
    return new RecruitListStatusPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private RecruitJoinPresenterImpl getRecruitJoinPresenterImpl() {
    return new RecruitJoinPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private RecruitListPresenterImpl getRecruitListPresenterImpl() {
    return new RecruitListPresenterImpl(Preconditions.checkNotNull(
        appComponent.httpManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps each ActivityModule factory in DoubleCheck.provider. The module is not called here:
   * DoubleCheck calls the factory on the first get() and keeps the result, and it synchronizes
   * that first creation so concurrent callers still see one instance. Constructing the component
   * therefore creates no Activity, fragment, PermissionManager or Context until something asks for
   * one.
   */
  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Sits between the provider assignments, but no factory here reads appComponent, so its
    // position does not matter. It only has to be set before the first presenter getter runs.
    this.appComponent = builder.appComponent;
    this.provideHomePageFragmentProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideHomePageFragmentFactory.create(builder.activityModule));

    this.provideOrderFragmentProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideOrderFragmentFactory.create(builder.activityModule));

    this.provideTrainSumFragmentProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTrainSumFragmentFactory.create(builder.activityModule));

    this.providePartFragmentProvider =
        DoubleCheck.provider(
            ActivityModule_ProvidePartFragmentFactory.create(builder.activityModule));

    this.provideMineFragmentProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMineFragmentFactory.create(builder.activityModule));

    this.providePermissionManagerProvider =
        DoubleCheck.provider(
            ActivityModule_ProvidePermissionManagerFactory.create(builder.activityModule));

    this.provideContextProvider =
        DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(builder.activityModule));
  }

  /**
   * Returns the memoized Activity, so repeated calls, and every presenter built by this component,
   * see the same object.
   */
  @Override
  public Activity activity() {
    return provideActivityProvider.get();
  }

  /**
   * Each inject overload hands its argument to the matching private inject method and discards
   * that method's return value, which is the same object it was given.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(MyInfoActivity activity) {
    injectMyInfoActivity(activity);
  }

  /**
   * UpdateActivity gets nothing from this component. The call leaves it untouched.
   */
  @Override
  public void inject(UpdateActivity activity) {}

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(ForgetPwdActivity forgetPwdActivity) {
    injectForgetPwdActivity(forgetPwdActivity);
  }

  @Override
  public void inject(AccountBindingActivity accountBindingActivity) {
    injectAccountBindingActivity(accountBindingActivity);
  }

  @Override
  public void inject(OrderDetActivity activity) {
    injectOrderDetActivity(activity);
  }

  @Override
  public void inject(ResetPwdActivity activity) {
    injectResetPwdActivity(activity);
  }

  @Override
  public void inject(AddBankCardActivity activity) {
    injectAddBankCardActivity(activity);
  }

  @Override
  public void inject(AreaActivity activity) {
    injectAreaActivity(activity);
  }

  @Override
  public void inject(EgcContactActivity activity) {
    injectEgcContactActivity(activity);
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  /**
   * BaseSearchActivity has its own overload, so a caller whose static type is BaseSearchActivity
   * reaches injectBaseSearchActivity. Overloads are chosen by the static type at the call site,
   * not by the runtime class.
   */
  @Override
  public void inject(BaseSearchActivity activity) {
    injectBaseSearchActivity(activity);
  }

  @Override
  public void inject(VerifyActivity activity) {
    injectVerifyActivity(activity);
  }

  @Override
  public void inject(FeedBackActivity activity) {
    injectFeedBackActivity(activity);
  }

  @Override
  public void inject(MyMsgDetActivity activity) {
    injectMyMsgDetActivity(activity);
  }

  @Override
  public void inject(TrainDocActivity activity) {
    injectTrainDocActivity(activity);
  }

  /**
   * VerifyExamActivity receives no members here. Calling this has no effect.
   */
  @Override
  public void inject(VerifyExamActivity verifyExamActivity) {}

  @Override
  public void inject(BeginExamActivity activity) {
    injectBeginExamActivity(activity);
  }

  @Override
  public void inject(ExamActivity activity) {
    injectExamActivity(activity);
  }

  @Override
  public void inject(ExamResultActivity activity) {
    injectExamResultActivity(activity);
  }

  @Override
  public void inject(TrainDocDetActivity activity) {
    injectTrainDocDetActivity(activity);
  }

  @Override
  public void inject(CertificateActivity activity) {
    injectCertificateActivity(activity);
  }

  @Override
  public void inject(AppealDtlActivity activity) {
    injectAppealDtlActivity(activity);
  }

  @Override
  public void inject(AddAppealActivity activity) {
    injectAddAppealActivity(activity);
  }

  @Override
  public void inject(CreateAppealActivity activity) {
    injectCreateAppealActivity(activity);
  }

  @Override
  public void inject(AppealListActivity activity) {
    injectAppealListActivity(activity);
  }

  @Override
  public void inject(AppealSearchActivity activity) {
    injectAppealSearchActivity(activity);
  }

  @Override
  public void inject(AppealProgressActivity activity) {
    injectAppealProgressActivity(activity);
  }

  @Override
  public void inject(MultiAppealListActivity activity) {
    injectMultiAppealListActivity(activity);
  }

  @Override
  public void inject(MyJoinActivity activity) {
    injectMyJoinActivity(activity);
  }

  @Override
  public void inject(RepairRecodeActivity activity) {
    injectRepairRecodeActivity(activity);
  }

  @Override
  public void inject(RepairListActivity activity) {
    injectRepairListActivity(activity);
  }

  @Override
  public void inject(FaultsChosenActivity activity) {
    injectFaultsChosenActivity(activity);
  }

  @Override
  public void inject(RecommendActivity activity) {
    injectRecommendActivity(activity);
  }

  @Override
  public void inject(RecommendEngsActivity activity) {
    injectRecommendEngsActivity(activity);
  }

  @Override
  public void inject(RedPacketActivity activity) {
    injectRedPacketActivity(activity);
  }

  @Override
  public void inject(RewardListActivity activity) {
    injectRewardListActivity(activity);
  }

  @Override
  public void inject(TicketExchangeActivity activity) {
    injectTicketExchangeActivity(activity);
  }

  @Override
  public void inject(OrderRemarkActivity activity) {
    injectOrderRemarkActivity(activity);
  }

  @Override
  public void inject(SelectImgActivity activity) {
    injectSelectImgActivity(activity);
  }

  @Override
  public void inject(ChangeAccountActivity activity) {
    injectChangeAccountActivity(activity);
  }

  @Override
  public void inject(OrderPhoneCompleteActivity activity) {
    injectOrderPhoneCompleteActivity(activity);
  }

  @Override
  public void inject(OrderProgressActivity activity) {
    injectOrderProgressActivity(activity);
  }

  @Override
  public void inject(MonthBillActivity activity) {
    injectMonthBillActivity(activity);
  }

  @Override
  public void inject(BannerWebActivity activity) {
    injectBannerWebActivity(activity);
  }

  @Override
  public void inject(PreviewPDFActivity activity) {
    injectPreviewPDFActivity(activity);
  }

  @Override
  public void inject(MyBillActivity activity) {
    injectMyBillActivity(activity);
  }

  @Override
  public void inject(ImproveDataActivity activity) {
    injectImproveDataActivity(activity);
  }

  @Override
  public void inject(CertificateChosenActivity activity) {
    injectCertificateChosenActivity(activity);
  }

  @Override
  public void inject(DownLoadCenterActivity activity) {
    injectDownLoadCenterActivity(activity);
  }

  @Override
  public void inject(PartsListActivity activity) {
    injectPartsListActivity(activity);
  }

  @Override
  public void inject(PartAddActivity activity) {
    injectPartAddActivity(activity);
  }

  @Override
  public void inject(PartDetailActivity activity) {
    injectPartDetailActivity(activity);
  }

  @Override
  public void inject(PartCheckDtlActivity activity) {
    injectPartCheckDtlActivity(activity);
  }

  @Override
  public void inject(AppealPartActivity activity) {
    injectAppealPartActivity(activity);
  }

  @Override
  public void inject(PartChooseActivity activity) {
    injectPartChooseActivity(activity);
  }

  @Override
  public void inject(AddressListActivity activity) {
    injectAddressListActivity(activity);
  }

  @Override
  public void inject(AddOrEditAddressActivity activity) {
    injectAddOrEditAddressActivity(activity);
  }

  @Override
  public void inject(TimeOutOrderActivity activity) {
    injectTimeOutOrderActivity(activity);
  }

  @Override
  public void inject(PartSearchActivity activity) {
    injectPartSearchActivity(activity);
  }

  @Override
  public void inject(PartDetActivity activity) {
    injectPartDetActivity(activity);
  }

  @Override
  public void inject(MyPartSpareActivity activity) {
    injectMyPartSpareActivity(activity);
  }

  @Override
  public void inject(InstallRecodeActivity activity) {
    injectInstallRecodeActivity(activity);
  }

  @Override
  public void inject(ServiceSureActivity activity) {
    injectServiceSureActivity(activity);
  }

  @Override
  public void inject(DefaultRecodeActivity activity) {
    injectDefaultRecodeActivity(activity);
  }

  @Override
  public void inject(CheckRecodeActivity activity) {
    injectCheckRecodeActivity(activity);
  }

  @Override
  public void inject(SupportRecodeActivity activity) {
    injectSupportRecodeActivity(activity);
  }

  @Override
  public void inject(TestingRecodeActivity activity) {
    injectTestingRecodeActivity(activity);
  }

  @Override
  public void inject(OrderComplainActivity activity) {
    injectOrderComplainActivity(activity);
  }

  /**
   * RepairImgChosenActivity receives no members from this component.
   */
  @Override
  public void inject(RepairImgChosenActivity activity) {}

  @Override
  public void inject(PromiseSignActivity activity) {
    injectPromiseSignActivity(activity);
  }

  @Override
  public void inject(RepairRecActivity activity) {
    injectRepairRecActivity(activity);
  }

  @Override
  public void inject(AgreementSignedActivity activity) {
    injectAgreementSignedActivity(activity);
  }

  @Override
  public void inject(TestingRecodeVOActivity activity) {
    injectTestingRecodeVOActivity(activity);
  }

  @Override
  public void inject(CheckRecodeVOActivity activity) {
    injectCheckRecodeVOActivity(activity);
  }

  @Override
  public void inject(DefaultRecodeVOActivity activity) {
    injectDefaultRecodeVOActivity(activity);
  }

  @Override
  public void inject(InstallRecodeVOActivity activity) {
    injectInstallRecodeVOActivity(activity);
  }

  @Override
  public void inject(RepairRecodeVOActivity activity) {
    injectRepairRecodeVOActivity(activity);
  }

  @Override
  public void inject(SurveyRecodeActivity activity) {
    injectSurveyRecodeActivity(activity);
  }

  @Override
  public void inject(SurveyRecodeVOActivity activity) {
    injectSurveyRecodeVOActivity(activity);
  }

  /**
   * SurveyImgChosenActivity likewise receives nothing.
   */
  @Override
  public void inject(SurveyImgChosenActivity activity) {}

  @Override
  public void inject(RepairSingleChooseActivity activity) {
    injectRepairSingleChooseActivity(activity);
  }

  @Override
  public void inject(SupportRecodeVOActivity activity) {
    injectSupportRecodeVOActivity(activity);
  }

  @Override
  public void inject(LogisticsChosenActivity activity) {
    injectLogisticsChosenActivity(activity);
  }

  @Override
  public void inject(SignActivity activity) {
    injectSignActivity(activity);
  }

  @Override
  public void inject(TrainDownLoadDetActivity activity) {
    injectTrainDownLoadDetActivity(activity);
  }

  @Override
  public void inject(AppealSparePartActivity activity) {
    injectAppealSparePartActivity(activity);
  }

  @Override
  public void inject(PreviewPDFReportActivity activity) {
    injectPreviewPDFReportActivity(activity);
  }

  @Override
  public void inject(TrainMaterialDetActivity activity) {
    injectTrainMaterialDetActivity(activity);
  }

  @Override
  public void inject(OrderAcceptResultActivity activity) {
    injectOrderAcceptResultActivity(activity);
  }

  /**
   * LogisticStatusActivity is accepted but left unchanged.
   */
  @Override
  public void inject(LogisticStatusActivity activity) {}

  @Override
  public void inject(SecondServiceActivity activity) {
    injectSecondServiceActivity(activity);
  }

  @Override
  public void inject(MsgListActivity activity) {
    injectMsgListActivity(activity);
  }

  @Override
  public void inject(MsgSecListActivity activity) {
    injectMsgSecListActivity(activity);
  }

  @Override
  public void inject(AppealSecSerActivity activity) {
    injectAppealSecSerActivity(activity);
  }

  @Override
  public void inject(MyCertListActivity activity) {
    injectMyCertListActivity(activity);
  }

  @Override
  public void inject(CertListActivity activity) {
    injectCertListActivity(activity);
  }

  @Override
  public void inject(DistrictActivity activity) {
    injectDistrictActivity(activity);
  }

  @Override
  public void inject(TimeRangeActivity activity) {
    injectTimeRangeActivity(activity);
  }

  @Override
  public void inject(SkillRangeActivity activity) {
    injectSkillRangeActivity(activity);
  }

  @Override
  public void inject(DeviceServiceHistoryActivity activity) {
    injectDeviceServiceHistoryActivity(activity);
  }

  @Override
  public void inject(SpecPartCheckListActivity activity) {
    injectSpecPartCheckListActivity(activity);
  }

  @Override
  public void inject(ImproveDataInputActivity activity) {
    injectImproveDataInputActivity(activity);
  }

  @Override
  public void inject(EducationChosenActivity activity) {
    injectEducationChosenActivity(activity);
  }

  @Override
  public void inject(DistrictChosenActivity activity) {
    injectDistrictChosenActivity(activity);
  }

  @Override
  public void inject(ChooseCompanyActivity activity) {
    injectChooseCompanyActivity(activity);
  }

  @Override
  public void inject(PartBackActivity activity) {
    injectPartBackActivity(activity);
  }

  @Override
  public void inject(StepRecodeActivity activity) {
    injectStepRecodeActivity(activity);
  }

  @Override
  public void inject(StepDetActivity activity) {
    injectStepDetActivity(activity);
  }

  @Override
  public void inject(PartBackChooseActivity activity) {
    injectPartBackChooseActivity(activity);
  }

  @Override
  public void inject(PartBackDetActivity activity) {
    injectPartBackDetActivity(activity);
  }

  @Override
  public void inject(ServiceReportsActivity activity) {
    injectServiceReportsActivity(activity);
  }

  @Override
  public void inject(OrderTimeOutReasonActivity activity) {
    injectOrderTimeOutReasonActivity(activity);
  }

  @Override
  public void inject(PlaceRecodeActivity activity) {
    injectPlaceRecodeActivity(activity);
  }

  @Override
  public void inject(PlaceRecodeVOActivity activity) {
    injectPlaceRecodeVOActivity(activity);
  }

  @Override
  public void inject(DiaryListActivity activity) {
    injectDiaryListActivity(activity);
  }

  @Override
  public void inject(DiaryDetActivity activity) {
    injectDiaryDetActivity(activity);
  }

  @Override
  public void inject(OrderFeedBackActivity activity) {
    injectOrderFeedBackActivity(activity);
  }

  @Override
  public void inject(RecruitListActivity activity) {
    injectRecruitListActivity(activity);
  }

  @Override
  public void inject(RecruitDetActivity activity) {
    injectRecruitDetActivity(activity);
  }

  @Override
  public void inject(RecruitJoinedActivity activity) {
    injectRecruitJoinedActivity(activity);
  }

  /**
   * PartRepairActivity gets no injected members.
   */
  @Override
  public void inject(PartRepairActivity activity) {}

  @Override
  public void inject(PartRepairEditActivity activity) {
    injectPartRepairEditActivity(activity);
  }

  /**
   * PartRepairDetailActivity gets no injected members, unlike PartRepairEditActivity just above,
   * which gets a PermissionManager and an upload presenter.
   */
  @Override
  public void inject(PartRepairDetailActivity activity) {}

  /**
   * Sets eleven fields in order: six presenters built fresh and five fragments from memoized
   * providers. If appComponent.httpManager() returns null, the first presenter step throws and
   * none of the later fields, including the fragments, are set. Injecting a second MainActivity
   * through the same component yields six new presenters but the same five fragment objects.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMClientIdPresenter(instance, getClientIdPresenterImpl());
    MainActivity_MembersInjector.injectMSlideFilterPresenter(instance, getSlideFilterPresenterImpl());
    MainActivity_MembersInjector.injectMArticleUnreadPresenter(instance, getArticleUnreadPresenterImpl());
    MainActivity_MembersInjector.injectMPartUnreadPresenter(instance, getPartUnreadPresenterImpl());
    MainActivity_MembersInjector.injectMExamUndonePresenter(instance, getTrainExamUndonePresenterImpl());
    MainActivity_MembersInjector.injectMPromiseSignPresenterImpl(instance, getPromiseSignPresenterImpl());
    // Fragment get() calls happen after all presenters exist, and the first call on each provider
    // is the one that asks ActivityModule to create the fragment.
    MainActivity_MembersInjector.injectHomePageFragment(instance, provideHomePageFragmentProvider.get());
    MainActivity_MembersInjector.injectOrderFragment(instance, provideOrderFragmentProvider.get());
    MainActivity_MembersInjector.injectTrainFragment(instance, provideTrainSumFragmentProvider.get());
    MainActivity_MembersInjector.injectPartFragment(instance, providePartFragmentProvider.get());
    MainActivity_MembersInjector.injectMineFragment(instance, provideMineFragmentProvider.get());
    return instance;
  }

  /**
   * Only one field is set. Building LoginPresenterImpl also forces the memoized Activity and
   * PermissionManager to be created if nothing has requested them yet.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectMLoginPresenter(instance, getLoginPresenterImpl());
    return instance;
  }

  /**
   * The PermissionManager is set first, from the shared provider. It is the same object that other
   * activities injected by this component receive.
   */
  private MyInfoActivity injectMyInfoActivity(MyInfoActivity instance) {
    MyInfoActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    MyInfoActivity_MembersInjector.injectMUpLoadImgPresenter(instance, getUpLoadImgPresenterImpl());
    MyInfoActivity_MembersInjector.injectMUserInfoPresenter(instance, getUserInfoPresenterImpl());
    MyInfoActivity_MembersInjector.injectMUploadAvatarPresenter(instance, getUploadAvatarPresenterImpl());
    MyInfoActivity_MembersInjector.injectMPromiseSignPresenter(instance, getPromiseSignPresenterImpl());
    return instance;
  }

  /**
   * VCodePresenterImpl is constructed directly with no arguments rather than through a getter. It
   * neither uses httpManager nor shares state with any other injection.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivity_MembersInjector.injectMRegisterPresenter(instance, getRegisterPresenterImpl());
    RegisterActivity_MembersInjector.injectMVcodePresenterImpl(instance, new VCodePresenterImpl());
    return instance;
  }

  /**
   * StaticConfigPresenterImpl is likewise created inline with no dependencies, so Splash injection
   * touches appComponent not at all. It reads only the PermissionManager provider.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    SplashActivity_MembersInjector.injectMStaticConfigPresenter(instance, new StaticConfigPresenterImpl());
    return instance;
  }

  /**
   * The code presenter is set before the forgot-password presenter. Neither step reads
   * httpManager, so this injection cannot fail on a null httpManager.
   */
  private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
    ForgetPwdActivity_MembersInjector.injectMVCodePresenterImpl(instance, new VCodePresenterImpl());
    ForgetPwdActivity_MembersInjector.injectMForgetPwdPresenterImpl(instance, getForgetPwdPresenterImpl());
    return instance;
  }

  /**
   * Two independent presenters, both built from the null-checked httpManager.
   */
  private AccountBindingActivity injectAccountBindingActivity(AccountBindingActivity instance) {
    AccountBindingActivity_MembersInjector.injectMBankCardsPresenterImpl(instance, getBankCardsPresenterImpl());
    AccountBindingActivity_MembersInjector.injectMUserInfoPresenterImpl(instance, getUserInfoPresenterImpl());
    return instance;
  }

  /**
   * Worked count: nine fields, made up of one shared PermissionManager, seven presenters each
   * newly built and one new OrderDetFunctionBtnView. Six of those presenters take httpManager, and
   * the seventh, LocationPresenterImpl, takes only the Activity. So httpManager() is called and
   * checked six times for one injection.
   */
  private OrderDetActivity injectOrderDetActivity(OrderDetActivity instance) {
    OrderDetActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    OrderDetActivity_MembersInjector.injectMOrderDetailPresenter(instance, getOrderDetailPresenterImpl());
    OrderDetActivity_MembersInjector.injectMOrderOperPresenter(instance, getOrderOperPresenterImpl());
    OrderDetActivity_MembersInjector.injectMUserInfoPresenter(instance, getUserInfoPresenterImpl());
    OrderDetActivity_MembersInjector.injectMOrderComplainsPresenter(instance, getOrderComplainsPresenterImpl());
    OrderDetActivity_MembersInjector.injectMLocationPresenter(instance, getLocationPresenterImpl());
    OrderDetActivity_MembersInjector.injectMPartConditionPresenterImpl(instance, getPartConditionPresenterImpl());
    OrderDetActivity_MembersInjector.injectMPromiseSignPresenter(instance, getPromiseSignPresenterImpl());
    // The view is created with a no-argument constructor, so it receives nothing from this
    // component's providers.
    OrderDetActivity_MembersInjector.injectMFunctionBtnView(instance, new OrderDetFunctionBtnView());
    return instance;
  }

  private ResetPwdActivity injectResetPwdActivity(ResetPwdActivity instance) {
    ResetPwdActivity_MembersInjector.injectMResetPwdPresenterImpl(instance, getResetPwdPresenterImpl());
    return instance;
  }

  private AddBankCardActivity injectAddBankCardActivity(AddBankCardActivity instance) {
    AddBankCardActivity_MembersInjector.injectMAddCardPresenterImpl(instance, getAddCardPresenterImpl());
    return instance;
  }

  /**
   * AreaActivity gets a PermissionManager, two presenters built on httpManager and a location
   * presenter built on the Activity alone.
   */
  private AreaActivity injectAreaActivity(AreaActivity instance) {
    AreaActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    AreaActivity_MembersInjector.injectMPresenter(instance, getAreaPresenterImpl());
    AreaActivity_MembersInjector.injectMImproveDataPresenterImpl(instance, getImproveDataPresenterImpl());
    AreaActivity_MembersInjector.injectMLocationPresenter(instance, getLocationPresenterImpl());
    return instance;
  }

  /**
   * Contact list and contact add presenters are separate objects and share only the httpManager
   * they were given.
   */
  private EgcContactActivity injectEgcContactActivity(EgcContactActivity instance) {
    EgcContactActivity_MembersInjector.injectMUrgentContactPresenter(instance, getUrgentContactPresenterImpl());
    EgcContactActivity_MembersInjector.injectMUrgentContactAddPresenter(instance, getUrgentContactAddPresenterImpl());
    return instance;
  }

  /**
   * SearchActivity and BaseSearchActivity are set up identically, each with its own
   * HotSearchPresenterImpl.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    SearchActivity_MembersInjector.injectMHotSearchPresenter(instance, getHotSearchPresenterImpl());
    return instance;
  }

  private BaseSearchActivity injectBaseSearchActivity(BaseSearchActivity instance) {
    BaseSearchActivity_MembersInjector.injectMHotSearchPresenter(instance, getHotSearchPresenterImpl());
    return instance;
  }

  private VerifyActivity injectVerifyActivity(VerifyActivity instance) {
    VerifyActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    VerifyActivity_MembersInjector.injectMVerifyPresenter(instance, getVerifyPresenterImpl());
    return instance;
  }

  private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
    FeedBackActivity_MembersInjector.injectMFeedBackPresenter(instance, getFeedBackPresenterImpl());
    return instance;
  }

  /**
   * The share presenter brings in the shared Activity and PermissionManager, although this
   * activity is not given the PermissionManager itself.
   */
  private MyMsgDetActivity injectMyMsgDetActivity(MyMsgDetActivity instance) {
    MyMsgDetActivity_MembersInjector.injectMMsgOperPresenter(instance, getMsgOperPresenterImpl());
    MyMsgDetActivity_MembersInjector.injectMSharePresenter(instance, getSharePresenterImpl());
    return instance;
  }

  /**
   * Four presenters are set. Share, praise and share-record presenters also appear in
   * TrainDocDetActivity, but each injection builds its own copies.
   */
  private TrainDocActivity injectTrainDocActivity(TrainDocActivity instance) {
    TrainDocActivity_MembersInjector.injectMSharePresenter(instance, getSharePresenterImpl());
    TrainDocActivity_MembersInjector.injectMTrainDocPresenter(instance, getTrainDocPresenterImpl());
    TrainDocActivity_MembersInjector.injectMPraisePresenter(instance, getPraisePresenterImpl());
    TrainDocActivity_MembersInjector.injectMShareRecodePresenter(instance, getShareRecodePresenterImpl());
    return instance;
  }

  private BeginExamActivity injectBeginExamActivity(BeginExamActivity instance) {
    BeginExamActivity_MembersInjector.injectMTrainExamStartPresenter(instance, getTrainExamStartPresenterImpl());
    return instance;
  }

  /**
   * Three exam presenters, each new. The undone presenter type is also used by MainActivity, with
   * no instance shared between the two.
   */
  private ExamActivity injectExamActivity(ExamActivity instance) {
    ExamActivity_MembersInjector.injectMTrainExamOperPresenter(instance, getTrainExamOperPresenterImpl());
    ExamActivity_MembersInjector.injectMTrainExamWrongPresenter(instance, getTrainExamWrongPresenterImpl());
    ExamActivity_MembersInjector.injectMTrainExamUndonePresenter(instance, getTrainExamUndonePresenterImpl());
    return instance;
  }

  /**
   * The start presenter type is shared with BeginExamActivity, and the wrong-list presenter is
   * specific to this screen.
   */
  private ExamResultActivity injectExamResultActivity(ExamResultActivity instance) {
    ExamResultActivity_MembersInjector.injectMTrainExamStartPresenter(instance, getTrainExamStartPresenterImpl());
    ExamResultActivity_MembersInjector.injectMTrainExamWrongListPresenter(instance, getTrainExamWrongListPresenterImpl());
    return instance;
  }

  private TrainDocDetActivity injectTrainDocDetActivity(TrainDocDetActivity instance) {
    TrainDocDetActivity_MembersInjector.injectMSharePresenter(instance, getSharePresenterImpl());
    TrainDocDetActivity_MembersInjector.injectMPraisePresenter(instance, getPraisePresenterImpl());
    TrainDocDetActivity_MembersInjector.injectMShareRecodePresenter(instance, getShareRecodePresenterImpl());
    return instance;
  }

  private CertificateActivity injectCertificateActivity(CertificateActivity instance) {
    CertificateActivity_MembersInjector.injectMHonourPresenter(instance, getHonourPresenterImpl());
    return instance;
  }

  private AppealDtlActivity injectAppealDtlActivity(AppealDtlActivity instance) {
    AppealDtlActivity_MembersInjector.injectMAppealDtlPresenter(instance, getAppealDtlPresenterImpl());
    return instance;
  }

  /**
   * The add-appeal presenter is set before the PermissionManager and the upload presenter. All
   * three are independent, so the order only matters for which step runs before a possible null
   * httpManager failure.
   */
  private AddAppealActivity injectAddAppealActivity(AddAppealActivity instance) {
    AddAppealActivity_MembersInjector.injectMAddAppealPresenter(instance, getAddAppealPresenterImpl());
    AddAppealActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    AddAppealActivity_MembersInjector.injectMUpLoadImgPresenter(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  /**
   * Here the PermissionManager comes first, then the complaint submit and upload presenters.
   */
  private CreateAppealActivity injectCreateAppealActivity(CreateAppealActivity instance) {
    CreateAppealActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    CreateAppealActivity_MembersInjector.injectMComplainSubmitPresenter(instance, getComplainSubmitPresenterImpl());
    CreateAppealActivity_MembersInjector.injectMUpLoadImgPresenter(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  /**
   * Appeal list and appeal search screens each receive a separate ComplainListPresenterImpl.
   */
  private AppealListActivity injectAppealListActivity(AppealListActivity instance) {
    AppealListActivity_MembersInjector.injectMComplainListPresenter(instance, getComplainListPresenterImpl());
    return instance;
  }

  private AppealSearchActivity injectAppealSearchActivity(AppealSearchActivity instance) {
    AppealSearchActivity_MembersInjector.injectMComplainListPresenter(instance, getComplainListPresenterImpl());
    return instance;
  }

  private AppealProgressActivity injectAppealProgressActivity(AppealProgressActivity instance) {
    AppealProgressActivity_MembersInjector.injectMComplainProgressPresenter(instance, getComplainProgressPresenterImpl());
    return instance;
  }

  /**
   * Receives OrderComplainsPresenterImpl, the same type OrderDetActivity gets, as a distinct
   * instance.
   */
  private MultiAppealListActivity injectMultiAppealListActivity(MultiAppealListActivity instance) {
    MultiAppealListActivity_MembersInjector.injectMOrderComplainsPresenter(instance, getOrderComplainsPresenterImpl());
    return instance;
  }

  /**
   * The injector method for the PermissionManager here is injectManager, not
   * injectMPermissionManager, so the target field name differs from most other activities.
   */
  private MyJoinActivity injectMyJoinActivity(MyJoinActivity instance) {
    MyJoinActivity_MembersInjector.injectManager(instance, providePermissionManagerProvider.get());
    MyJoinActivity_MembersInjector.injectMCntrEngGetPresenter(instance, getCntrEngGetPresenterImpl());
    return instance;
  }

  /**
   * Record screens generally pair the RepairRecodePresenterImpl with an UpLoadImgPresenterImpl.
   * The view-only variants further down receive the record presenter alone.
   */
  private RepairRecodeActivity injectRepairRecodeActivity(RepairRecodeActivity instance) {
    RepairRecodeActivity_MembersInjector.injectMRepairRecodePresenter(instance, getRepairRecodePresenterImpl());
    RepairRecodeActivity_MembersInjector.injectUpLoadImgPresenter(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  /**
   * Repair list and parts list presenters both take the Activity, so both share the single
   * memoized instance.
   */
  private RepairListActivity injectRepairListActivity(RepairListActivity instance) {
    RepairListActivity_MembersInjector.injectMRepairListPresenter(instance, getRepairListPresenterImpl());
    RepairListActivity_MembersInjector.injectMPartsListPresenterImpl(instance, getPartsListPresenterImpl());
    return instance;
  }

  private FaultsChosenActivity injectFaultsChosenActivity(FaultsChosenActivity instance) {
    FaultsChosenActivity_MembersInjector.injectMFaultsChosenPresenter(instance, getFaultsChosenPresenterImpl());
    return instance;
  }

  private RecommendActivity injectRecommendActivity(RecommendActivity instance) {
    RecommendActivity_MembersInjector.injectMRecommendPresenter(instance, getRecommendPresenterImpl());
    RecommendActivity_MembersInjector.injectMSharePresenter(instance, getSharePresenterImpl());
    return instance;
  }

  private RecommendEngsActivity injectRecommendEngsActivity(RecommendEngsActivity instance) {
    RecommendEngsActivity_MembersInjector.injectMRecommendEngsPresenter(instance, getRecommendEngsPresenterImpl());
    return instance;
  }

  private RedPacketActivity injectRedPacketActivity(RedPacketActivity instance) {
    RedPacketActivity_MembersInjector.injectMRedPacketPresenter(instance, getRedPacketPresenterImpl());
    return instance;
  }

  private RewardListActivity injectRewardListActivity(RewardListActivity instance) {
    RewardListActivity_MembersInjector.injectMRewardListPresenter(instance, getRewardListPresenterImpl());
    return instance;
  }

  private TicketExchangeActivity injectTicketExchangeActivity(TicketExchangeActivity instance) {
    TicketExchangeActivity_MembersInjector.injectMTicketExchangePresenter(instance, getTicketExchangePresenterImpl());
    return instance;
  }

  /**
   * Three fields: the shared PermissionManager, then new upload and remark presenters.
   */
  private OrderRemarkActivity injectOrderRemarkActivity(OrderRemarkActivity instance) {
    OrderRemarkActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    OrderRemarkActivity_MembersInjector.injectMUpLoadImgPresenter(instance, getUpLoadImgPresenterImpl());
    OrderRemarkActivity_MembersInjector.injectMOrderRemarkPresenter(instance, getOrderRemarkPresenterImpl());
    return instance;
  }

  /**
   * Only the shared PermissionManager is set. No presenter and no httpManager are involved.
   */
  private SelectImgActivity injectSelectImgActivity(SelectImgActivity instance) {
    SelectImgActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    return instance;
  }

  /**
   * Combines an httpManager-backed account presenter with a directly built VCodePresenterImpl.
   */
  private ChangeAccountActivity injectChangeAccountActivity(ChangeAccountActivity instance) {
    ChangeAccountActivity_MembersInjector.injectMChangeAccountPresenter(instance, getChangeAccountPresenterImpl());
    ChangeAccountActivity_MembersInjector.injectMVCodePresenter(instance, new VCodePresenterImpl());
    return instance;
  }

  private OrderPhoneCompleteActivity injectOrderPhoneCompleteActivity(
      OrderPhoneCompleteActivity instance) {
    OrderPhoneCompleteActivity_MembersInjector.injectMOrderPhoneCompletePresenter(instance, getOrderPhoneCompletePresenterImpl());
    return instance;
  }

  private OrderProgressActivity injectOrderProgressActivity(OrderProgressActivity instance) {
    OrderProgressActivity_MembersInjector.injectMOrderTracesPresenter(instance, getOrderTracesPresenterImpl());
    return instance;
  }

  private MonthBillActivity injectMonthBillActivity(MonthBillActivity instance) {
    MonthBillActivity_MembersInjector.injectMMonthBIllPresenter(instance, getMonthBillPresenterImpl());
    return instance;
  }

  private BannerWebActivity injectBannerWebActivity(BannerWebActivity instance) {
    BannerWebActivity_MembersInjector.injectMBannerWebPresenter(instance, getBannerWebPresenterImpl());
    BannerWebActivity_MembersInjector.injectMSharePresenterImpl(instance, getSharePresenterImpl());
    return instance;
  }

  /**
   * DownLoadFilePresenterImpl is built inline with no arguments. The same applies for
   * DownLoadCenter, TrainDownLoadDet and PreviewPDFReport, so none of these depend on appComponent
   * for that field.
   */
  private PreviewPDFActivity injectPreviewPDFActivity(PreviewPDFActivity instance) {
    PreviewPDFActivity_MembersInjector.injectMDownLoadFilePresenter(instance, new DownLoadFilePresenterImpl());
    return instance;
  }

  private MyBillActivity injectMyBillActivity(MyBillActivity instance) {
    MyBillActivity_MembersInjector.injectMMyBillPresenter(instance, getMyBillPresenterImpl());
    return instance;
  }

  /**
   * Only the user info presenter is set. The improve-data presenter goes to the related input and
   * chooser screens instead.
   */
  private ImproveDataActivity injectImproveDataActivity(ImproveDataActivity instance) {
    ImproveDataActivity_MembersInjector.injectMUserInfoPresenter(instance, getUserInfoPresenterImpl());
    return instance;
  }

  /**
   * Presenter, PermissionManager, then upload presenter, in that order.
   */
  private CertificateChosenActivity injectCertificateChosenActivity(
      CertificateChosenActivity instance) {
    CertificateChosenActivity_MembersInjector.injectMCertificateChosenPresenter(instance, getCertificateChosenPresenterImpl());
    CertificateChosenActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    CertificateChosenActivity_MembersInjector.injectMUpLoadImgPresenterImpl(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  /**
   * One httpManager-backed presenter and one dependency-free download presenter.
   */
  private DownLoadCenterActivity injectDownLoadCenterActivity(DownLoadCenterActivity instance) {
    DownLoadCenterActivity_MembersInjector.injectMDownloadCenterPresenter(instance, getDownloadCenterPresenterImpl());
    DownLoadCenterActivity_MembersInjector.injectMDownLoadFilePresenter(instance, new DownLoadFilePresenterImpl());
    return instance;
  }

  /**
   * Both presenters take the Activity, so they hold the same Activity reference.
   */
  private PartsListActivity injectPartsListActivity(PartsListActivity instance) {
    PartsListActivity_MembersInjector.injectMPartsListPresenter(instance, getPartsListPresenterImpl());
    PartsListActivity_MembersInjector.injectMPartConditionPresenterImpl(instance, getPartConditionPresenterImpl());
    return instance;
  }

  /**
   * Set in the order add presenter, PermissionManager, upload presenter.
   */
  private PartAddActivity injectPartAddActivity(PartAddActivity instance) {
    PartAddActivity_MembersInjector.injectMPartAddPresenter(instance, getPartAddPresenterImpl());
    PartAddActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    PartAddActivity_MembersInjector.injectUpLoadImgPresenter(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  /**
   * PartDetailActivity and PartDetActivity receive the same presenter type and both get the shared
   * PermissionManager.
   */
  private PartDetailActivity injectPartDetailActivity(PartDetailActivity instance) {
    PartDetailActivity_MembersInjector.injectMPartDetailPresenter(instance, getPartDetailPresenterImpl());
    PartDetailActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    return instance;
  }

  private PartCheckDtlActivity injectPartCheckDtlActivity(PartCheckDtlActivity instance) {
    PartCheckDtlActivity_MembersInjector.injectMPartCheckDtlPresenter(instance, getPartCheckDtlPresenterImpl());
    PartCheckDtlActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    PartCheckDtlActivity_MembersInjector.injectUpLoadImgPresenter(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  /**
   * The appeal part and upload presenters are set here. AppealSparePartActivity below receives the
   * same two types as new instances.
   */
  private AppealPartActivity injectAppealPartActivity(AppealPartActivity instance) {
    AppealPartActivity_MembersInjector.injectMAppealPartPresenter(instance, getAppealPartPresenterImpl());
    AppealPartActivity_MembersInjector.injectUpLoadImgPresenter(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  private PartChooseActivity injectPartChooseActivity(PartChooseActivity instance) {
    PartChooseActivity_MembersInjector.injectMPartChoosePresenter(instance, getPartChoosePresenterImpl());
    return instance;
  }

  private AddressListActivity injectAddressListActivity(AddressListActivity instance) {
    AddressListActivity_MembersInjector.injectMAddressListPresenter(instance, getAddressListPresenterImpl());
    return instance;
  }

  private AddOrEditAddressActivity injectAddOrEditAddressActivity(
      AddOrEditAddressActivity instance) {
    AddOrEditAddressActivity_MembersInjector.injectMAddOrEditAddressPresenter(instance, getAddOrEditAddressPresenterImpl());
    return instance;
  }

  /**
   * The time-out config and order list presenters each use httpManager, so httpManager() is
   * checked twice for this injection.
   */
  private TimeOutOrderActivity injectTimeOutOrderActivity(TimeOutOrderActivity instance) {
    TimeOutOrderActivity_MembersInjector.injectMTimeOutOrderConfigPresenter(instance, getTimeOutConfigPresenterImpl());
    TimeOutOrderActivity_MembersInjector.injectMOrderOrdersPresenter(instance, getOrderOrdersPresenterImpl());
    return instance;
  }

  private PartSearchActivity injectPartSearchActivity(PartSearchActivity instance) {
    PartSearchActivity_MembersInjector.injectMPartSearchPresenter(instance, getPartSearchPresenterImpl());
    return instance;
  }

  private PartDetActivity injectPartDetActivity(PartDetActivity instance) {
    PartDetActivity_MembersInjector.injectMPartDetailPresenter(instance, getPartDetailPresenterImpl());
    PartDetActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    return instance;
  }

  /**
   * Spare part list plus part condition presenters, both built on the Activity and httpManager.
   */
  private MyPartSpareActivity injectMyPartSpareActivity(MyPartSpareActivity instance) {
    MyPartSpareActivity_MembersInjector.injectMMyPartSparePresenter(instance, getMyPartSparePresenterImpl());
    MyPartSpareActivity_MembersInjector.injectMPartConditionPresenterImpl(instance, getPartConditionPresenterImpl());
    return instance;
  }

  /**
   * The injector method names vary between record screens (injectMUpLoadImgPresenterImpl,
   * injectMImgPresenter, injectUpLoadImgPresenter), so each call must match that screen's own
   * MembersInjector.
   */
  private InstallRecodeActivity injectInstallRecodeActivity(InstallRecodeActivity instance) {
    InstallRecodeActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    InstallRecodeActivity_MembersInjector.injectMUpLoadImgPresenterImpl(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  /**
   * The PermissionManager is set through injectManager, followed by the upload and order-operation
   * presenters.
   */
  private ServiceSureActivity injectServiceSureActivity(ServiceSureActivity instance) {
    ServiceSureActivity_MembersInjector.injectManager(instance, providePermissionManagerProvider.get());
    ServiceSureActivity_MembersInjector.injectMUpLoadImgPresenter(instance, getUpLoadImgPresenterImpl());
    ServiceSureActivity_MembersInjector.injectMOrderOperPresenter(instance, getOrderOperPresenterImpl());
    return instance;
  }

  private DefaultRecodeActivity injectDefaultRecodeActivity(DefaultRecodeActivity instance) {
    DefaultRecodeActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    DefaultRecodeActivity_MembersInjector.injectMImgPresenter(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  private CheckRecodeActivity injectCheckRecodeActivity(CheckRecodeActivity instance) {
    CheckRecodeActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    CheckRecodeActivity_MembersInjector.injectMImgPresenter(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  private SupportRecodeActivity injectSupportRecodeActivity(SupportRecodeActivity instance) {
    SupportRecodeActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    SupportRecodeActivity_MembersInjector.injectUpLoadImgPresenter(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  private TestingRecodeActivity injectTestingRecodeActivity(TestingRecodeActivity instance) {
    TestingRecodeActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    TestingRecodeActivity_MembersInjector.injectUpLoadImgPresenter(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  /**
   * Receives an OrderCheckUpdatePresenterImpl together with the shared PermissionManager and a new
   * upload presenter.
   */
  private OrderComplainActivity injectOrderComplainActivity(OrderComplainActivity instance) {
    OrderComplainActivity_MembersInjector.injectMOrderCheckUpdatePresenter(instance, getOrderCheckUpdatePresenterImpl());
    OrderComplainActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    OrderComplainActivity_MembersInjector.injectMUpLoadImgPresenter(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  /**
   * Both presenters take the Activity and httpManager, and both wrap the same memoized Activity.
   */
  private PromiseSignActivity injectPromiseSignActivity(PromiseSignActivity instance) {
    PromiseSignActivity_MembersInjector.injectMPromiseSignPresenter(instance, getPromiseSignPresenterImpl());
    PromiseSignActivity_MembersInjector.injectMSignAgreementPresenterImpl(instance, getSignAgreementPresenterImpl());
    return instance;
  }

  private RepairRecActivity injectRepairRecActivity(RepairRecActivity instance) {
    RepairRecActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    RepairRecActivity_MembersInjector.injectMImgPresenter(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  /**
   * AgreementSignedView is built with no arguments, unlike the message views, which take the
   * Context.
   */
  private AgreementSignedActivity injectAgreementSignedActivity(AgreementSignedActivity instance) {
    AgreementSignedActivity_MembersInjector.injectMPromiseSignPresenter(instance, getPromiseSignPresenterImpl());
    AgreementSignedActivity_MembersInjector.injectMSignedView(instance, new AgreementSignedView());
    return instance;
  }

  /**
   * The view-only record screens receive just the record presenter, with no upload presenter or
   * PermissionManager.
   */
  private TestingRecodeVOActivity injectTestingRecodeVOActivity(TestingRecodeVOActivity instance) {
    TestingRecodeVOActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    return instance;
  }

  /**
   * CheckRecodeVOActivity's injector method is injectMPresenter rather than
   * injectMRecodePresenter, although it gets the same presenter type.
   */
  private CheckRecodeVOActivity injectCheckRecodeVOActivity(CheckRecodeVOActivity instance) {
    CheckRecodeVOActivity_MembersInjector.injectMPresenter(instance, getRepairRecodePresenterImpl());
    return instance;
  }

  private DefaultRecodeVOActivity injectDefaultRecodeVOActivity(DefaultRecodeVOActivity instance) {
    DefaultRecodeVOActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    return instance;
  }

  private InstallRecodeVOActivity injectInstallRecodeVOActivity(InstallRecodeVOActivity instance) {
    InstallRecodeVOActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    return instance;
  }

  private RepairRecodeVOActivity injectRepairRecodeVOActivity(RepairRecodeVOActivity instance) {
    RepairRecodeVOActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    return instance;
  }

  private SurveyRecodeActivity injectSurveyRecodeActivity(SurveyRecodeActivity instance) {
    SurveyRecodeActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    SurveyRecodeActivity_MembersInjector.injectMUpLoadImgPresenterImpl(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  private SurveyRecodeVOActivity injectSurveyRecodeVOActivity(SurveyRecodeVOActivity instance) {
    SurveyRecodeVOActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    return instance;
  }

  private RepairSingleChooseActivity injectRepairSingleChooseActivity(
      RepairSingleChooseActivity instance) {
    RepairSingleChooseActivity_MembersInjector.injectMRepairSingleChoosePresenter(instance, getRepairSingleChoosePresenterImpl());
    return instance;
  }

  private SupportRecodeVOActivity injectSupportRecodeVOActivity(SupportRecodeVOActivity instance) {
    SupportRecodeVOActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    return instance;
  }

  private LogisticsChosenActivity injectLogisticsChosenActivity(LogisticsChosenActivity instance) {
    LogisticsChosenActivity_MembersInjector.injectMLogisticsChosenPresenter(instance, getLogisticsChosenPresenterImpl());
    return instance;
  }

  /**
   * Only the PermissionManager is set, through injectManager.
   */
  private SignActivity injectSignActivity(SignActivity instance) {
    SignActivity_MembersInjector.injectManager(instance, providePermissionManagerProvider.get());
    return instance;
  }

  private TrainDownLoadDetActivity injectTrainDownLoadDetActivity(
      TrainDownLoadDetActivity instance) {
    TrainDownLoadDetActivity_MembersInjector.injectMDownLoadFilePresenter(instance, new DownLoadFilePresenterImpl());
    return instance;
  }

  private AppealSparePartActivity injectAppealSparePartActivity(AppealSparePartActivity instance) {
    AppealSparePartActivity_MembersInjector.injectMAppealPartPresenter(instance, getAppealPartPresenterImpl());
    AppealSparePartActivity_MembersInjector.injectUpLoadImgPresenter(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  private PreviewPDFReportActivity injectPreviewPDFReportActivity(
      PreviewPDFReportActivity instance) {
    PreviewPDFReportActivity_MembersInjector.injectMDownLoadFilePresenter(instance, new DownLoadFilePresenterImpl());
    return instance;
  }

  private TrainMaterialDetActivity injectTrainMaterialDetActivity(
      TrainMaterialDetActivity instance) {
    TrainMaterialDetActivity_MembersInjector.injectMPraisePresenter(instance, getPraisePresenterImpl());
    return instance;
  }

  private OrderAcceptResultActivity injectOrderAcceptResultActivity(
      OrderAcceptResultActivity instance) {
    OrderAcceptResultActivity_MembersInjector.injectMOrderCheckDetailPresenter(instance, getOrderCheckDetailPresenterImpl());
    return instance;
  }

  private SecondServiceActivity injectSecondServiceActivity(SecondServiceActivity instance) {
    SecondServiceActivity_MembersInjector.injectMSecondServicePresenter(instance, getSecondServicePresenterImpl());
    return instance;
  }

  /**
   * The Context provider is first read here (or in the MsgSecList path) when the view is built.
   */
  private MsgListActivity injectMsgListActivity(MsgListActivity instance) {
    MsgListActivity_MembersInjector.injectMMsgTypesPresenter(instance, getMsgTypesPresenterImpl());
    MsgListActivity_MembersInjector.injectMMsgListView(instance, getMsgListView());
    return instance;
  }

  /**
   * Six fields: four new presenters, the shared PermissionManager and a view built on the memoized
   * Context. The MsgSecListView goes into the field set by injectMMsgNotifyView.
   */
  private MsgSecListActivity injectMsgSecListActivity(MsgSecListActivity instance) {
    MsgSecListActivity_MembersInjector.injectMMsgListPresenter(instance, getMsgListPresenterImpl());
    MsgSecListActivity_MembersInjector.injectMOrderCheckPresenter(instance, getOrderCheckPresenterImpl());
    MsgSecListActivity_MembersInjector.injectMLocationPresenter(instance, getLocationPresenterImpl());
    MsgSecListActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    MsgSecListActivity_MembersInjector.injectMPushHistoryReadPresenter(instance, getPushHistoryReadPresenterImpl());
    MsgSecListActivity_MembersInjector.injectMMsgNotifyView(instance, getMsgSecListView());
    return instance;
  }

  private AppealSecSerActivity injectAppealSecSerActivity(AppealSecSerActivity instance) {
    AppealSecSerActivity_MembersInjector.injectMAppealSecSerPresenter(instance, getAppealSecSerPresenterImpl());
    AppealSecSerActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    AppealSecSerActivity_MembersInjector.injectMUpLoadImgPresenter(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  private MyCertListActivity injectMyCertListActivity(MyCertListActivity instance) {
    MyCertListActivity_MembersInjector.injectMMyCertListPresenter(instance, getMyCertListPresenterImpl());
    return instance;
  }

  /**
   * CertListActivity's mCertListPresenter receives a CertificatePresenterImpl, not a
   * MyCertListPresenterImpl, which goes to MyCertListActivity.
   */
  private CertListActivity injectCertListActivity(CertListActivity instance) {
    CertListActivity_MembersInjector.injectMCertListPresenter(instance, getCertificatePresenterImpl());
    return instance;
  }

  private DistrictActivity injectDistrictActivity(DistrictActivity instance) {
    DistrictActivity_MembersInjector.injectMDistrictPresenterImpl(instance, getDistrictPresenterImpl());
    return instance;
  }

  private TimeRangeActivity injectTimeRangeActivity(TimeRangeActivity instance) {
    TimeRangeActivity_MembersInjector.injectMTimeRangePresenter(instance, getTimeRangePresenterImpl());
    return instance;
  }

  private SkillRangeActivity injectSkillRangeActivity(SkillRangeActivity instance) {
    SkillRangeActivity_MembersInjector.injectMSkillRangePresenter(instance, getSkillRangePresenterImpl());
    return instance;
  }

  private DeviceServiceHistoryActivity injectDeviceServiceHistoryActivity(
      DeviceServiceHistoryActivity instance) {
    DeviceServiceHistoryActivity_MembersInjector.injectMOrderDevicePresenter(instance, getOrderDevicePresenterImpl());
    return instance;
  }

  private SpecPartCheckListActivity injectSpecPartCheckListActivity(
      SpecPartCheckListActivity instance) {
    SpecPartCheckListActivity_MembersInjector.injectMPartCheckPresenterImpl(instance, getSpecPartCheckPresenterImpl());
    return instance;
  }

  private ImproveDataInputActivity injectImproveDataInputActivity(
      ImproveDataInputActivity instance) {
    ImproveDataInputActivity_MembersInjector.injectMImproveDataPresenter(instance, getImproveDataPresenterImpl());
    return instance;
  }

  /**
   * Two presenters, and each receives the same Activity instance.
   */
  private EducationChosenActivity injectEducationChosenActivity(EducationChosenActivity instance) {
    EducationChosenActivity_MembersInjector.injectMEducationChosenPresenterImpl(instance, getEducationChosenPresenterImpl());
    EducationChosenActivity_MembersInjector.injectMImproveDataPresenterImpl(instance, getImproveDataPresenterImpl());
    return instance;
  }

  /**
   * Only an ImproveDataPresenterImpl is set. No district presenter is injected into this screen.
   */
  private DistrictChosenActivity injectDistrictChosenActivity(DistrictChosenActivity instance) {
    DistrictChosenActivity_MembersInjector.injectMImproveDataPresenterImpl(instance, getImproveDataPresenterImpl());
    return instance;
  }

  private ChooseCompanyActivity injectChooseCompanyActivity(ChooseCompanyActivity instance) {
    ChooseCompanyActivity_MembersInjector.injectMChooseCompanyPresenter(instance, getChooseCompanyPresenterImpl());
    return instance;
  }

  private PartBackActivity injectPartBackActivity(PartBackActivity instance) {
    PartBackActivity_MembersInjector.injectMPartBackPresenter(instance, getPartBackPresenterImpl());
    return instance;
  }

  private StepRecodeActivity injectStepRecodeActivity(StepRecodeActivity instance) {
    StepRecodeActivity_MembersInjector.injectMStepRecodePresenter(instance, getStepRecodePresenterImpl());
    return instance;
  }

  private StepDetActivity injectStepDetActivity(StepDetActivity instance) {
    StepDetActivity_MembersInjector.injectMStepDetPresenter(instance, getStepDetPresenterImpl());
    StepDetActivity_MembersInjector.injectImgPresenter(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  /**
   * Part choose and part-back preview presenters are set, each built on the Activity and
   * httpManager.
   */
  private PartBackChooseActivity injectPartBackChooseActivity(PartBackChooseActivity instance) {
    PartBackChooseActivity_MembersInjector.injectMPartChoosePresenter(instance, getPartChoosePresenterImpl());
    PartBackChooseActivity_MembersInjector.injectPreviewPresenter(instance, getPBPreviewPresenterImpl());
    return instance;
  }

  /**
   * PermissionManager first, then part-back detail and upload presenters.
   */
  private PartBackDetActivity injectPartBackDetActivity(PartBackDetActivity instance) {
    PartBackDetActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    PartBackDetActivity_MembersInjector.injectMPartBackDetPresenter(instance, getPartBackDetPresenterImpl());
    PartBackDetActivity_MembersInjector.injectUpLoadImgPresenter(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  private ServiceReportsActivity injectServiceReportsActivity(ServiceReportsActivity instance) {
    ServiceReportsActivity_MembersInjector.injectMServiceReportsPresenter(instance, getServiceReportsPresenterImpl());
    return instance;
  }

  private OrderTimeOutReasonActivity injectOrderTimeOutReasonActivity(
      OrderTimeOutReasonActivity instance) {
    OrderTimeOutReasonActivity_MembersInjector.injectMOrderTimeOutReasonPresenter(instance, getOrderTimeOutReasonPresenterImpl());
    return instance;
  }

  /**
   * Place record screens receive only the record presenter, without an upload presenter, in both
   * the editable and view-only forms.
   */
  private PlaceRecodeActivity injectPlaceRecodeActivity(PlaceRecodeActivity instance) {
    PlaceRecodeActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    return instance;
  }

  private PlaceRecodeVOActivity injectPlaceRecodeVOActivity(PlaceRecodeVOActivity instance) {
    PlaceRecodeVOActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    return instance;
  }

  private DiaryListActivity injectDiaryListActivity(DiaryListActivity instance) {
    DiaryListActivity_MembersInjector.injectMDiaryListPresenter(instance, getOrderDiaryListPresenterImpl());
    return instance;
  }

  /**
   * Diary detail gets the diary presenter, the shared PermissionManager and an upload presenter.
   */
  private DiaryDetActivity injectDiaryDetActivity(DiaryDetActivity instance) {
    DiaryDetActivity_MembersInjector.injectMDiaryDetPresenter(instance, getOrderDiaryDetPresenterImpl());
    DiaryDetActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    DiaryDetActivity_MembersInjector.injectMUpLoadImgPresenter(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  private OrderFeedBackActivity injectOrderFeedBackActivity(OrderFeedBackActivity instance) {
    OrderFeedBackActivity_MembersInjector.injectMOrderFeedBackPresenter(instance, getOrderFeedBackPresenterImpl());
    return instance;
  }

  /**
   * Each recruit screen receives a different recruit presenter type, all built from httpManager
   * alone.
   */
  private RecruitListActivity injectRecruitListActivity(RecruitListActivity instance) {
    RecruitListActivity_MembersInjector.injectMRecruitListStatusPresenter(instance, getRecruitListStatusPresenterImpl());
    return instance;
  }

  private RecruitDetActivity injectRecruitDetActivity(RecruitDetActivity instance) {
    RecruitDetActivity_MembersInjector.injectMRecruitJoinPresenter(instance, getRecruitJoinPresenterImpl());
    return instance;
  }

  private RecruitJoinedActivity injectRecruitJoinedActivity(RecruitJoinedActivity instance) {
    RecruitJoinedActivity_MembersInjector.injectMRecruitListPresenter(instance, getRecruitListPresenterImpl());
    return instance;
  }

  /**
   * Sets the shared PermissionManager and a new upload presenter. No part repair presenter is
   * supplied.
   */
  private PartRepairEditActivity injectPartRepairEditActivity(PartRepairEditActivity instance) {
    PartRepairEditActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    PartRepairEditActivity_MembersInjector.injectMUpLoadImgPresenter(instance, getUpLoadImgPresenterImpl());
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter rejects null immediately, and build() rejects
   * any that were never set, so a component can only be made with both present.
   */
  public static final class Builder {
    /**
     * Holds the module from which every memoized provider in the component is created.
     */
    private ActivityModule activityModule;

    /**
     * Becomes the component's appComponent field during initialize.
     */
    private AppComponent appComponent;

    /**
     * Private so that instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * ActivityModule is checked first. If neither value was set, the exception names
     * ActivityModule, and the AppComponent message appears only once the module is present.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes this builder to the private constructor, which reads both fields once during
      // initialize. Calling a setter afterwards does not change a component that has already been
      // built.
      return new DaggerActivityComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null module. Calling the setter
     * again replaces the earlier value, and it returns this so calls can be chained.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same null check and chaining as the module setter. A later call overwrites the earlier
     * AppComponent before build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
