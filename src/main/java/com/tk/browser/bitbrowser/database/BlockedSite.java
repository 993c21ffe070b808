/*
 * Realm-stored record of a site on which content was blocked, with a title, an id and a block
 * count that RealmDatabase.saveBlockedSite adds to on each save.
 */
package com.tk.browser.bitbrowser.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BlockedSite extends RealmObject {
	/**
	 * As primary key the URL decides whether copyToRealmOrUpdate replaces an existing row or adds
	 * a new one.
	 */
	@PrimaryKey
	private String siteURL;
	private String title;
	private int id;
	int countBlocked;
	
	public BlockedSite() {
		super();
	}
	
	public String getSiteURL() {
		return siteURL;
	}

	public void setSiteURL(String siteURL) {
		this.siteURL = siteURL;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCountBlocked() {
		return countBlocked;
	}

	public void setCountBlocked(int countBlocked) {
		this.countBlocked = countBlocked;
	}

	
	
}
