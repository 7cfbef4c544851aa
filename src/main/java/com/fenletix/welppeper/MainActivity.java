/*
 * Shows one of ten full-screen backgrounds, w1 to w10, chosen by a shared 1-based index that taps
 * on the two image views and horizontal swipes step down or up, clamped at both ends. The set
 * button reads the same index, so the drawable it applies as the system wallpaper is the one last
 * chosen by taps or swipes. A banner ad loads once at creation. A second button and the back-press
 * dialog open a market listing, and the dialog's other choice sends the user to the home screen.
 */
package com.fenletix.welppeper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

public class MainActivity extends Activity implements View.OnTouchListener{

	
	private AdRequest adRequest;
	
	private LinearLayout layout;
	private ImageView imageView1,imageView2;
	
	/**
	 * Start x of the current gesture, written on ACTION_DOWN and compared with x2 on ACTION_UP.
	 */
	private float x1 = 0;
	private float x2 = 0;
	/**
	 * Horizontal travel, in the pixel units of MotionEvent.getX, that a gesture must exceed to
	 * count as a swipe.
	 */
	private static final float MIN_DISTANCE = 20;
	/**
	 * 1-based index into w1..w10 and the only state shared by the taps, the swipes and the set
	 * button; every step down is guarded to keep it at least 1 and every step up to keep it at
	 * most 10, so one of the ten branches below always matches.
	 */
	private int counter = 1;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hiding Title Bar and make Full Screen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		// requestWindowFeature above must run before this call, because Android rejects window
		// features requested once content is set.
		setContentView(R.layout.activity_main);

		// initializing AdView Banner
		AdView adView = findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		layout=findViewById(R.id.bgs);
		
		Button buttonSetWallpaper = findViewById(R.id.button1);
		Button more = findViewById(R.id.button2);
		
