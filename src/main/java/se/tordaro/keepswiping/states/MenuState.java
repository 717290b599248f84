/*
 * Shows the screen between rounds: background, title, the stored high score and a play prompt,
 * plus a help image while no high score is stored or it is below 30000. A new touch replaces this
 * state with a fresh GameState through the manager. Text is centred using GlyphLayout widths
 * measured with the same fonts that draw it.
 */
package se.tordaro.keepswiping.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import se.tordaro.keepswiping.AdHandler;

public class MenuState extends State {
    
    /**
     * Holds the same manager that State also stores.
     */
    private GameStateManager gsm;
    private Texture background;
    private Texture shader;
    private FreeTypeFontGenerator generator;
    private FreeTypeFontGenerator.FreeTypeFontParameter parameter;  
    private BitmapFont broadcaster;
    private BitmapFont play;
    String broadcaster_message;
    private Texture title;
    private Texture help;
    private GlyphLayout glyphLayout;
    private GlyphLayout playGlyph;
    
    public MenuState(GameStateManager gsm, AdHandler handler){ 
        super(gsm, handler);
        
        this.handler.showAds(true);
        
        this.gsm = gsm;
        
        camera.setToOrtho(false, GameState.WIDTH, GameState.HEIGHT);
        background = new Texture("background.png");
        shader = new Texture("shader.png");      
        FileHandle fontFile = Gdx.files.internal("data/roboto.ttf");
        generator = new FreeTypeFontGenerator(fontFile);
        parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();     
        parameter.size = 24;
        parameter.minFilter = Texture.TextureFilter.Linear;
        parameter.magFilter = Texture.TextureFilter.Linear;
        // Both fonts come from one generator, 24px for the high score and 38px for the prompt,
        // which is why the size changes between the two calls.
        broadcaster = generator.generateFont(parameter);
        broadcaster.setColor(Color.DARK_GRAY);
        parameter.size = 38;
        play = generator.generateFont(parameter);
        play.setColor(Color.DARK_GRAY);
        title = new Texture("title_2.png");
        help = new Texture("help_thing.png");
        playGlyph = new GlyphLayout();
        playGlyph.setText(play, "Press to play");
        // Measuring an empty string first keeps glyphLayout non-null for render when no score is
        // stored.
        changeText("");
        Preferences preferences = Gdx.app.getPreferences("pref");
        if (preferences.contains("scores")) {
            changeText("Highscore: " + preferences.getInteger("scores"));
        }
        preferences.flush();
        
    }

    public void handleInput() {
    
        if (Gdx.input.justTouched()) {
            gsm.set(new GameState(gsm, handler));
        }
        
    }
    
    public void update(float dt){
        handleInput();
    }
    
    public void render(SpriteBatch sb){
        sb.setProjectionMatrix(camera.combined);
        sb.begin(); 
        sb.draw(background, 0, 0, GameState.WIDTH, GameState.HEIGHT);        
        // Draws the title at a third of its texture size, centred: x is the centre minus width/6,
        // half the scaled width.
        sb.draw(title, GameState.WIDTH/2 - title.getWidth()/6, GameState.HEIGHT/2 + 60, title.getWidth()/3, title.getHeight()/3);
        // The preference is read every frame, so the help image follows the stored score; it is
        // drawn at a quarter size and centred the same way.
        Preferences preferences = Gdx.app.getPreferences("pref");
        if (preferences.contains("scores")) {
            
            if (preferences.getInteger("scores") < 30000) {
                sb.draw(help, GameState.WIDTH/2 - help.getWidth()/8, 30, help.getWidth()/4, help.getHeight()/4);
            }
           
        } else {
            sb.draw(help, GameState.WIDTH/2 - help.getWidth()/8, 30, help.getWidth()/4, help.getHeight()/4); 
        }
        // Centring example: a text 200 units wide starts at 240 - 100 = 140.
        broadcaster.draw(sb, broadcaster_message, GameState.WIDTH / 2 - glyphLayout.width / 2, 505);
        play.draw(sb, "Press to play", GameState.WIDTH / 2 - playGlyph.width / 2, 430);        
        sb.draw(shader, 0, 0, GameState.WIDTH, GameState.HEIGHT);      
        sb.end();
    }        
    
    /**
     * Rebuilds the layout so the width used for centring matches the new text.
     */
    public void changeText(String text) {
        glyphLayout = new GlyphLayout();
        glyphLayout.setText(broadcaster, text);
        broadcaster_message = text;
    }

    public void dispose() {
        background.dispose();
        shader.dispose();
        broadcaster.dispose();
        title.dispose();
        play.dispose();
        help.dispose();
        generator.dispose();
    }
    
}
