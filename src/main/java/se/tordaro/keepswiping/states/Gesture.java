package se.tordaro.keepswiping.states;

import com.badlogic.gdx.input.GestureDetector;

/**
 * Turns flings into the game's swipes: mostly sideways is left or right, mostly upward is up.
 */
public class Gesture extends GestureDetector.GestureAdapter {
    
    private GameState gameState;
    
    public Gesture(GameState gameState){
        this.gameState = gameState;
    }
    
    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        // Touch y grows downward, so an upward fling has a negative velocityY.
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            // A fling whose speeds are exactly equal fails this test and counts as vertical.
            gameState.swipe(velocityX > 0 ? GameState.SWIPE_RIGHT : GameState.SWIPE_LEFT);
        } else if (velocityY < 0) {
            gameState.swipe(GameState.SWIPE_UP);
        }
        // Every fling is consumed, even a downward one that makes no swipe.
        return true;
    }
    
}
