// Stand-in for the PayPal library: a payment, carried to PayPalActivity in its Intent.
package com.paypal.android.MEP;

import java.io.Serializable;

public class PayPalPayment implements Serializable {
	private static final long serialVersionUID = 1L;

	private String _amount;
	private String _currency;
	private String _recipient;
	private String _merchantName;
	private String _itemDescription;

	public void setAmount(String amount) {
		_amount = amount;
	}

	public void setCurrency(String currency) {
		_currency = currency;
	}

	public void setRecipient(String recipient) {
		_recipient = recipient;
	}

	public void setMerchantName(String merchantName) {
		_merchantName = merchantName;
	}

	public void setItemDescription(String itemDescription) {
		_itemDescription = itemDescription;
	}
}
