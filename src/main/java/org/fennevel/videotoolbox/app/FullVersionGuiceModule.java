/*
 * Guice module that binds the full version's services to their implementations and supplies a
 * named constant for the app's internal data directory.
 */
package org.fennevel.videotoolbox.app;

import com.google.inject.AbstractModule;
import com.google.inject.Scopes;
import com.google.inject.name.Names;

import unnamed.DashboardProvider;
import unnamed.DashboardProviderImpl;
import unnamed.VideoEditorService;
import unnamed.VideoEditorServiceImpl;
import unnamed.VideoStore;
import unnamed.VideoStoreImpl;
import unnamed.VideoToolsService;
import unnamed.VideoToolsServiceImpl;

public class FullVersionGuiceModule extends AbstractModule {

	@Override
	public void configure() {
		bind(VideoEditorService.class).to(VideoEditorServiceImpl.class).in(Scopes.SINGLETON);
		bind(VideoToolsService.class).to(VideoToolsServiceImpl.class).in(Scopes.SINGLETON);
		bind(VideoStore.class).to(VideoStoreImpl.class).in(Scopes.SINGLETON);
		// No scope is given, so each injection gets a new DashboardProviderImpl, unlike the three
		// singletons above.
		bind(DashboardProvider.class).to(DashboardProviderImpl.class);

		// Injected wherever a String is annotated @Named("internal_directory").
		bindConstant().annotatedWith(Names.named("internal_directory"))
				.to("/data/data/org.fennevel.videotoolbox.app/");
	}
}
