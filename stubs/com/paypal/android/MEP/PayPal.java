// Stand-in for the PayPal library (billing, not served by any registry). No payment service is
// reached: PayPalActivity always answers unpaid.
package com.paypal.android.MEP;

import android.content.Context;

public class PayPal {
	private static PayPal _instance;

	public static PayPal getInstance() {
		return _instance;
	}

	/**
	 * appId and env are ignored; PayPal's library initialises with them.
	 */
	public static PayPal initWithAppID(Context context, String appId, int env) {
		_instance = new PayPal();
		return _instance;
	}

	public void setLang(String lang) {
	}

	public void setShippingEnabled(boolean enabled) {
	}

	public CheckoutButton getPaymentButton(int buttonType, Context context, int textType) {
		return new CheckoutButton(context);
	}
}
