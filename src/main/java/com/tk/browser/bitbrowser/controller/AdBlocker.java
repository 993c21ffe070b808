/*
 * Decides whether a URL points at a blocked host, and keeps a whitelist of domains that is stored
 * both in memory and in the Realm database. The blocked hosts come from a config file and are held
 * as a lowercase set. The whitelist is a list of WhiteDomain rows. getInstance builds one shared
 * instance on its first call, loading both collections before returning it. isAd reduces a URL to
 * its host and looks it up in the set. The whitelist methods change the database and the in-memory
 * list together.
 */
package com.tk.browser.bitbrowser.controller;

import android.content.Context;

import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.database.WhiteDomain;
import com.tk.browser.bitbrowser.util.FileUtils;
import com.tk.browser.bitbrowser.util.IoUtils;
import com.tk.browser.bitbrowser.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class AdBlocker{
	
	private static AdBlocker instance;
	private Context context;
	private Set<String> hosts;
    private List<WhiteDomain> sites;
	private Locale locale;
	
	public AdBlocker(){
		this.hosts = new HashSet<String>();
		this.sites = new ArrayList<WhiteDomain>();
		this.locale = Locale.getDefault();
		
	}
	
	/**
	 * Only the context from the first call is kept, and later calls return the same instance
	 * whatever they pass. A fresh instance always has an empty host set, so the file is always
	 * read at creation.
	 */
	public static AdBlocker getInstance(Context context){
		
		if (instance == null) {
			instance = new AdBlocker();
			instance.context = context;
			if(instance.hosts.isEmpty())
				instance.loadHosts();
			instance.reloadSites();
		}
		
		return instance;
	}
	
	private synchronized void reloadSites() {
		this.sites.clear();
		this.sites.addAll(RealmDatabase.getInstance().getAllWhiteDomains());
	}
	
	private String extractHost(String url) throws URISyntaxException {
		url = url.toLowerCase(locale);
		int hostIndex = 8;
		int slashIndex = url.indexOf('/', hostIndex);
		if (slashIndex != -1)
			url = url.substring(0, slashIndex);
		URI uri = new URI(url);
		String host = uri.getHost();
		if (host != null) {
			if (host.startsWith("www."))
				host = host.substring(4);

			url = host;
		}

		return url;
	}
	
	/**
	 * Each line of the file is taken as one host. A null path returns at once and leaves the
	 * current set alone. Because the set is cleared before reading, a read error part-way through
	 * leaves only the hosts read so far.
	 */
	public void loadHosts(){
		Logger.logDebug("Ads block", "reloadHost");
		String hostsFile = FileUtils.getConfigFile("data/hosts.txt.zip");
		BufferedReader reader = null;
		File external = null;
		if(hostsFile == null)
			return;

		external = new File(hostsFile);

		hosts.clear();
		
			try {
				reader = new BufferedReader(new InputStreamReader(
						new FileInputStream(external), "utf-8"));
				String line = null;
				while ((line = reader.readLine()) != null) {
					hosts.add(line.toLowerCase(locale));
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				IoUtils.closeQuietly(reader);
			}
		

	}
	
	/**
	 * A saved entry matches any host that contains it as a substring, so "ex.com" whitelists both
	 * "a.ex.com" and "ex.com".
	 */
	public boolean isListed(String host){
		
		boolean isListed = false;
		
		for(int i = 0; i < sites.size(); i++){
			
			if(host.contains(sites.get(i).getSiteURL())){
				isListed = true;
				break;
			}	
		}
		
		return isListed;
		
	}
	public synchronized void clearSites(){
	
		RealmDatabase.getInstance().removeAllWhiteDomains();
		sites.clear();
	}
	public boolean isAd(String url){
		
		String host;
		try {
			host = extractHost(url);
		} catch (URISyntaxException e) {
			return false;
		}
		
		if(hosts.contains(host.toLowerCase(locale))){
			
			Logger.logDebug("AdBlock", "isAd::"+url);
			return true;
		
		}
		
		return false;
	}
	
	/**
	 * The database and the list each receive their own WhiteDomain object built from the same
	 * string.
	 */
	public synchronized void addSite(String site) {
        RealmDatabase.getInstance().saveWhiteDomain(new WhiteDomain(site));
		this.sites.add(new WhiteDomain(site));
	}

    /**
     * Only the first list entry whose URL equals the site exactly is removed.
     */
    public synchronized void removeSite(String site) {
    	RealmDatabase.getInstance().removeWhiteDomain(site);
        // The list holds WhiteDomain rows, so the row is found by its URL.
        for (int i = 0; i < sites.size(); i++) {
            if (sites.get(i).getSiteURL().equals(site)) {
                sites.remove(i);
                break;
            }
        }
    }
	
}
