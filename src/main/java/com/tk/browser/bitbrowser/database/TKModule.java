/*
 * Realm module covering all model classes; RealmDatabase.init registers it in the configuration.
 */
package com.tk.browser.bitbrowser.database;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class TKModule {
}
