/*
 * Requests remote config entries through Api on an io thread and hands the response to the View on
 * the Android main thread. On success the whole result goes to OnSwitch. On failure only the
 * message is shown and the view is not called, so stored settings stay as they were. The lifecycle
 * hooks do nothing.
 */
package com.zalreren.caipugonglue.ui.activity.Presenter;

import com.zalreren.caipugonglue.api.Api;
import com.zalreren.caipugonglue.base.BaseResult;
import com.zalreren.caipugonglue.base.Config;
import com.zalreren.caipugonglue.retrofit.BaseCallback;
import com.zalreren.caipugonglue.ui.activity.contacts.LauncherContacts;
import com.zalreren.caipugonglue.utils.MyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class LauncherPresenter implements LauncherContacts.Presenter {
    private LauncherContacts.View view;
    private Api api;

    @Inject
    public LauncherPresenter(Api api, LauncherContacts.View view) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void Switch() {
        // Observing on the main thread lets OnSwitch touch UI and app state without switching
        // threads itself.
        api.config().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCallback<BaseResult<List<Config>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<Config>> listBaseResult) {
                        // The result is passed unfiltered, and the view checks the code itself.
                        view.OnSwitch(listBaseResult);
                    }

                    @Override
                    public void onFailure(String msg) {
                        MyUtils.show(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
