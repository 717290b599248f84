/*
 * Base for the screens the manager switches between. Each holds the manager, the ad handler and
 * its own orthographic camera, sized by subclasses with setToOrtho, and must supply input
 * handling, update, drawing and disposal.
 */
package se.tordaro.keepswiping.states;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import se.tordaro.keepswiping.AdHandler;

public abstract class State {
    
    protected Vector2 mouse;
    protected OrthographicCamera camera;
    protected GameStateManager gsm;
    protected AdHandler handler;
    
    public State(GameStateManager gsm, AdHandler handler){
        this.handler = handler;
        this.gsm = gsm;
        camera = new OrthographicCamera();        
    }           
    
    public abstract void handleInput();
    public abstract void update(float dt);
    public abstract void render(SpriteBatch sb);
    public abstract void dispose();
    
}
