/*
 * Holds the View passed in at construction and supplies it to Dagger, so the presenter built for
 * the launcher receives the activity itself.
 */
package com.zalreren.caipugonglue.ui.activity.Module;

import com.zalreren.caipugonglue.ui.activity.contacts.LauncherContacts;

import dagger.Module;
import dagger.Provides;

@Module
public class LauncherModule {
    private LauncherContacts.View view;

    public LauncherModule(LauncherContacts.View view) {
        this.view = view;
    }

    @Provides
    LauncherContacts.View provideLauncherView() {
        return view;
    }

}
