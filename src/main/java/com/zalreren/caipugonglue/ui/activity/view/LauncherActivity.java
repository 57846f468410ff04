/*
 * Splash screen that injects its presenter, shows a splash ad in the container with a countdown,
 * and moves to MainActivity when the ad utility signals it. Meanwhile it asks the presenter for
 * remote config. When the config comes back with code 200, it resets the watched-video count on
 * first launch and stores the required count, which MainActivity later reads through ConfigUtils.
 */
package com.zalreren.caipugonglue.ui.activity.view;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalreren.caipugonglue.MyApplication;
import com.zalreren.caipugonglue.R;
import com.zalreren.caipugonglue.ad.XDreamAdUtil;
import com.zalreren.caipugonglue.base.BaseActivity;
import com.zalreren.caipugonglue.base.BaseResult;
import com.zalreren.caipugonglue.base.Config;
import com.zalreren.caipugonglue.ui.activity.Module.LauncherModule;
import com.zalreren.caipugonglue.ui.activity.Presenter.LauncherPresenter;
import com.zalreren.caipugonglue.ui.activity.component.DaggerLauncherComponent;
import com.zalreren.caipugonglue.ui.activity.contacts.LauncherContacts;
import com.zalreren.caipugonglue.utils.AdCountTimerUtils;
import com.zalreren.caipugonglue.utils.ConfigUtils;

import java.util.List;

import javax.inject.Inject;

public class LauncherActivity extends BaseActivity implements LauncherContacts.View {

    @Inject
    LauncherPresenter presenter;


    /**
     * init uses both bound views, so binding must already have happened when init runs.
     */
    @BindView(R.id.splash_container)
    FrameLayout framelayout;

    @BindView(R.id.time)
    TextView time;

    XDreamAdUtil xDreamAdUtil;

    @Override
    protected void init() {
        // Injection must finish before presenter.Switch() at the end of this method, or presenter
        // is still null.
        DaggerLauncherComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .launcherModule(new LauncherModule(this))
                .build().inject(this);

        xDreamAdUtil = new XDreamAdUtil(this);

        xDreamAdUtil.loadSplashAd(framelayout, true, 5000);

        // A new timer is created on every call, so a repeated callback starts another countdown on
        // the same label.
        xDreamAdUtil.setOnTimeCallback(() -> {
            AdCountTimerUtils adCountTimerUtils = new AdCountTimerUtils(time, 5 * 1000, 1000);
            adCountTimerUtils.start();
        });

        xDreamAdUtil.setOnToNext(() -> {
            startActivity(new Intent(this, MainActivity.class));
            // Passing 0 and 0 turns off the transition animation, and finish removes the splash
            // from the back stack so Back from MainActivity does not return here.
            overridePendingTransition(0, 0);
            finish();
        });

        presenter.Switch();
    }

    @Override
    protected int getLayouId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void OnSwitch(BaseResult<List<Config>> listBaseResult) {
        // Any other code leaves the stored settings untouched.
        if (listBaseResult.getCode() == 200) {
            if (ConfigUtils.getInstance().is_first()){
                ConfigUtils.getInstance().setAmount(0);
                ConfigUtils.getInstance().set_first();
            }
            // Config entry 112 holds the number of videos required to unlock
            for (Config config : listBaseResult.getBody()) {
                if (config.getId() == 112) {
                    // If no entry has that id, the stored control keeps its old value. A value
                    // that is not an integer string makes parseInt throw NumberFormatException.
                    ConfigUtils.getInstance().setControl(Integer.parseInt(config.getValue().toString()));
                    break;
                }
            }
        }
    }
}
