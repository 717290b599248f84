/*
 * Checks the menu's high-score text against the "scores" value in the "pref" preferences, and
 * checks that a tap on the menu puts a GameState on top.
 */
package se.tordaro.keepswiping.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuStateTest {

    @Test
    public void menuShowsTheStoredHighScoreAndATapStartsTheGame() {
        // The score is written before the Device is built, so the launcher finds it when the menu
        // is made.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE)
                .edit().putInt("scores", 1234).commit();
        Device device = new Device();
        device.frames(1);
        assertEquals("Highscore: 1234", ((MenuState) device.state()).broadcaster_message);

        device.tap();
        assertTrue(device.state() instanceof GameState);
    }

    @Test
    public void menuWithNoStoredScoreShowsNoHighScore() {
        Device device = new Device();
        device.frames(1);
        // With no stored score the text is empty.
        assertEquals("", ((MenuState) device.state()).broadcaster_message);
    }
}
