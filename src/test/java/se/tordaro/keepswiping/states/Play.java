package se.tordaro.keepswiping.states;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric and prints what the screen holds after its first frames.
 * Not a test: it asserts nothing, and the test command leaves it out (README).
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    @Test
    public void start() {
        Device device = new Device();
        // Three frames at 1/60 s each, with no touch.
        device.frames(3);
        State state = device.state();
        System.out.println("Screen: " + state.getClass().getSimpleName());
        // Only the menu carries the high-score text.
        if (state instanceof MenuState) {
            System.out.println("High-score text: \"" + ((MenuState) state).broadcaster_message + "\"");
        }
    }
}
