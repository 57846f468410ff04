/*
 * Dagger component at activity scope that takes AppComponent as a dependency and LauncherModule
 * for the View.
 */
package com.zalreren.caipugonglue.ui.activity.component;

import com.zalreren.caipugonglue.retrofit.AppComponent;
import com.zalreren.caipugonglue.scope.ActivityScope;
import com.zalreren.caipugonglue.ui.activity.Module.LauncherModule;
import com.zalreren.caipugonglue.ui.activity.view.LauncherActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LauncherModule.class)
public interface LauncherComponent {
    void inject(LauncherActivity activity);
}
