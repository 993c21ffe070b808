/*
 * Defines a Realm record whose only field, id, has no accessors.
 */
package com.tk.browser.bitbrowser.database;

import io.realm.RealmObject;

public class Settings2 extends RealmObject {

    private int id;
}
