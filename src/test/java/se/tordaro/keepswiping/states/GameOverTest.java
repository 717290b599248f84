/*
 * Plays a game with no swipes until it ends, then checks the high score kept under "scores" in the
 * "pref" preferences. A first game stores its rounded score, and the menu it fades back to shows
 * that score. A game that ends below an already higher stored score leaves that score unchanged.
 */
package se.tordaro.keepswiping.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static se.tordaro.keepswiping.states.Device.get;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.tordaro.keepswiping.sprites.Connecter;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);

    @Test
    public void aFifthChargeEndsTheGameStoresTheScoreAndFadesBackToTheMenu() {
        Device device = new Device();
        GameState game = playUntilEnded(device);

        // The score field is a float, and the stored int is expected to equal its rounded value,
        // so 1234.6 would be stored as 1235.
        int score = Math.round((Float) get(game, "score"));
        assertEquals(score, preferences.getInt("scores", -1));
        // The test allows up to 300 frames, five seconds at 60 a second, for the fade back to the
        // menu.
        assertTrue(device.framesUntil(() -> device.state() instanceof MenuState, 300));
        assertEquals("Highscore: " + score, ((MenuState) device.state()).broadcaster_message);
    }

    @Test
    public void aHigherStoredScoreStays() {
        preferences.edit().putInt("scores", 99999).commit();
        Device device = new Device();
        playUntilEnded(device);
        assertEquals(99999, preferences.getInt("scores", -1));
    }

    private GameState playUntilEnded(Device device) {
        // The first frame draws the menu, so the tap that follows reaches it and starts the game.
        device.frames(1);
        device.tap();
        GameState game = (GameState) device.state();
        // With no swipes the game must set its ended flag within 600 frames, ten seconds. At that
        // point the current row's input connecter must hold exactly 5 charges.
        assertTrue(device.framesUntil(() -> (Boolean) get(game, "ended"), 600));
        Connecter input = (Connecter) Device.currentRow(game).get((Integer) get(game, "ROW_CONNECT_INPUT"));
        assertEquals(5, input.getCharge());
        return game;
    }
}
