/*
 * Plays two connecter rows from a seeded map and checks swipes, scoring, scrolling and difficulty.
 * For each row it waits for scrolling to stop and flings away from the output, which must not
 * complete the input. Once a charge has built, it flings toward the output, which scores 100 per
 * charge. An upward fling while the line still fills must leave the row in place. After the output
 * is reached, an upward fling scrolls on to the next row.
 */
package se.tordaro.keepswiping.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static se.tordaro.keepswiping.states.Device.get;

import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.tordaro.keepswiping.sprites.Block;
import se.tordaro.keepswiping.sprites.Connecter;

@RunWith(RobolectricTestRunner.class)
public class GameStateTest {

    private Device device;
    private GameState game;

    @Test
    public void swipesFinishConnecterRowsAndTwoRowsRaiseTheDifficulty() {
        start();
        playRow();
        playRow();
        device.frames(1);
        // difficulty is a static on GameState, so it is read from the class rather than from the
        // game instance.
        assertEquals(1, GameState.difficulty);
    }

    private void start() {
        device = new Device();
        device.frames(1);
        // Seeding libGDX's shared random before the tap that creates the GameState makes any draws
        // it takes from MathUtils.random repeat from run to run.
        MathUtils.random.setSeed(3);
        device.tap();
        game = (GameState) device.state();
    }

    private void playRow() {
        float y = currentRow().get(0).getY();
        // Scrolling must stop within 600 frames, and the row's blocks must have moved while it
        // ran.
        assertTrue(device.framesUntil(() -> !(Boolean) get(game, "scroll"), 600));
        assertNotEquals(y, currentRow().get(0).getY());
        Connecter input = (Connecter) currentRow().get((Integer) get(game, "ROW_CONNECT_INPUT"));
        // CONNECTER_7 turns left, as MapGeneratorTest shows, so its output lies at lower x and the
        // fling toward it uses dx -200. Any other type uses +200.
        float toOutput = input.getType() == Connecter.CONNECTER_7 ? -200 : 200;

        y = currentRow().get(0).getY();
        device.fling(-toOutput, 0);
        assertFalse(input.isCompleted());

        // The test allows up to 60 frames, one second, for the first charge to build.
        assertTrue(device.framesUntil(() -> input.getCharge() > 0, 60));
        float score = score();
        float time = device.time;
        device.fling(toOutput, 0);
        assertTrue(input.isCompleted());
        // The fling's frames add 50 points a second besides the charges.
        assertEquals(score + input.getCharge() * 100 + 50 * (device.time - time), score(), 0.01);
        // Seed 3 puts a line between the connecters of both rows, so it is still filling.
        device.fling(0, -200);
        assertFalse((Boolean) get(game, "scroll"));
        // The current row has not moved at all, so the blocked upward fling started no scroll.
        assertEquals(y, currentRow().get(0).getY(), 0);
        // Swiping toward the output again scores the input's charges no more.
        score = score();
        time = device.time;
        device.fling(toOutput, 0);
        assertEquals(score + 50 * (device.time - time), score(), 0.01);

        assertTrue(device.framesUntil(() -> (Boolean) get(game, "reachedOutput"), 60));
        device.fling(0, -200);
        assertTrue((Boolean) get(game, "scroll"));
        device.frames(1);
        assertNotEquals(y, currentRow().get(0).getY());
    }

    private ArrayList<Block> currentRow() {
        return Device.currentRow(game);
    }

    private float score() {
        return (Float) get(game, "score");
    }
}
