/*
 * Decides whether ads are turned off by comparing the serial number stored in default preferences
 * with one freshly produced by SerialNumberGenerator. The result is cached in static flags:
 * isAdFree computes it once, and refresh clears the checked flag so the next call recomputes it.
 * setAdFree marks the app ad-free and stores the generated number, so later checks compare equal.
 */
package com.hz.game.penguin.pay.paypal;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.hz.game.penguin.R;

public class AdFree {
    
    
    public static final String SERIAL_NUMBER= "serial_number";
    private static boolean _isChecked = false;
    private static boolean _isAdFree = false;
    
    public static boolean isAdFree(Context activity) {
        if (!_isChecked) {
            checkAdFree(activity);
        }
        return _isAdFree;
    }
    
    public static synchronized void refresh(){
        _isChecked = false;
    }
    
    private static synchronized void checkAdFree(Context activity) {
        _isChecked = true;
        String sn = getSN(activity);
        // With no stored number the flag keeps its prior value, which is false on first run; a
        // mismatch shows a toast and turns ads back on.
        if (sn != null && sn.length() != 0) {
            String realSN = SerialNumberGenerator.getSN(activity);
            if(realSN.equals(sn)){
                _isAdFree  = true;
            }else{
                Toast.makeText(activity, R.string.wrong_sn, Toast.LENGTH_LONG).show();
                _isAdFree  = false;
            }
        }
    }

    public static String setAdFree(Context context) {
        _isChecked = true;
        _isAdFree = true;
        String sn = SerialNumberGenerator.getSN(context);
        saveSN(context, sn);
        return sn;
    }
    
    public static String getSN(Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String sn = prefs.getString(SERIAL_NUMBER, null);
        return sn;
    }
    
    private static void saveSN(Context context, String sn){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(SERIAL_NUMBER, sn);
        editor.commit();
    }
}
