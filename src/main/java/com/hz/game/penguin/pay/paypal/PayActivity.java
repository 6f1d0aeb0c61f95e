/*
 * Runs the paid ad-removal purchase. onCreate shows a description page whose confirm button calls
 * loadReviewPage. That method swaps in the payment layout, shows a spinner and initialises PayPal
 * on a worker thread, which posts back to the main thread to insert the checkout button and
 * dismiss the spinner. Tapping the button launches PayPalActivity. onActivityResult then routes
 * success to AdFree.setAdFree, cancellation to a log line and failure to a toast.
 */
package com.hz.game.penguin.pay.paypal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.hz.game.penguin.R;
import com.paypal.android.MEP.CheckoutButton;
import com.paypal.android.MEP.PayPal;
import com.paypal.android.MEP.PayPalActivity;
import com.paypal.android.MEP.PayPalPayment;

public class PayActivity extends Activity implements View.OnClickListener {

    private CheckoutButton _launchPayPalButton;
    private boolean _launchedPayment = false;
    private ProgressDialog _progressDialog;
    
    /**
     * Created on the main thread during construction, so runnables posted to it run on the UI
     * thread, where views may be touched.
     */
    final Handler mHandler = new Handler();

    // Create runnable for posting
    final Runnable mUpdateResults = new Runnable() {
        public void run() {
            updateResultsInUi();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_description);
        
        findViewById(R.id.pay_confirm).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                loadReviewPage();
            }
        });
        
    }
    
    
    public void loadReviewPage(){
        setContentView(R.layout.pay);
        _progressDialog = new ProgressDialog(this);
        _progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        _progressDialog.setMessage(getString(R.string.load_paypal));
        // Not cancelable, so the page waits until updateResultsInUi dismisses it.
        _progressDialog.setCancelable(false);
        _progressDialog.show();
        startPayPalInit();
    }
    

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // 10001 is the id that initPayPal assigns to the checkout button.
        if (id == 10001) {
            // Blocks a second launch while PayPalActivity is open; onActivityResult clears the
            // flag for every result.
            if (_launchedPayment == false) {
                _launchedPayment = true;
                PayPalPayment newPayment = new PayPalPayment();
                newPayment.setAmount(PaypalConstants.BILL_AMOUNT);
                newPayment.setCurrency(PaypalConstants.CURRENCY);
                newPayment.setRecipient(PaypalConstants.getRecipient());
                newPayment.setMerchantName(getString(R.string.merchant_name));
                // Appends the item number from SerialNumberGenerator, after a space, to the
                // localized description.
                newPayment.setItemDescription(getString(R.string.item_desc) + " " + SerialNumberGenerator.getItemNumber(this));
                
                Intent paypalIntent = new Intent(this, PayPalActivity.class);
                paypalIntent.putExtra("com.paypal.android.PAYPAL_PAYMENT", newPayment);
                // Request code 1 is the only one that onActivityResult handles.
                startActivityForResult(paypalIntent, 1);
            }
        }
        else if (id == R.id.pay_confirm) {
            setContentView(R.layout.pay);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        _launchedPayment = false;
        switch (requestCode) {
            case 1: {
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        String transactionId = data.getStringExtra("com.paypal.android.TRANSACTION_ID");
                        paymentSucceeded(transactionId);
                        break;
                    }
                    case Activity.RESULT_CANCELED: {
                        paymentCanceled();
                        break;
                    }
                    // Result code 2 is treated as a failure and its error extras are read; having
                    // no break, it falls through to the end of the switch, which does nothing
                    // more.
                    case 2: {
                        String errorId = data.getStringExtra("com.paypal.android.ERROR_ID");
                        String errorMessage = data.getStringExtra("com.paypal.android.ERROR_MESSAGE");
                        paymentFailed(errorId, errorMessage);
                    }
                }
            }
        }
        
    }

    public void paymentFailed(String errorId, String errorMessage) {
        // An error id of "-1" shows the generic localized error instead of PayPal's message; any
        // other id, including null, shows errorMessage.
        if("-1".equals(errorId)){
            showMessage(R.string.paypal_error);
        }
        else{
            showMessage(errorMessage);
        }
    }

    public void paymentSucceeded(String transactionId) {
        // Marks the app ad-free and persists the serial number in preferences before the activity
        // closes.
        AdFree.setAdFree(this);
        showMessage(R.string.payment_success);
        this.finish();
    }
    
    private void showMessage(String message){
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
    
    private void showMessage(int messageId){
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
    }

    public void paymentCanceled() {
        System.out.println("payment canceled");
    }
    
    protected void startPayPalInit() {
        Thread t = new Thread() {
            public void run() {
                // Only view-free work happens here; the button is attached later through mHandler.
                initPayPal();
                mHandler.post(mUpdateResults);
            }
        };
        t.start();
    }

    private void updateResultsInUi() {
        LinearLayout btnGroup = (LinearLayout)findViewById(R.id.paypal_btn_panel);
        // _launchPayPalButton was built by initPayPal on the worker thread before this runnable
        // was posted.
        btnGroup.addView(_launchPayPalButton);
        _progressDialog.dismiss();
    }
    
    private void initPayPal() {
        PayPal ppObj = PayPal.getInstance();
        if (ppObj == null) {
            // PayPal keeps a single instance, so initialisation with the app id and environment
            // happens only on first use, and later visits reuse it.
            ppObj = PayPal.initWithAppID(this.getBaseContext(), PaypalConstants.getAppId(), PaypalConstants.getEnv());
        }
        
        ppObj.setLang("en_US");
        ppObj.setShippingEnabled(false);
        _launchPayPalButton = ppObj.getPaymentButton(3, this, 0);
        
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.bottomMargin = 10;
        _launchPayPalButton.setLayoutParams(params);
        // This is the id that onClick matches to start a payment.
        _launchPayPalButton.setId(10001);
        _launchPayPalButton.setOnClickListener(this);
        
    }
}
