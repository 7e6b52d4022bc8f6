/*
 * Guice module that binds LicenseService to LicenseServiceImpl as a singleton, so every injection
 * point shares one instance.
 */
package com.android.vending.licenzing;

import com.google.inject.AbstractModule;
import com.google.inject.Scopes;

import unnamed.LicenseService;
import unnamed.LicenseServiceImpl;

public class LicensingGuiceModule extends AbstractModule {

	@Override
	public void configure() {
		bind(LicenseService.class).to(LicenseServiceImpl.class).in(Scopes.SINGLETON);
	}
}
