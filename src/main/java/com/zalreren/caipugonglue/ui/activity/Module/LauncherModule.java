package com.zalreren.caipugonglue.ui.activity.Module;

import com.zalreren.caipugonglue.ui.activity.contacts.LauncherContacts;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the launcher view held since construction to the Dagger graph.
 */
@Module
public class LauncherModule {
    private LauncherContacts.View View;

    public LauncherModule(LauncherContacts.View view) {
        View = view;
    }

    @Provides
    LauncherContacts.View provideLauncherView() {
        return View;
    }

}
