package org.fennevel.videotoolbox.app;

import com.google.inject.AbstractModule;

import unnamed.ActionProvider;
import unnamed.AddonInfo;

/**
 * Binds what the common add-on screens (About, AddonSettings, AddonDashboard, AddonStartingMessage)
 * inject to this program's own screens and actions.
 */
public class AddonGuiceModule extends AbstractModule {

	@Override
	public void configure() {
		bind(AddonInfo.class).to(FullVersionAddonInfo.class);
		bind(ActionProvider.class).to(FullVersionActionProvider.class);
	}
}
