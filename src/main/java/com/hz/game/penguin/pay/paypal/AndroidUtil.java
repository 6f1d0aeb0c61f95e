/*
 * Reads device identifiers with fallbacks. getIMEI returns the telephony device id, or
 * IMEI_UNKNOWN when that id is null or the lookup throws. getSdcardSerialNumber reads the FAT
 * volume id of /sdcard, or SDCARD_ABSENT_NO (-1) on any failure.
 */
package com.hz.game.penguin.pay.paypal;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class AndroidUtil{
    public static final int SDCARD_ABSENT_NO = -1;
    public static final String IMEI_UNKNOWN = "unknown";
    
    public static String getIMEI(Context ctx){
        String retVal;
        try{
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

            retVal = telephonyManager.getDeviceId();

            if ( retVal == null ){
                retVal = IMEI_UNKNOWN;
            }
        }catch(Exception ex){
            retVal = IMEI_UNKNOWN;
        }
        return retVal;
    }
    
    public static int getSdcardSerialNumber(){
        int sn = getVolumeFatId("/sdcard");
        return sn;
    }
    
    // Reads the FAT volume id through the hidden android.os.FileUtils API
    private static int getVolumeFatId(String path){
        int volumeId = SDCARD_ABSENT_NO;
        try{
            Class c = Class.forName("android.os.FileUtils");
            Method m = c.getMethod("getFatVolumeId", String.class);
            Integer result = (Integer) m.invoke(null, path);
            volumeId = result.intValue();
        }catch(Throwable t){
            t.printStackTrace();
        }
        
        return volumeId;
    }
    
    
   
}
