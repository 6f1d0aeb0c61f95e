/*
 * Reads and writes two settings in the app's default shared preferences: whether sound effects are
 * on (default true) and the all-time record (default WORST_RECORD, 0). Each accessor first calls
 * ensureInit, which caches the preferences on the first call from any context and reuses them
 * after that.
 */
package com.hz.game.penguin.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class CCPrefs {
    private static SharedPreferences _preferences;
    
    private static final String SOUND_EFFECT_ENABLED = "sound_enabled";
    private static final String ALLTIME_RECORD = "alltime_record";
    
    public static final long WORST_RECORD = 0l;
    
    private static void ensureInit(Context context) {
        if(_preferences == null) {
            _preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }
    
    public static boolean isSoundEnabled(Context context) {
        ensureInit(context);
        return _preferences.getBoolean(SOUND_EFFECT_ENABLED, true);
    }
    
    public static void enableSound(Context context, boolean enabled) {
        ensureInit(context);
        SharedPreferences.Editor editor = _preferences.edit();
        editor.putBoolean(SOUND_EFFECT_ENABLED, enabled);
        // commit writes synchronously, so the value is stored before this method returns.
        editor.commit();
    }
    
    public static long getAllTimeHistory(Context context) {
        ensureInit(context);
        return _preferences.getLong(ALLTIME_RECORD, WORST_RECORD);
    }
    
    public static void setAllTimeHistory(Context context, long record) {
        ensureInit(context);
        SharedPreferences.Editor editor = _preferences.edit();
        editor.putLong(ALLTIME_RECORD, record);
        // The stored value is always replaced; comparing it against the previous record is left to
        // the caller.
        editor.commit();
    }
}
