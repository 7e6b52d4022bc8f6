/*
 * Main screen that shows the actions from the injected ActionProvider as a grid and performs the
 * tapped entry with this activity. A ProLicenseGuard is started in onCreate with a lifecycle
 * handler from createDashboardHelper, then stopped in onDestroy before AddonRegistry releases this
 * activity. Option menu selections and the about button are passed to MenuActionHandler.
 */
package org.fennevel.common.act;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.inject.Inject;

import roboguice.activity.RoboActivity;

import unnamed.ActionEntry;
import unnamed.ActionProvider;
import unnamed.ActivityLifecycleHandler;
import unnamed.AddonRegistry;
import unnamed.DashboardAdapter;
import unnamed.LayoutIds;
import unnamed.LicenseHost;
import unnamed.MenuActionHandler;
import unnamed.MenuIds;
import unnamed.ProLicenseGuard;
import unnamed.ViewIds;

public class AddonDashboard extends RoboActivity implements AdapterView.OnItemClickListener, LicenseHost {

	@Inject
	MenuActionHandler optionsHelper;
	@Inject
	ActionProvider actionProvider;
	private ActionEntry actions[];
	private ProLicenseGuard addonManager;

	/**
	 * Subclasses can override this to give the license guard a different lifecycle handler, since
	 * onCreate takes it from here.
	 */
	protected ActivityLifecycleHandler createDashboardHelper() {
		return new ActivityLifecycleHandler(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.dashboard);
		((TextView) findViewById(ViewIds.title_text)).setText(getTitle());

		addonManager = new ProLicenseGuard();
        addonManager.start(this, createDashboardHelper());

		// Actions are fetched once per creation and handed to the adapter, so the grid shows the
		// list as it was when the activity was created.
		actions = actionProvider.getActions(this);
		DashboardAdapter adapter = new DashboardAdapter(this, this, actions);
		adapter.setNotifyOnChange(false);

		GridView grid = (GridView) findViewById(ViewIds.grid);
		// A layout without the grid view fails here with a resource error rather than a
		// NullPointerException when the listener is set.
		if (grid == null) {
			throw new Resources.NotFoundException();
		}

		grid.setOnItemClickListener(this);
		grid.setAdapter(adapter);
	}
	
	@Override
	protected void onDestroy() {
		// Teardown runs in the reverse order of onCreate: the guard is stopped and the registry
		// released before the framework's own destroy.
		this.addonManager.stop();
		AddonRegistry.release(this);
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The entry is taken from the adapter at the clicked position, so it is the same
		// ActionEntry object the adapter was given.
		ActionEntry action = (ActionEntry) parent.getItemAtPosition(position);
		action.perform(this);
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		return optionsHelper.onMenuItemSelected(this, item);
	}	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = new MenuInflater(getApplication());
		inflater.inflate(MenuIds.addon_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/** Provides on-click-listener for about menu item for use with declarative view XML attributes */
	public void onAboutClick(View unusedView) {
		optionsHelper.onAboutClick(this);
	}
}
