package se.tordaro.keepswiping;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * This class is used to run the game on mobile android but also
 * to show the ads.
 */

public class AndroidLauncher extends AndroidApplication implements AdHandler {

	private static final String TAG = "AndroidLauncher";
	//The banner ad view
	protected AdView adView;

	//The message codes for the handler
	private final int SHOW_ADS = 1;
	/**
	 * HIDE_ADS uses GONE rather than INVISIBLE, so a hidden banner takes no layout space.
	 */
	private final int HIDE_ADS = 0;
	//The handler where it decides if the ads should be visible or not
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// Any message code other than SHOW_ADS or HIDE_ADS is ignored and leaves the
			// visibility as it is.
			switch (msg.what){

				case HIDE_ADS:
					adView.setVisibility(View.GONE);
					break;
				case SHOW_ADS:
					adView.setVisibility(View.VISIBLE);
					break;
			}




		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The AdView and the game view both need the activity set up by the superclass first.
		super.onCreate(savedInstanceState);

		//Creating a new ad view
		adView = new AdView(this);
		//Using a RelativeLayout so that we can get ads
		//to the screen otherwise the libgdx view would
		//be in fullscreen.
		RelativeLayout layout = new RelativeLayout(this);
		//The configuration for the game for mobile
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		//Making a new view with the config and adds it to
		//the relative layout.
		View gameView = initializeForView(new KeepSwiping(this), config);
		// The game view is added before the ad view, so the banner is drawn on top of the game.
		layout.addView(gameView);
		//adding a listener to the ad
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				//Toggling the visibility so the loaded ad gets laid out again
				int visibility = adView.getVisibility();
				// Setting GONE and then restoring the old value forces a relayout without changing
				// what the player sees.
				adView.setVisibility(View.GONE);
				adView.setVisibility(visibility);
				Log.i(TAG, "Ad Loaded");

			}
		});

		//Setting a banner ad on the bottom and add
		//it to the view
		adView.setAdSize(AdSize.SMART_BANNER);
		// The unit id must be set before loadAd is called; the request fails without it.
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		//Builds a ad request
		final AdRequest.Builder builder = new AdRequest.Builder();
		//Setting the parameters for the ad
		final RelativeLayout.LayoutParams adParams =
				new RelativeLayout.LayoutParams(AdView.LayoutParams.WRAP_CONTENT,
						AdView.LayoutParams.WRAP_CONTENT);
		//Setting the ad to be under the screen
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		//The ad will be in the middle
		adParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		// The ad view must be in the layout before the request so the loaded banner has a parent
		// to size against.
		layout.addView(adView, adParams);

		adView.loadAd(builder.build());
		//The main view will be the relative layout
		//holding the game and the ad.
		setContentView(layout);
	}

	//The method that tells if there should be any ads or not
	public void showAds(boolean show){

		// Posting to the handler moves the visibility change onto the UI thread that created the
		// handler, since views cannot be changed from the libgdx render thread.
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);

	}
}
