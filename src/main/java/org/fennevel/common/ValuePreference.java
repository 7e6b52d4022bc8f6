/*
 * A Preference subclass with a type parameter that adds no behavior; both constructors pass
 * straight through to Preference.
 */
package org.fennevel.common;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

public class ValuePreference <X> extends Preference {

	public ValuePreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ValuePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
