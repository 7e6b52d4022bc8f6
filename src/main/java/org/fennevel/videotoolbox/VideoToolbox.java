package org.fennevel.videotoolbox;

import java.util.List;

import com.google.inject.Module;

import org.acra.ACRA;
import org.fennevel.videotoolbox.app.AddonGuiceModule;
import org.fennevel.videotoolbox.app.FullVersionGuiceModule;

import roboguice.application.RoboApplication;

/**
 * The RoboGuice application of the video toolbox: crash reports through ACRA and the Guice modules
 * the app injects from. Subclasses add their own modules in addModules.
 */
public class VideoToolbox extends RoboApplication {

	@Override
	public void onCreate() {
		// ACRA reads the @ReportsCrashes annotation of the running subclass; set up before
		// anything else can crash.
		ACRA.init(this);
		super.onCreate();
	}

	@Override
	protected void addApplicationModules(List<Module> modules) {
		addModules(modules);
	}

	protected void addModules(List<Module> modules) {
		modules.add(new FullVersionGuiceModule());
		modules.add(new AddonGuiceModule());
	}
}
