/*
 * Shows the about screen by loading the bundled about.html asset into a CommonWebView, with the
 * app's version name appended after a '#'. Menu selections and home clicks go to the injected
 * MenuActionHandler, and the globe button opens the website URL supplied by AddonInfo. The options
 * menu comes from the resource variant named without an about entry.
 */
package org.fennevel.common.act;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.inject.Inject;

import org.fennevel.common.view.CommonWebView;

import roboguice.activity.RoboActivity;

import unnamed.AddonInfo;
import unnamed.AppUtils;
import unnamed.LayoutIds;
import unnamed.MenuActionHandler;
import unnamed.MenuIds;
import unnamed.ViewIds;

public class About extends RoboActivity {
	
	@Inject
	private MenuActionHandler optionsHelper;
	@Inject
	private AddonInfo addonInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.about);

		CommonWebView webView = (CommonWebView) findViewById(ViewIds.web_view);
		// The version goes into the URL fragment, which is not part of the asset path, so the same
		// about.html file loads whatever the version is.
		webView.loadUrl("file:///android_asset/about.html#" + 
				AppUtils.getVersionName(this, About.class));
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		return optionsHelper.onMenuItemSelected(this, item);
	}	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = new MenuInflater(getApplication());
		inflater.inflate(MenuIds.addon_menu_no_about, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	/** Provides on-click-listener for home menu item for use with declarative view XML attributes */
	public void onHomeClick(View unusedView) {
		optionsHelper.onHomeClick(this);
	}
	
	/** Provides on-click-listener for globe menu item for use with declarative view XML attributes */
	public void onGlobeClick(View unusedView) {
		AppUtils.openWebPage(this, addonInfo.getWebsiteUrl());
	}
}
