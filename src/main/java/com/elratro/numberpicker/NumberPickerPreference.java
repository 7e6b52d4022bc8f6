/*
 * Dialog preference that edits a stored int with a NumberPicker. The constructor reads the range
 * and default from XML attributes, onBindDialogView loads the stored value into the picker, and
 * onDialogClosed writes the picker's value back through the change listener.
 */
package com.elratro.numberpicker;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;

import unnamed.IdResources;
import unnamed.LayoutResources;
import unnamed.StyleableResources;

public class NumberPickerPreference extends DialogPreference {

	private NumberPicker numberPicker;
	private int minValue;
	private int maxValue;
	private int defaultValue;

	public NumberPickerPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// With null attrs the bounds and default stay 0 and no dialog layout is set.
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, StyleableResources.numberpicker);
			// Indexes 0 to 2 follow the styleable's attribute order; missing attributes fall back
			// to 0, 200 and 0.
			minValue = a.getInteger(0, 0);
			maxValue = a.getInteger(1, 200);
			defaultValue = a.getInteger(2, 0);
			a.recycle();
			setDialogLayoutResource(LayoutResources.pref_number_picker);
		}
	}

	public NumberPickerPreference(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.dialogPreferenceStyle);
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		numberPicker = (NumberPicker) view.findViewById(IdResources.pref_num_picker);
		numberPicker.setRange(minValue, maxValue);
		int value = getPersistedValue();
		numberPicker.setCurrent(value);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);

		// When the user selects "OK", remember the value
		int oldValue = getPersistedValue();
		int newValue = numberPicker.getCurrent();
		// Example: stored 5 and picker 5 on OK skips the write; picker 7 on OK persists 7 only if
		// the listener returns true.
		if (positiveResult && newValue != oldValue) {
			if (callChangeListener(newValue)) {
				persistValue(newValue);
			}
		}
	}

	private boolean persistValue(int value) {
		return persistInt(value);
	}

	private int getPersistedValue() {
		SharedPreferences prefs = getSharedPreferences();
		// Falls back to defaultValue when nothing is stored under the key yet.
		return prefs.getInt(getKey(), defaultValue);
	}
}
