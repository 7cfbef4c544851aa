/*
 * Splash screen that goes full screen, shows R.layout.start and begins loading an interstitial ad
 * as soon as it is created. A three-second countdown then launches MainActivity. The interstitial
 * is shown immediately if it loaded during the countdown; otherwise a listener attached at that
 * moment shows it once it loads.
 */
package com.fenletix.welppeper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Start extends Activity {

  private InterstitialAd interstitial;
  private AdRequest adRequest ;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
	  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			  WindowManager.LayoutParams.FLAG_FULLSCREEN); 
      setContentView(R.layout.start);
     
      interstitial = new InterstitialAd(this);
      interstitial.setAdUnitId(getResources().getString(R.string.inter_ad_unit_id));
      adRequest = new AdRequest.Builder().build();
      interstitial.loadAd(adRequest);     
      
      // Times are in milliseconds: onFinish runs once after about 3000 ms, and the 1000 ms ticks
      // do nothing.
      new CountDownTimer(3000, 1000) {

  		public void onTick(long millisUntilFinished) {
  		}

  		public void onFinish() {
	    // The listener is attached only when the timer ends, for a load completing after that;
	    // an ad that loaded during the splash is shown below. MainActivity starts either way.
	    interstitial.setAdListener(new AdListener() {
				
	        @Override
			public void onAdLoaded() {
			   interstitial.show();
	        }
	     });
           startActivity(new Intent(Start.this,MainActivity.class));
           // isLoaded is checked at this moment only, so a load still in progress falls to the
           // listener set above.
           if (interstitial.isLoaded()) interstitial.show();
   	    }
      }.start();
  
  }
}
