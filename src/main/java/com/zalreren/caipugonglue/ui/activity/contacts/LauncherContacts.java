/*
 * Contract between the launcher screen and its presenter: Switch starts the config request and the
 * view receives the answer in OnSwitch.
 */
package com.zalreren.caipugonglue.ui.activity.contacts;

import com.zalreren.caipugonglue.base.BasePresenter;
import com.zalreren.caipugonglue.base.BaseResult;
import com.zalreren.caipugonglue.base.BaseView;
import com.zalreren.caipugonglue.base.Config;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;

public interface LauncherContacts {
    interface View extends BaseView<Presenter, ActivityEvent> {

        /**
         * Receives the full response including its code, not only the list.
         */
        void OnSwitch(BaseResult<List<Config>> listBaseResult);
    }

    interface Presenter extends BasePresenter {
        void Switch();
    }
}
