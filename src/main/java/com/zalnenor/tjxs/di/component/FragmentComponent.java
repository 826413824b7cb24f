/*
 * Declares the Dagger component that injects @Inject members of fragments and of one activity
 * class. It draws on FragmentModule bindings plus AppComponent's exposed HttpManager and TjxsApp.
 * Bindings marked @FragmentScope are cached once per component instance, and each inject overload
 * is selected by the argument's static type.
 */
package com.zalnenor.tjxs.di.component;

import android.app.Activity;

import com.zalnenor.tjxs.biz.homepage.HomePageFragment;
import com.zalnenor.tjxs.biz.main.SlideFilterFragment;
import com.zalnenor.tjxs.biz.mine.MineFragment;
import com.zalnenor.tjxs.biz.mine.recruit.RecruitListFragment;
import com.zalnenor.tjxs.biz.mine.redpacket.TicketFragment;
import com.zalnenor.tjxs.biz.mine.setting.CertificateFragment;
import com.zalnenor.tjxs.biz.mine.setting.EducationChosenActivity;
import com.zalnenor.tjxs.biz.mine.setting.ProDialogFragment;
import com.zalnenor.tjxs.biz.order.OrderFragment;
import com.zalnenor.tjxs.biz.order.repair.DeviceFragment;
import com.zalnenor.tjxs.biz.parts.PartFragment;
import com.zalnenor.tjxs.biz.parts2.LogisticStatusFragment;
import com.zalnenor.tjxs.biz.parts2.PartChooseThirdFragment;
import com.zalnenor.tjxs.biz.parts2.PartFilterFragment;
import com.zalnenor.tjxs.biz.train.TrainDownLoadFragment;
import com.zalnenor.tjxs.biz.train.TrainExamFragment;
import com.zalnenor.tjxs.biz.train.TrainMaterialFragment;
import com.zalnenor.tjxs.biz.train.TrainPlanFragment;
import com.zalnenor.tjxs.biz.train.VerifyExamFragment;
import com.zalnenor.tjxs.biz.train.lastversion.TrainFragment;
import com.zalnenor.tjxs.di.FragmentScope;
import com.zalnenor.tjxs.di.module.FragmentModule;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    /**
     * Activity has no source in AppComponent, so FragmentModule must bind it for this provision
     * method to compile.
     */
    Activity activity();

    void inject(HomePageFragment homePageFragment);

    void inject(SlideFilterFragment slideFilterFragment);

    void inject(MineFragment mineFragment);

    void inject(RecruitListFragment recruitListFragment);

    void inject(TicketFragment ticketFragment);

    void inject(CertificateFragment certificateFragment);

    void inject(ProDialogFragment proDialogFragment);

    /**
     * Accepting an activity type here is legal because members-injection methods take any class.
     * This overload injects EducationChosenActivity from the fragment graph, independently of its
     * overload in ActivityComponent.
     */
    void inject(EducationChosenActivity educationChosenActivity);

    void inject(DeviceFragment deviceFragment);

    void inject(OrderFragment orderFragment);

    void inject(PartFragment partFragment);

    void inject(LogisticStatusFragment logisticStatusFragment);

    void inject(PartChooseThirdFragment partChooseThirdFragment);

    void inject(PartFilterFragment partFilterFragment);

    void inject(TrainDownLoadFragment trainDownLoadFragment);

    void inject(TrainExamFragment trainExamFragment);

    void inject(TrainMaterialFragment trainMaterialFragment);

    void inject(TrainPlanFragment trainPlanFragment);

    void inject(VerifyExamFragment verifyExamFragment);

    void inject(TrainFragment trainFragment);

}
