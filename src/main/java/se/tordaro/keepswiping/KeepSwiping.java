package se.tordaro.keepswiping;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import se.tordaro.keepswiping.states.GameStateManager;
import se.tordaro.keepswiping.states.MenuState;

//Mainclass for the Game
public class KeepSwiping extends ApplicationAdapter {

	//The Height and width of the map.
	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;
	//Between scenes there will be states and
	//the state manager will handle the states and
	//what to show on screen.
	private GameStateManager gsm;
	private SpriteBatch sb;

	private AdHandler handler;

	/**
	 * The handler is only passed on to the menu state; the game itself never calls it.
	 */
	public KeepSwiping(AdHandler handler) {
		this.handler = handler;
	}

	@Override
	public void create () {

		// The manager must exist before the first state is pushed in create.
		gsm = new GameStateManager();
		sb = new SpriteBatch();
		
		// Red is the clear colour, so any area no state draws over shows red.
		Gdx.gl.glClearColor(1, 0, 0, 1);
		//Sets the menu state as the first state in the game.
		gsm.push(new MenuState(gsm, handler));
	}

	@Override
	public void render () {

		// The coverage buffer bit is only added when the surface uses coverage sampling, otherwise
		// the flag would be invalid for this context.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT
				| (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));
		//Update the game states so that we know where what is.
		//and where we are and so on.
		gsm.update(Gdx.graphics.getDeltaTime());
		// Rendering follows the update so each frame draws the state as advanced by this frame's
		// delta time.
		gsm.render(sb);
	}
	
	@Override
	public void dispose () {
		// Only the batch is released here; states keep their own resources.
		sb.dispose();
	}
}
