package se.tordaro.keepswiping.states;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Stack;

/**
 * Holds the states as a stack; only the state on top is updated and rendered.
 */
public class GameStateManager {
    
    private Stack<State> states;
    
    public GameStateManager(){
        states = new Stack<State>();
    }
    
    public void push(State state){
        states.push(state);
    }
    
    //Replaces the state on top, disposing the old one
    public void set(State state){
        // Pop throws EmptyStackException on an empty stack, so set needs at least one state pushed
        // first.
        states.pop().dispose();
        states.push(state);
    }
    
    public void update(float dt){
        // Peek throws the same way when nothing has been pushed.
        states.peek().update(dt);
    }
    
    public void render(SpriteBatch sb){
        states.peek().render(sb);
    }
    
}
