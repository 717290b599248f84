/*
 * Starts the launcher under Robolectric and checks its screen. The layout holds the libGDX game
 * view first and the banner ad second, and the banner is pinned to the bottom of a RelativeLayout.
 * A hidden banner is then shown again through showAds.
 */
package se.tordaro.keepswiping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void startsWithTheGameAndABannerAdThatShowAdsHidesAndShows() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

        // android.R.id.content is the frame that holds the activity's content view, so its first
        // child is the launcher's own layout.
        ViewGroup content = launcher.findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) content.getChildAt(0);
        assertSame(((AndroidGraphics) launcher.getGraphics()).getView(), layout.getChildAt(0));
        assertSame(launcher.adView, layout.getChildAt(1));
        // getRules() is indexed by rule verb, and a rule that is switched on holds
        // RelativeLayout.TRUE.
        int[] rules = ((RelativeLayout.LayoutParams) launcher.adView.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // The listener logs once the ad has loaded.
        assertEquals("Ad Loaded", ShadowLog.getLogsForTag("AndroidLauncher").get(0).msg);

        launcher.showAds(false);
        // Idling the main looper runs any work queued on it, so the visibility below is read after
        // showAds has taken effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, launcher.adView.getVisibility());
        launcher.showAds(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, launcher.adView.getVisibility());
    }
}
