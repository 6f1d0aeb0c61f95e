/*
 * Supplies PayPal payment settings; IS_ENV_LIVE, here true, makes getRecipient and getAppId return
 * the live values instead of the test ones.
 */
package com.hz.game.penguin.pay.paypal;

public class PaypalConstants{
    public static final String RECIPIENT = "merchant@pay.example";
    private static final String TEST_RECIPIENT = "test_merchant@pay.example";
    public static final String APP_ID = "YOUR_PAYPAL_APP_ID";
    private static final String TEST_APP_ID = "YOUR_PAYPAL_TEST_APP_ID";
    public static final String BILL_AMOUNT = "0.99";
    public static final String MERCHANT_NAME = "Example Games";
    public static final String CURRENCY = "USD";
    public static final boolean IS_ENV_LIVE = true;
    
    public static String getRecipient(){
        return IS_ENV_LIVE?RECIPIENT:TEST_RECIPIENT;
    }
    
    public static String getAppId(){
        return IS_ENV_LIVE?APP_ID:TEST_APP_ID;
    }
    
    public static int getEnv(){
        // Always returns 1, which PayActivity passes to PayPal.initWithAppID as the environment.
        return 1;
    }
}
