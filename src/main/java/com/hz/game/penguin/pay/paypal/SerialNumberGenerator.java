/*
 * Turns the IMEI and SD card serial into a short hex device code, then hashes that code with MD5
 * into a serial; the serial depends on the item number alone.
 */
package com.hz.game.penguin.pay.paypal;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SerialNumberGenerator {
	/**
	 * Names this device in the PayPal item description, from its IMEI and its SD card's volume id.
	 */
	public static String getItemNumber(Context context) {
		String device = AndroidUtil.getIMEI(context) + ":"
				+ AndroidUtil.getSdcardSerialNumber();
		// There is no zero padding: a hash of -1 gives FFFFFFFF, and a small positive hash gives
		// fewer digits.
		return Integer.toHexString(device.hashCode()).toUpperCase();
	}

	/**
	 * The serial that makes this device ad-free, derived from its item number.
	 */
	public static String getSN(Context context) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					("penguin:" + getItemNumber(context)).getBytes());
			StringBuilder sn = new StringBuilder();
			for (int i = 0; i < 5; i++) {
				// Keeps only the first five digest bytes, two upper-case hex digits each, for a
				// 10-character serial; a byte of -1 prints as FF.
				sn.append(String.format("%02X", digest[i]));
			}
			return sn.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
