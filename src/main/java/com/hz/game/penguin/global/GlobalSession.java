/*
 * Performs one-time app setup from the first activity that calls init, registering error handling
 * and the custom font. getAndSet makes every later call a no-op, even from other activities.
 */
package com.hz.game.penguin.global;

import android.app.Activity;

import com.hz.game.util.CustomizeFontMgr;
import com.hz.game.util.ErrorHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public class GlobalSession {
    private static AtomicBoolean _isInit = new AtomicBoolean(false);
    
    public synchronized static void init(Activity context) {
        if (!_isInit.getAndSet(true)) {
            ErrorHandler.register(context);
            CustomizeFontMgr.init(context, "fonts/ARCENA.ttf");
            
        }
    }
    
    public static boolean isFullVersion(){
    	return Constants.ISFULLVERSION;
    }
}
