/*
 * Builds and fills in the dependencies of the app's fragments and one activity for one
 * FragmentComponent instance. A caller gets a Builder, supplies a FragmentModule and an
 * AppComponent, and calls build. The constructor then wires three cached providers from the module
 * and keeps the AppComponent. Each inject overload forwards to a private inject method that sets
 * the target's fields through its MembersInjector, taking presenters from the get methods. Most
 * presenters are created new on every request and are given the HTTP manager read from the
 * AppComponent. The Activity, Context and PermissionManager are created at most once per component
 * and shared by every target it injects.
 */
package com.zalnenor.tjxs.di.component;

import android.app.Activity;
import android.content.Context;

import com.zalnenor.tjxs.biz.homepage.HomePageFragment;
import com.zalnenor.tjxs.biz.homepage.HomePageFragment_MembersInjector;
import com.zalnenor.tjxs.biz.main.SlideFilterFragment;
import com.zalnenor.tjxs.biz.main.SlideFilterFragment_MembersInjector;
import com.zalnenor.tjxs.biz.mine.MineFragment;
import com.zalnenor.tjxs.biz.mine.MineFragment_MembersInjector;
import com.zalnenor.tjxs.biz.mine.recruit.RecruitListFragment;
import com.zalnenor.tjxs.biz.mine.recruit.RecruitListFragment_MembersInjector;
import com.zalnenor.tjxs.biz.mine.redpacket.TicketFragment;
import com.zalnenor.tjxs.biz.mine.redpacket.TicketFragment_MembersInjector;
import com.zalnenor.tjxs.biz.mine.setting.CertificateFragment;
import com.zalnenor.tjxs.biz.mine.setting.EducationChosenActivity;
import com.zalnenor.tjxs.biz.mine.setting.EducationChosenActivity_MembersInjector;
import com.zalnenor.tjxs.biz.mine.setting.ProDialogFragment;
import com.zalnenor.tjxs.biz.mine.setting.ProDialogFragment_MembersInjector;
import com.zalnenor.tjxs.biz.order.OrderFragment;
import com.zalnenor.tjxs.biz.order.OrderFragment_MembersInjector;
import com.zalnenor.tjxs.biz.order.repair.DeviceFragment;
import com.zalnenor.tjxs.biz.order.repair.DeviceFragment_MembersInjector;
import com.zalnenor.tjxs.biz.parts.PartFragment;
import com.zalnenor.tjxs.biz.parts.PartFragment_MembersInjector;
import com.zalnenor.tjxs.biz.parts2.LogisticStatusFragment;
import com.zalnenor.tjxs.biz.parts2.LogisticStatusFragment_MembersInjector;
import com.zalnenor.tjxs.biz.parts2.PartChooseThirdFragment;
import com.zalnenor.tjxs.biz.parts2.PartChooseThirdFragment_MembersInjector;
import com.zalnenor.tjxs.biz.parts2.PartFilterFragment;
import com.zalnenor.tjxs.biz.parts2.PartFilterFragment_MembersInjector;
import com.zalnenor.tjxs.biz.train.TrainDownLoadFragment;
import com.zalnenor.tjxs.biz.train.TrainDownLoadFragment_MembersInjector;
import com.zalnenor.tjxs.biz.train.TrainExamFragment;
import com.zalnenor.tjxs.biz.train.TrainExamFragment_MembersInjector;
import com.zalnenor.tjxs.biz.train.TrainMaterialFragment;
import com.zalnenor.tjxs.biz.train.TrainMaterialFragment_MembersInjector;
import com.zalnenor.tjxs.biz.train.TrainPlanFragment;
import com.zalnenor.tjxs.biz.train.TrainPlanFragment_MembersInjector;
import com.zalnenor.tjxs.biz.train.VerifyExamFragment;
import com.zalnenor.tjxs.biz.train.VerifyExamFragment_MembersInjector;
import com.zalnenor.tjxs.biz.train.adapter.TrainDownLoadView2;
import com.zalnenor.tjxs.biz.train.adapter.TrainExamView;
import com.zalnenor.tjxs.biz.train.adapter.TrainMaterialDataView;
import com.zalnenor.tjxs.biz.train.lastversion.TrainFragment;
import com.zalnenor.tjxs.biz.train.lastversion.TrainFragment_MembersInjector;
import com.zalnenor.tjxs.di.module.FragmentModule;
import com.zalnenor.tjxs.di.module.FragmentModule_ProvideActivityFactory;
import com.zalnenor.tjxs.di.module.FragmentModule_ProvideContextFactory;
import com.zalnenor.tjxs.di.module.FragmentModule_ProvidePermissionManagerFactory;
import com.zalnenor.tjxs.presenter.impl.CityManagerCallPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.DownLoadFilePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.DownloadCenterPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.EducationChosenPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ImproveDataPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.LocationPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.LocationReportPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.LogisticStatusPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.MyIndexPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderCheckPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderOrdersPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderSearchPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderStatPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderStatusPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartCheckPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartChoosePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartSearchPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.RecruitListPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SlideFilterPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.StaticConfigPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TicketPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TimeOutCountPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainCertsPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainDocPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainExamUndonePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainPlanPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpdateAppPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UserCheckServicePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UserInfoPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.VerExamPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from builder().build(), because the constructor is private. All state lives
 * in the four fields below, which are set once in initialize and not reassigned afterwards.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Holds the module's Activity factory wrapped in DoubleCheck. The first get() calls the module,
   * and every later get() on this component returns that same Activity.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Cached the same way as the Activity. The HomePage, Mine, Order, ProDialog, Device and
   * TrainPlan targets injected by one component all receive one shared PermissionManager.
   */
  private Provider<PermissionManager> providePermissionManagerProvider;

  /**
   * The parent component. httpManager() is called on it anew each time a presenter that needs the
   * HTTP manager is built; the manager itself is never stored here.
   */
  private AppComponent appComponent;

  /**
   * Cached Context from the module, handed to TrainExamView and TrainMaterialDataView.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Only reached from Builder.build, after it has confirmed both inputs are set, so initialize
   * never sees a null module or app component.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The returned Builder needs both fragmentModule and appComponent set before build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a fresh presenter on each call. HomePageFragment and OrderFragment therefore get
   * separate instances that share only the cached Activity.
   */
  private LocationPresenterImpl getLocationPresenterImpl() {
    return new LocationPresenterImpl(provideActivityProvider.get());
  }

  /**
   * Builds a new presenter around the AppComponent's HTTP manager. If httpManager() returns null,
   * checkNotNull throws a NullPointerException with the given message instead of passing null on.
   * Every getter below that takes the HTTP manager follows this same pattern.
   */
  private OrderSearchPresenterImpl getOrderSearchPresenterImpl() {
    return new OrderSearchPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by HomePageFragment; a new instance is made for every injection of that fragment.
   */
  private LocationReportPresenterImpl getLocationReportPresenterImpl() {
    return new LocationReportPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs only the HTTP manager, so a null manager fails here even though no Activity is touched.
   */
  private TimeOutCountPresenterImpl getTimeOutCountPresenterImpl() {
    return new TimeOutCountPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private UserCheckServicePresenterImpl getUserCheckServicePresenterImpl() {
    return new UserCheckServicePresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * One of eight fields set on HomePageFragment. As the last setter there, it runs only if every
   * earlier presenter was built without the null check throwing.
   */
  private OrderStatPresenterImpl getOrderStatPresenterImpl() {
    return new OrderStatPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New instance per call. MineFragment and TrainFragment each get their own
   * UserInfoPresenterImpl, so state held in one is not seen by the other.
   */
  private UserInfoPresenterImpl getUserInfoPresenterImpl() {
    return new UserInfoPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private TrainCertsPresenterImpl getTrainCertsPresenterImpl() {
    return new TrainCertsPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call makes its own httpManager() request. MineFragment's five presenters therefore
   * trigger five separate reads from the AppComponent.
   */
  private MyIndexPresenterImpl getMyIndexPresenterImpl() {
    return new MyIndexPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private TrainExamUndonePresenterImpl getTrainExamUndonePresenterImpl() {
    return new TrainExamUndonePresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built last for MineFragment, so it is the only Mine presenter left unset if an earlier null
   * check throws.
   */
  private CityManagerCallPresenterImpl getCityManagerCallPresenterImpl() {
    return new CityManagerCallPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private OrderStatusPresenterImpl getOrderStatusPresenterImpl() {
    return new OrderStatusPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * OrderFragment receives both this presenter and OrderStatusPresenterImpl. Each is built with
   * its own httpManager() call.
   */
  private OrderOrdersPresenterImpl getOrderOrdersPresenterImpl() {
    return new OrderOrdersPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private OrderCheckPresenterImpl getOrderCheckPresenterImpl() {
    return new OrderCheckPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs only the Activity, so it never touches the AppComponent and cannot fail the HTTP manager
   * null check.
   */
  private UpdateAppPresenterImpl getUpdateAppPresenterImpl() {
    return new UpdateAppPresenterImpl(provideActivityProvider.get());
  }

  /**
   * Called for both SlideFilterFragment and PartFilterFragment, building a separate presenter each
   * time.
   */
  private SlideFilterPresenterImpl getSlideFilterPresenterImpl() {
    return new SlideFilterPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private TrainPresenterImpl getTrainPresenterImpl() {
    return new TrainPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by VerifyExamFragment and TrainExamFragment only as a type. Each injection builds its
   * own instance.
   */
  private VerExamPresenterImpl getVerExamPresenterImpl() {
    return new VerExamPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Java evaluates arguments left to right, so the cached Activity is fetched before the HTTP
   * manager check. On a null manager, the Activity provider has already been resolved.
   */
  private TicketPresenterImpl getTicketPresenterImpl() {
    return new TicketPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the same two-argument shape as the ticket presenter: the cached Activity, then the
   * checked HTTP manager.
   */
  private EducationChosenPresenterImpl getEducationChosenPresenterImpl() {
    return new EducationChosenPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ImproveDataPresenterImpl getImproveDataPresenterImpl() {
    return new ImproveDataPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by PartFragment; its Activity is the shared one cached by this component.
   */
  private PartCheckPresenterImpl getPartCheckPresenterImpl() {
    return new PartCheckPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PartSearchPresenterImpl getPartSearchPresenterImpl() {
    return new PartSearchPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injected into PartFilterFragment after the slide filter presenter. It is the only presenter
   * there that also receives the Activity.
   */
  private PartChoosePresenterImpl getPartChoosePresenterImpl() {
    return new PartChoosePresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The view gets the component's cached Context, and a new view is made for each
   * TrainExamFragment injected.
   */
  private TrainExamView getTrainExamView() {
    return new TrainExamView(provideContextProvider.get());
  }

  /**
   * Same construction as the exam view: a fresh view over the shared Context.
   */
  private TrainMaterialDataView getTrainMaterialDataView() {
    return new TrainMaterialDataView(provideContextProvider.get());
  }

  /**
   * Paired with TrainMaterialDataView in TrainMaterialFragment, and built after that view.
   */
  private TrainDocPresenterImpl getTrainDocPresenterImpl() {
    return new TrainDocPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by TrainDownLoadFragment. Its TrainDownLoadView2 and DownLoadFilePresenterImpl
   * siblings need no HTTP manager.
   */
  private DownloadCenterPresenterImpl getDownloadCenterPresenterImpl() {
    return new DownloadCenterPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only parts2 presenter that takes both the cached Activity and the HTTP manager.
   */
  private LogisticStatusPresenterImpl getLogisticStatusPresenterImpl() {
    return new LogisticStatusPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Set after the permission manager in TrainPlanFragment, so a null HTTP manager leaves the
   * permission manager already assigned.
   */
  private TrainPlanPresenterImpl getTrainPlanPresenterImpl() {
    return new TrainPlanPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The sole dependency of RecruitListFragment.
   */
  private RecruitListPresenterImpl getRecruitListPresenterImpl() {
    return new RecruitListPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * No provider is resolved here. The factories only capture the module, so the module's provide
   * methods first run on the first get(), and DoubleCheck makes that first resolution thread-safe
   * and memoized. Because nothing runs eagerly, the order of these assignments does not change
   * behaviour.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    this.providePermissionManagerProvider =
        DoubleCheck.provider(
            FragmentModule_ProvidePermissionManagerFactory.create(builder.fragmentModule));
    // Only the reference is kept. httpManager() is not called until a presenter needing it is
    // built.
    this.appComponent = builder.appComponent;
    this.provideContextProvider =
        DoubleCheck.provider(FragmentModule_ProvideContextFactory.create(builder.fragmentModule));
  }

  /**
   * Exposes the cached Activity, so repeated calls on the same component return the same object.
   * If no injection has resolved it yet, the first call here triggers the module's provide method.
   */
  @Override
  public Activity activity() {
    return provideActivityProvider.get();
  }

  /**
   * Each overload only delegates. The instance returned by the private method is discarded, since
   * the caller already holds the target.
   */
  @Override
  public void inject(HomePageFragment homePageFragment) {
    injectHomePageFragment(homePageFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    injectMineFragment(mineFragment);
  }

  @Override
  public void inject(OrderFragment orderFragment) {
    injectOrderFragment(orderFragment);
  }

  @Override
  public void inject(ProDialogFragment proDialogFragment) {
    injectProDialogFragment(proDialogFragment);
  }

  @Override
  public void inject(SlideFilterFragment slideFilterFragment) {
    injectSlideFilterFragment(slideFilterFragment);
  }

  @Override
  public void inject(TrainFragment trainFragment) {
    injectTrainFragment(trainFragment);
  }

  @Override
  public void inject(VerifyExamFragment verifyExamFragment) {
    injectVerifyExamFragment(verifyExamFragment);
  }

  @Override
  public void inject(TicketFragment ticketFragment) {
    injectTicketFragment(ticketFragment);
  }

  @Override
  public void inject(CertificateFragment certificateFragment) {}

  @Override
  public void inject(EducationChosenActivity educationChosenActivity) {
    injectEducationChosenActivity(educationChosenActivity);
  }

  @Override
  public void inject(PartFragment partFragment) {
    injectPartFragment(partFragment);
  }

  @Override
  public void inject(PartChooseThirdFragment partChooseThirdFragment) {
    injectPartChooseThirdFragment(partChooseThirdFragment);
  }

  @Override
  public void inject(DeviceFragment deviceFragment) {
    injectDeviceFragment(deviceFragment);
  }

  @Override
  public void inject(PartFilterFragment partFilterFragment) {
    injectPartFilterFragment(partFilterFragment);
  }

  @Override
  public void inject(TrainExamFragment trainExamFragment) {
    injectTrainExamFragment(trainExamFragment);
  }

  @Override
  public void inject(TrainMaterialFragment trainMaterialFragment) {
    injectTrainMaterialFragment(trainMaterialFragment);
  }

  @Override
  public void inject(TrainDownLoadFragment trainDownLoadFragment) {
    injectTrainDownLoadFragment(trainDownLoadFragment);
  }

  @Override
  public void inject(LogisticStatusFragment logisticStatusFragment) {
    injectLogisticStatusFragment(logisticStatusFragment);
  }

  @Override
  public void inject(TrainPlanFragment trainPlanFragment) {
    injectTrainPlanFragment(trainPlanFragment);
  }

  @Override
  public void inject(RecruitListFragment recruitListFragment) {
    injectRecruitListFragment(recruitListFragment);
  }

  /**
   * Sets eight fields in sequence, obtaining each dependency just before its setter. If the HTTP
   * manager check fails at the order search presenter, the location presenter and permission
   * manager are already set and the remaining fields stay unset.
   */
  private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
    HomePageFragment_MembersInjector.injectMLocationPresenter(
        instance, getLocationPresenterImpl());
    HomePageFragment_MembersInjector.injectMPermissionManager(
        instance, providePermissionManagerProvider.get());
    HomePageFragment_MembersInjector.injectMOrderSearchPresenter(
        instance, getOrderSearchPresenterImpl());
    HomePageFragment_MembersInjector.injectMLocationReportPresenter(
        instance, getLocationReportPresenterImpl());
    // Made with the no-arg constructor, so this presenter gets neither the Activity nor the HTTP
    // manager.
    HomePageFragment_MembersInjector.injectMStaticConfigPresenter(
        instance, new StaticConfigPresenterImpl());
    HomePageFragment_MembersInjector.injectMTimeOutCountPresenter(
        instance, getTimeOutCountPresenterImpl());
    HomePageFragment_MembersInjector.injectMUserCheckServicePresenter(
        instance, getUserCheckServicePresenterImpl());
    HomePageFragment_MembersInjector.injectMOrderStatPresenter(
        instance, getOrderStatPresenterImpl());
    return instance;
  }

  /**
   * Sets the shared PermissionManager first, then five presenters that each need the HTTP manager.
   */
  private MineFragment injectMineFragment(MineFragment instance) {
    MineFragment_MembersInjector.injectManager(instance, providePermissionManagerProvider.get());
    MineFragment_MembersInjector.injectMUserInfoPresenter(
        instance, getUserInfoPresenterImpl());
    MineFragment_MembersInjector.injectMTrainCertsPresenter(
        instance, getTrainCertsPresenterImpl());
    MineFragment_MembersInjector.injectMMyIndexPresenter(instance, getMyIndexPresenterImpl());
    MineFragment_MembersInjector.injectMExamUndonePresenter(
        instance, getTrainExamUndonePresenterImpl());
    MineFragment_MembersInjector.injectMCityManagerCallPresenter(
        instance, getCityManagerCallPresenterImpl());
    return instance;
  }

  /**
   * Gets its own LocationPresenterImpl, separate from HomePageFragment's. It shares the
   * PermissionManager with HomePageFragment when both are injected by one component.
   */
  private OrderFragment injectOrderFragment(OrderFragment instance) {
    OrderFragment_MembersInjector.injectMOrderStatusPresenter(
        instance, getOrderStatusPresenterImpl());
    OrderFragment_MembersInjector.injectMOrderOrdersPresenter(
        instance, getOrderOrdersPresenterImpl());
    OrderFragment_MembersInjector.injectMLocationPresenter(
        instance, getLocationPresenterImpl());
    OrderFragment_MembersInjector.injectMOrderCheckPresenter(
        instance, getOrderCheckPresenterImpl());
    OrderFragment_MembersInjector.injectMPermissionManager(
        instance, providePermissionManagerProvider.get());
    return instance;
  }

  /**
   * The update presenter receives only the Activity. This injection therefore never calls the
   * AppComponent.
   */
  private ProDialogFragment injectProDialogFragment(ProDialogFragment instance) {
    ProDialogFragment_MembersInjector.injectPermissionManager(
        instance, providePermissionManagerProvider.get());
    ProDialogFragment_MembersInjector.injectMUpdateAppImpl(
        instance, getUpdateAppPresenterImpl());
    return instance;
  }

  /**
   * A single setter. A null HTTP manager leaves the fragment with no field set.
   */
  private SlideFilterFragment injectSlideFilterFragment(SlideFilterFragment instance) {
    SlideFilterFragment_MembersInjector.injectMSlideFilterPresenter(
        instance, getSlideFilterPresenterImpl());
    return instance;
  }

  /**
   * DownLoadFilePresenterImpl is built directly with no arguments, here and in
   * TrainDownLoadFragment, so each fragment holds its own.
   */
  private TrainFragment injectTrainFragment(TrainFragment instance) {
    TrainFragment_MembersInjector.injectMUserInfoPresenterImpl(
        instance, getUserInfoPresenterImpl());
    TrainFragment_MembersInjector.injectMTrainPresenter(
        instance, getTrainPresenterImpl());
    TrainFragment_MembersInjector.injectMDownLoadFilePresenter(
        instance, new DownLoadFilePresenterImpl());
    return instance;
  }

  private VerifyExamFragment injectVerifyExamFragment(VerifyExamFragment instance) {
    VerifyExamFragment_MembersInjector.injectMVerExamPresenter(
        instance, getVerExamPresenterImpl());
    return instance;
  }

  /**
   * The ticket presenter gets the cached Activity and the HTTP manager; nothing else is set.
   */
  private TicketFragment injectTicketFragment(TicketFragment instance) {
    TicketFragment_MembersInjector.injectMTicketPresenterImpl(
        instance, getTicketPresenterImpl());
    return instance;
  }

  /**
   * The only Activity target here. Both presenters receive whatever Activity the FragmentModule
   * provides, not this instance as a parameter.
   */
  private EducationChosenActivity injectEducationChosenActivity(EducationChosenActivity instance) {
    EducationChosenActivity_MembersInjector.injectMEducationChosenPresenterImpl(
        instance, getEducationChosenPresenterImpl());
    EducationChosenActivity_MembersInjector.injectMImproveDataPresenterImpl(
        instance, getImproveDataPresenterImpl());
    return instance;
  }

  /**
   * One presenter, built with the cached Activity and the HTTP manager.
   */
  private PartFragment injectPartFragment(PartFragment instance) {
    PartFragment_MembersInjector.injectMPartCheckPresenterImpl(
        instance, getPartCheckPresenterImpl());
    return instance;
  }

  /**
   * The search presenter follows the Activity-then-HTTP-manager argument order of the other parts
   * presenters.
   */
  private PartChooseThirdFragment injectPartChooseThirdFragment(
      PartChooseThirdFragment instance) {
    PartChooseThirdFragment_MembersInjector.injectMPartSearchPresenterImpl(
        instance, getPartSearchPresenterImpl());
    return instance;
  }

  /**
   * Only the shared PermissionManager is set. No presenter is built, so the AppComponent is not
   * consulted.
   */
  private DeviceFragment injectDeviceFragment(DeviceFragment instance) {
    DeviceFragment_MembersInjector.injectMPermissionManager(
        instance, providePermissionManagerProvider.get());
    return instance;
  }

  /**
   * Two presenters are built, each reading the HTTP manager separately. The first is a separate
   * instance from the one given to SlideFilterFragment.
   */
  private PartFilterFragment injectPartFilterFragment(PartFilterFragment instance) {
    PartFilterFragment_MembersInjector.injectMSlideFilterPresenter(
        instance, getSlideFilterPresenterImpl());
    PartFilterFragment_MembersInjector.injectMPartChoosePresenter(
        instance, getPartChoosePresenterImpl());
    return instance;
  }

  /**
   * The view is injected before the presenter. Both are new per call, while the Context behind the
   * view is shared.
   */
  private TrainExamFragment injectTrainExamFragment(TrainExamFragment instance) {
    TrainExamFragment_MembersInjector.injectMExamView(instance, getTrainExamView());
    TrainExamFragment_MembersInjector.injectMVerExamPresenter(
        instance, getVerExamPresenterImpl());
    return instance;
  }

  /**
   * The data view uses the cached Context and the doc presenter uses the HTTP manager. The view is
   * set even if the presenter's check later throws.
   */
  private TrainMaterialFragment injectTrainMaterialFragment(TrainMaterialFragment instance) {
    TrainMaterialFragment_MembersInjector.injectMDataView(
        instance, getTrainMaterialDataView());
    TrainMaterialFragment_MembersInjector.injectMTrainDocPresenter(
        instance, getTrainDocPresenterImpl());
    return instance;
  }

  /**
   * TrainDownLoadView2 is made with its no-arg constructor, unlike the other two views, which need
   * the Context.
   */
  private TrainDownLoadFragment injectTrainDownLoadFragment(TrainDownLoadFragment instance) {
    TrainDownLoadFragment_MembersInjector.injectMDownLoadView(
        instance, new TrainDownLoadView2());
    TrainDownLoadFragment_MembersInjector.injectMDownloadCenterPresenter(
        instance, getDownloadCenterPresenterImpl());
    TrainDownLoadFragment_MembersInjector.injectMDownLoadFilePresenter(
        instance, new DownLoadFilePresenterImpl());
    return instance;
  }

  /**
   * A single presenter that takes both the Activity and the HTTP manager.
   */
  private LogisticStatusFragment injectLogisticStatusFragment(LogisticStatusFragment instance) {
    LogisticStatusFragment_MembersInjector.injectMLogisticStatusPresenter(
        instance, getLogisticStatusPresenterImpl());
    return instance;
  }

  /**
   * The field is named mPerManager, but it receives the same shared PermissionManager as the other
   * targets.
   */
  private TrainPlanFragment injectTrainPlanFragment(TrainPlanFragment instance) {
    TrainPlanFragment_MembersInjector.injectMPerManager(
        instance, providePermissionManagerProvider.get());
    TrainPlanFragment_MembersInjector.injectMTrainPlanPresenter(
        instance, getTrainPlanPresenterImpl());
    return instance;
  }

  private RecruitListFragment injectRecruitListFragment(RecruitListFragment instance) {
    RecruitListFragment_MembersInjector.injectMRecruitListPresenter(
        instance, getRecruitListPresenterImpl());
    return instance;
  }

  /**
   * Collects the two required inputs. Because build checks them, a missing one fails with
   * IllegalStateException at build time rather than during injection.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the app component, so when both are missing the message names
     * FragmentModule. getCanonicalName supplies the fully qualified class name.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes this Builder once. initialize copies its fields, so later setter calls on the same
      // Builder do not affect the component already built.
      return new DaggerFragmentComponent(this);
    }

    /**
     * Rejects null at once via checkNotNull, which throws a NullPointerException. Calling it twice
     * keeps the last module.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Same rule for the AppComponent: null throws immediately, and a later call replaces an
     * earlier value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
