/*
 * Shows the options screen and keeps the serial-number entry's summary equal to its value. The
 * summary comes from AdFree.getSN at start and from each new value as it is entered. Every change
 * also calls AdFree.refresh, and returning true lets the preference save the new value.
 */
package com.hz.game.penguin;

import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.hz.game.penguin.pay.paypal.AdFree;

public class OptionActivity extends PreferenceActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.layout.options);

		EditTextPreference serialNumberEditText;

		serialNumberEditText = (EditTextPreference) findPreference("serial_number");
		setSerialNumberSummary(AdFree.getSN(this));
		serialNumberEditText
				.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

					@Override
					public boolean onPreferenceChange(Preference preference,
							Object newValue) {
						setSerialNumberSummary(String.valueOf(newValue));
						AdFree.refresh();
						return true;
					}

				});
	}

	private void setSerialNumberSummary(String value) {
		EditTextPreference serialNumberEditText = (EditTextPreference) findPreference("serial_number");
		serialNumberEditText.setSummary(value);
	}

}