		imageView1 = findViewById(R.id.imageView1);
		imageView2 = findViewById(R.id.imageView2);
			
				
		imageView1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Steps back one image, e.g. 3 becomes 2 and w2 is shown; at 1 the index stays put
				// and w1 is simply applied again.
				if (counter > 1) counter --; 
				
				
				if (counter==1)layout.setBackgroundResource(R.drawable.w1);
				else if (counter==2)layout.setBackgroundResource(R.drawable.w2);
				else if (counter==3)layout.setBackgroundResource(R.drawable.w3);
				else if (counter==4)layout.setBackgroundResource(R.drawable.w4);
				else if (counter==5)layout.setBackgroundResource(R.drawable.w5);
				else if (counter==6)layout.setBackgroundResource(R.drawable.w6);
				else if (counter==7)layout.setBackgroundResource(R.drawable.w7);
				else if (counter==8)layout.setBackgroundResource(R.drawable.w8);
				else if (counter==9)layout.setBackgroundResource(R.drawable.w9);
				else if (counter==10)layout.setBackgroundResource(R.drawable.w10);
			}
		});
		
		imageView2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Steps forward one image, e.g. 4 becomes 5 and w5 is shown; at 10 the index stays
				// and w10 is applied again.
				if (counter < 10 ) counter ++; 
				
				
				if (counter==1)layout.setBackgroundResource(R.drawable.w1);
				else if (counter==2)layout.setBackgroundResource(R.drawable.w2);
				else if (counter==3)layout.setBackgroundResource(R.drawable.w3);
				else if (counter==4)layout.setBackgroundResource(R.drawable.w4);
				else if (counter==5)layout.setBackgroundResource(R.drawable.w5);
				else if (counter==6)layout.setBackgroundResource(R.drawable.w6);
				else if (counter==7)layout.setBackgroundResource(R.drawable.w7);
				else if (counter==8)layout.setBackgroundResource(R.drawable.w8);
				else if (counter==9)layout.setBackgroundResource(R.drawable.w9);
				else if (counter==10)layout.setBackgroundResource(R.drawable.w10);
			}
		});
		
		
		
		// Set Wallpaper to Screen
		buttonSetWallpaper.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				WallpaperManager myWallpaperManager = WallpaperManager
						.getInstance(getApplicationContext());
				try {
					
					// setResource writes the chosen drawable as the system wallpaper and may throw
					// IOException, which is why the whole chain sits in the try.
					if (counter==1)myWallpaperManager.setResource(R.drawable.w1);
					else if (counter==2)myWallpaperManager.setResource(R.drawable.w2);
					else if (counter==3)myWallpaperManager.setResource(R.drawable.w3);
					else if (counter==4)myWallpaperManager.setResource(R.drawable.w4);
					else if (counter==5)myWallpaperManager.setResource(R.drawable.w5);
					else if (counter==6)myWallpaperManager.setResource(R.drawable.w6);
					else if (counter==7)myWallpaperManager.setResource(R.drawable.w7);
					else if (counter==8)myWallpaperManager.setResource(R.drawable.w8);
					else if (counter==9)myWallpaperManager.setResource(R.drawable.w9);
					else if (counter==10)myWallpaperManager.setResource(R.drawable.w10);
					
					// The toast appears only once the wallpaper is applied; an IOException
					// skips it and is only printed.
					Toast.makeText(MainActivity.this,
							getResources().getString(R.string.dn_welp),
							Toast.LENGTH_SHORT).show();
				
				} catch (IOException e) {
					e.printStackTrace();
				}

			}

		});
		
		
		more.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				try {
					// Opens the store entry for the package named in R.string.pkg, which may
					// differ from this app's own package; if no app handles market: URIs, the
					// exception is only printed and the tap does nothing.
					startActivity(new Intent(
						    Intent.ACTION_VIEW,
						    Uri.parse("market://details?id=" + getResources().getString(R.string.pkg))
						));	
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				
			}
			
			
		});
		
		
	}

	/**
	 * The activity receives only touches that no child view consumed, so taps on the buttons and
	 * image views never reach this method.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent touchevent) {
		switch (touchevent.getAction()) {
		// when user first touches the screen we get the x coordinate
		case MotionEvent.ACTION_DOWN: {
			x1 = touchevent.getX();
			
			break;
		}
		// Example: down at x=100 and up at x=150 give deltaX 50 > 20, a left-to-right swipe that
		// steps back like imageView1; up at x=110 gives 10, which is below the threshold and
		// changes nothing.
		case MotionEvent.ACTION_UP: {
			x2 = touchevent.getX();
			float deltaX = x2 - x1;

			if (Math.abs(deltaX) > MIN_DISTANCE) {
				// Left to right swipe action
				if (x2 > x1) {
					
					if (counter > 1) counter --; 
					
					
					if (counter==1)layout.setBackgroundResource(R.drawable.w1);
					else if (counter==2)layout.setBackgroundResource(R.drawable.w2);
					else if (counter==3)layout.setBackgroundResource(R.drawable.w3);
					else if (counter==4)layout.setBackgroundResource(R.drawable.w4);
					else if (counter==5)layout.setBackgroundResource(R.drawable.w5);
					else if (counter==6)layout.setBackgroundResource(R.drawable.w6);
					else if (counter==7)layout.setBackgroundResource(R.drawable.w7);
					else if (counter==8)layout.setBackgroundResource(R.drawable.w8);
					else if (counter==9)layout.setBackgroundResource(R.drawable.w9);
					else if (counter==10)layout.setBackgroundResource(R.drawable.w10);
					
					
				}
				// Right to left swipe action
				else {
					
					if (counter < 10 ) counter ++; 
					
					
					if (counter==1)layout.setBackgroundResource(R.drawable.w1);
					else if (counter==2)layout.setBackgroundResource(R.drawable.w2);
					else if (counter==3)layout.setBackgroundResource(R.drawable.w3);
					else if (counter==4)layout.setBackgroundResource(R.drawable.w4);
					else if (counter==5)layout.setBackgroundResource(R.drawable.w5);
					else if (counter==6)layout.setBackgroundResource(R.drawable.w6);
					else if (counter==7)layout.setBackgroundResource(R.drawable.w7);
					else if (counter==8)layout.setBackgroundResource(R.drawable.w8);
					else if (counter==9)layout.setBackgroundResource(R.drawable.w9);
					else if (counter==10)layout.setBackgroundResource(R.drawable.w10);
				
				}

			}

			break;
		}
		}
		// The super result is returned whether or not a swipe was handled here.
		return super.onTouchEvent(touchevent);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		
		return false;
	}
		
	@Override
	public void onBackPressed() {
		// Replaces the default back behaviour, so pressing back never finishes this activity
		// directly; it only shows this dialog.
		new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(getResources().getString(R.string.closing_app))
				.setMessage(getResources().getString(R.string.ask_app))
				.setPositiveButton(
						getResources().getString(R.string.rate_app),
						new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								
								try {
									// Unlike the second button, this link uses the running app's
									// own package name.
									startActivity(new Intent(Intent.ACTION_VIEW, Uri
											.parse("market://details?id="
													+ getApplicationContext().getPackageName())));
								} catch (ActivityNotFoundException e) {
									e.printStackTrace();
								}
								
							}
						})
				.setNegativeButton(
						getResources().getString(R.string.exit_app),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Launches the home screen in a new task instead of finishing, so
								// this activity stays in its task in the background.
								Intent i = new Intent(Intent.ACTION_MAIN);
								i.addCategory(Intent.CATEGORY_HOME);
								i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(i);
							}
						}).show();
	}
}
