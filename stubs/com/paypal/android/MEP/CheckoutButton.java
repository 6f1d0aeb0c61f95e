// Stand-in for the PayPal library's checkout button.
package com.paypal.android.MEP;

import android.content.Context;
import android.widget.Button;

public class CheckoutButton extends Button {
	public CheckoutButton(Context context) {
		super(context);
		setText("PayPal");
	}
}
