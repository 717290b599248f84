/*
 * Runs one round of the swiping game. A five-column grid of blocks scrolls down the screen, and
 * whenever the row at index map.size()/2 - 1 holds an uncompleted connecter, scrolling stops until
 * the player swipes from its input toward its output and then swipes up. update drives scrolling,
 * the line-fill animation and connecter charging. swipe changes the flags swipeInput,
 * reachedOutput and scroll that update reads. A new row comes from MapGenerator each time the grid
 * has moved one block height, and every two completed rows raise speed and charge rate. When a
 * connecter holds more than 4 charges, end stores the high score in preferences and, once the
 * fade-out has finished, returns to MenuState.
 */
package se.tordaro.keepswiping.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.input.GestureDetector;

import java.util.ArrayList;

import se.tordaro.keepswiping.AdHandler;
import se.tordaro.keepswiping.sprites.Air;
import se.tordaro.keepswiping.sprites.Block;
import se.tordaro.keepswiping.sprites.Connecter;
import se.tordaro.keepswiping.sprites.Line;

public class GameState extends State {
    
    /**
     * These textures are loaded once in the constructor and released in dispose. The line textures
     * are drawn over Line blocks in successive render passes: LINE for every line, LINE_ORANGE for
     * rows below the current one and for the animated fill, and line_red once the game has ended.
     */
    private final Texture LINE; 
    private final Texture LINE_CONNECT;
    private final Texture LINE_ORANGE;
    private final Texture background;
    private final Texture shader;
    private final Texture stripe;
    private final Texture corner;
    private final Texture circle;
    private final Texture line_red;
    private final Texture corner_red;
    private final Texture circle_red;    
    
    private BitmapFont font;
    
    public static final float WIDTH = 480;
    public static final float HEIGHT = 800;
    
    public static final float BLOCK_WIDTH = 96;
    public static final float BLOCK_HEIGHT = 96;
    
    /**
     * ROWS is fractional: 800 / 96 = 8.33, so the constructor's loop with i < ROWS + 3 builds 12
     * rows.
     */
    public static final float ROWS = HEIGHT/BLOCK_HEIGHT;
    public static final int COLUMNS = 5;
    
    /**
     * These codes are also the values MapGenerator shuffles to pick a turn direction.
     */
    public static final int SWIPE_UP = 1;
    public static final int SWIPE_RIGHT = 2;
    public static final int SWIPE_LEFT = 3;
    
    /**
     * swipeInput becomes true when the stopped row's input is swiped toward its output.
     * reachedOutput becomes true when the fill has covered every line up to the output column. The
     * upward swipe clears both.
     */
    private boolean swipeInput;
    private boolean swipeOutput;
    
    /**
     * Static, so it is shared by every GameState; the constructor resets it to 0 and
     * increaseDifficulty raises it.
     */
    public static int difficulty = 1;
    
    /**
     * ticks is the distance scrolled within the current block height, from 0 up to BLOCK_HEIGHT.
     * velocity is the pixels moved this frame (speed * dt).
     */
    private float ticks;
    private float velocity;
    private boolean scroll;
    
    private float score;
    
    /**
     * Grows by 50 per second while scrolling is stopped; each time it passes tickspercharge, a
     * connecter gains a charge.
     */
    private float swipedelay;
    
    private boolean rowdone;
    private boolean reachedOutput;
    
    private int rowsCompleted;
    
    private int tickspercharge;
    
    private boolean ended;
    
    /**
     * Alpha of the block layer in hundredths (0..100). It rises by one per update at the start and
     * falls by one per update after the end.
     */
    private int fadeIn;
    private float fadeInTicks;

    /**
     * Rows of COLUMNS blocks, with index 0 at the top. Index map.size()/2 - 1 (5 with 12 rows) is
     * the current row that update and swipe act on.
     */
    private ArrayList<ArrayList<Block>> map;
    
    private GestureDetector gs;
    private MapGenerator mapGenerator;
    
    /**
     * Column indices of the current row's input (7-type) and output (L-type) connecters, recorded
     * while scrolling.
     */
    private int ROW_CONNECT_INPUT;
    private int ROW_CONNECT_OUTPUT;
    
    private FreeTypeFontGenerator generator;
    private FreeTypeFontGenerator.FreeTypeFontParameter parameter;
    
    /**
     * Scroll and fill speed in pixels per second; it grows by 22 at each difficulty step.
     */
    private int speed = 430;    
    
    public GameState(GameStateManager gsm, AdHandler handler){
        super(gsm, handler);
        this.handler.showAds(true);
        map = new ArrayList<ArrayList<Block>>();
            
        ticks = 0;
        
        LINE = new Texture("line_blue.png");
        LINE_CONNECT = new Texture("line_connects.png");
        LINE_ORANGE = new Texture("line_clean.png");
        
        background = new Texture("background.png");
        
        shader = new Texture("shader.png");
        
        stripe = new Texture("stripe.png");
        
        corner = new Texture("corner.png");
        circle = new Texture("circle.png");
        
        line_red = new Texture("line_red.png");
        corner_red = new Texture("corner_red.png");
        circle_red = new Texture("circle_red.png");
        
        font = new BitmapFont();
        font.getData().setScale(1.6f);
        
        swipeInput = false;
        swipeOutput = false;
        
        // Clears the static value left by a previous round, so the first increaseDifficulty call
        // yields 1.
        difficulty = 0;
        
        velocity = 0;
        scroll = true;
        score = 0;
        swipedelay = 0;
        rowdone = false;
        reachedOutput = false;
        rowsCompleted = 0;
        // At 50 units per second, 20 units means one charge every 0.4 s at the start.
        tickspercharge = 20;
        ended = false;
        fadeIn = 0;
        fadeInTicks = 0;
        
        // Gesture input becomes the active input processor, replacing whatever the previous state
        // installed.
        gs = new GestureDetector(new Gesture(this));
        
        Gdx.input.setInputProcessor(gs);
        
        mapGenerator = new MapGenerator();
        
        FileHandle fontFile = Gdx.files.internal("data/roboto.ttf");
        generator = new FreeTypeFontGenerator(fontFile);
        parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 26;
        parameter.minFilter = Texture.TextureFilter.Linear;
        parameter.magFilter = Texture.TextureFilter.Linear;
        // The default font is released here, so only the generated 26px font is left for dispose.
        font.dispose();
        font = generator.generateFont(parameter);
        font.setColor(Color.DARK_GRAY);
        
        // Sets a fixed 480x800 world with y pointing up; every block position below uses these
        // units.
        camera.setToOrtho(false, WIDTH, HEIGHT);
        
        //Create the base map to play on, filling every row with air
        for(int i = 0; i < ROWS + 3; i++){
            map.add(new ArrayList<Block>());
            for(int j = 0; j < COLUMNS; j++){
                ArrayList<Block> row = map.get(map.size() - 1);
                // Row i sits at y = 896 - 96 i: row 0 at 896, above the top edge, and row 11 at
                // -160, below the bottom. The extra rows keep the screen covered while it scrolls.
                row.add(new Air(j * BLOCK_WIDTH, HEIGHT + BLOCK_HEIGHT - (i * BLOCK_HEIGHT)));
            }
        }
        
        //Start with a vertical line in the middle column
        for(int i = 0; i < map.size(); i++){
            // Column index 2 matches MapGenerator's starting currentBlock of 3 (1-based), so
            // generated rows continue this line.
            map.get(i).set(2, new Line(map.get(i).get(2).getX(), map.get(i).get(2).getY(), Line.LINE));
        }
    }    
       
    public void handleInput(){
        
    }
    
    public void update(float dt) {
                
        velocity = speed * dt;
        
        if (ended) {
            
            fadeInTicks += 10 * dt;
            
        }

        // fadeIn climbs to 100 at the start. After the end it falls back to 0, which end needs
        // before it leaves for the menu.
        if (fadeIn < 100 || ended) {
            
            if (fadeInTicks > 4) {
            
                fadeInTicks = 0;
            
            }
            
            if (ended) {
            
                if (fadeIn > 0) {
                    
                    fadeIn--;
                    
                }
            
            } else {
                
                fadeIn++;
                
            }
            
        }
        
        // rowsCompleted is raised by the upward swipe, so difficulty steps up every two finished
        // rows.
        if (rowsCompleted >= 2) {
            increaseDifficulty();
            rowsCompleted = 0;
        }
                
        //Keep adding to the score while the game is running
        if (!ended) score += 50 * dt;
        
        //Stop scrolling when the current row has a connecter that is not completed
        if (scroll) {
            for (int i = 0; i < COLUMNS; i++) {
                // The scan continues after scroll turns false, so both the input and output
                // columns are recorded in the same pass.
                Block b = map.get((map.size()/2) - 1).get(i);
                
                if (b.getClass() == Connecter.class && !((Connecter) b).isCompleted()) scroll = false;
                
                if (b.getClass() == Connecter.class) {
                    Connecter con = (Connecter) b;
                    if (con.getType() == Connecter.CONNECTER_7 || con.getType() == Connecter.CONNECTER_7_FLIP) {
                        ROW_CONNECT_INPUT = i;
                    } else if (con.getType() == Connecter.CONNECTER_L || con.getType() == Connecter.CONNECTER_L_FLIP) {
                        ROW_CONNECT_OUTPUT = i;
                    }    
                }
                
            }
        }
        
        //While stopped, animate the swipe and charge the connecters
        if(!scroll) {               
            
            // At 50 per second, swipedelay passes a tickspercharge of 20 after 0.4 s.
            swipedelay += 50 * dt;
            
            // Relies on a 7-type connecter at ROW_CONNECT_INPUT. Every row MapGenerator builds
            // with connecters has one.
            Connecter con = (Connecter) map.get((map.size()/2) - 1).get(ROW_CONNECT_INPUT);
            
            //Fill the line from the input towards the output on the left
            if (con.getType() == Connecter.CONNECTER_7) {
                if (swipeInput) {
                    boolean searching = true;
                    // Walks left from the input to the first Line not yet full, grows only that
                    // one, then stops, so the blocks fill one after another. For example, with
                    // input 3 and output 1, column 2 fills over several frames, then the walk
                    // reaches column 1 and sets reachedOutput.
                    int i = ROW_CONNECT_INPUT - 1;
                    while (searching) {
                        if (i == ROW_CONNECT_OUTPUT) {
                            searching = false;   
                            reachedOutput = true;
                        } else {
                            Line line = (Line) map.get((map.size()/2) - 1).get(i);

                            if (line.getLineShow() < BLOCK_WIDTH) {
                                searching = false;
                                velocity = speed * dt;

                                // Clamps to exactly BLOCK_WIDTH. With lineShow 90 and velocity 10,
                                // only 6 is added, so the next frame sees 96 and moves on.
                                if (velocity + line.getLineShow() >= BLOCK_WIDTH) {
                                    line.addLineShow(BLOCK_WIDTH - line.getLineShow());
                                } else {
                                    line.addLineShow(velocity);
                                }

                            } else {
                                i--;
                            }
                        }
                    }
                }
            }
            
            //Fill the line from the input towards the output on the right
            if (con.getType() == Connecter.CONNECTER_7_FLIP) {
                if (swipeInput) {
                    boolean searching = true;
                    // Mirror of the left fill, walking right with i++ from the input.
                    int i = ROW_CONNECT_INPUT + 1;
                    while (searching) {
                        if (i == ROW_CONNECT_OUTPUT) {
                            searching = false;
                            reachedOutput = true;
                        } else {
                            Line line = (Line) map.get((map.size()/2) - 1).get(i);

                            if (line.getLineShow() < BLOCK_WIDTH) {
                                searching = false;
                                velocity = speed * dt;

                                if (velocity + line.getLineShow() >= BLOCK_WIDTH) {
                                    line.addLineShow(BLOCK_WIDTH - line.getLineShow());
                                } else {
                                    line.addLineShow(velocity);
                                }                            
                            } else {
                                i++;
                            }
                        }
                    }
                }
            }            
            
            // swipedelay is reset only when a charge is applied. While the line is still filling
            // after a swipe it keeps growing, so the output gains its first charge on the frame
            // the fill reaches it.
            if (swipedelay > tickspercharge) {
                if (!swipeInput) { 

                    // Before the swipe, the input connecter charges; a fifth charge ends the game.
                    con.addCharge();

                    if (con.getCharge() > 4) end();

                    swipedelay = 0;
                }

                if (swipeInput) {
                    if (reachedOutput) {        
                        // Once the fill reaches the output, the output charges instead, with the
                        // same limit, until the upward swipe.
                        Connecter output = (Connecter) map.get((map.size()/2) - 1).get(ROW_CONNECT_OUTPUT);
                        output.addCharge();

                        if (output.getCharge() > 4) end();

                        swipedelay = 0;
                    }
                }
            }            
        } 

        //Scroll the map down, adding a new row at the top for every full block height
        if (scroll || rowdone) {
            
            velocity = speed * dt;
            
            rowdone = false;
            
            // Clamps the step so ticks lands exactly on BLOCK_HEIGHT. With ticks 90 and velocity
            // 10, velocity becomes 6 and ticks 96, so rows always move by whole blocks.
            if(ticks + velocity >= BLOCK_HEIGHT) velocity = BLOCK_HEIGHT - ticks;
            
            ticks += velocity;
            boolean add = false;
            if(ticks >= BLOCK_HEIGHT){
                ticks = 0;            
                add = true;
                // The bottom row is dropped before the shift, so for the rest of this frame map
                // holds 11 rows.
                map.remove(map.size() - 1);
            }
            
            for(ArrayList<Block> block_array: map){
                
                for(Block block: block_array){
                    
                      block.setY(block.getY() - velocity);
                    
                }
                
            }
            
            //Fill the vertical line on the current row
            for (int i = 0; i < COLUMNS; i++) {
                // On a frame that adds a row, 11/2 - 1 = 4 picks the row that becomes index 5
                // after the insert, so the vertical fill goes to the next current row.
                Block b = map.get((map.size()/2) - 1).get(i);
                if (b.getClass() == Line.class) {
                    Line l = (Line) b;
                    if (l.getType() == Line.LINE) {
                        l.addLineShow(velocity);
                    }
                }
            }
            
            // Inserted after the shift, so the new row keeps its spawn y of 896, one block above
            // the former top row, which has just moved down to 800.
            if(add) map.add(0, mapGenerator.getRow());        
        }
                
        handleInput();     
        
    }
    
    public void render(SpriteBatch sb){
        
        sb.setProjectionMatrix(camera.combined);
        sb.begin();
        
        Color c = sb.getColor();
        // The background is drawn opaque. The alpha is then set to fadeIn / 100 for every block
        // pass until it is restored before the shader; for example, fadeIn 50 draws blocks at half
        // alpha.
        sb.setColor(c.r, c.g, c.b, 1.0f);
        sb.draw(background, 0, 0, WIDTH, HEIGHT);
        
        c = sb.getColor();
        sb.setColor(c.r, c.g, c.b, (0.01f * fadeIn));
        
        //Draw all lines and connecters
        for (ArrayList<Block> block_array : map) {
            
            for (Block block : block_array) {
                
                if (block.getClass() == Line.class) {
                    block.draw(sb, LINE);
                }
                if (block.getClass() == Connecter.class) {
                    block.draw(sb, LINE_CONNECT);
                    Connecter connecter = (Connecter) block;
                    connecter.drawCharges(sb, corner, circle);  
                }
            }
        }
        
        //Draw the rows below the current row
        for (int i = (map.size()/2); i < map.size(); i++) {
            for (int j = 0; j < COLUMNS; j++) {
                Block block = map.get(i).get(j);
                if (block.getClass() == Line.class) {
                    block.draw(sb, LINE_ORANGE);
                }   
            }
        }
        
        //Draw the animated lines of the current row
        for (int i = 0; i < COLUMNS; i++) {
            Block block = map.get((map.size()/2) - 1).get(i);
            if (block.getClass() == Line.class) {
                Line line = (Line) block;
                line.drawAnimation(sb, LINE_ORANGE);
            }
        }
        
        for (ArrayList<Block> block_array : map) {
            
            for (Block block : block_array) {
                
                // After the end, every line and connecter is redrawn in red over the earlier
                // passes; stripes are drawn on every line in both cases.
                if (ended) {                    
                    if(block.getClass() == Line.class) {
                        block.draw(sb, line_red);
                    }
                    if(block.getClass() == Connecter.class) {
                        block.draw(sb, LINE_CONNECT);
                        Connecter connecter = (Connecter) block;
                        connecter.drawCharges(sb, corner_red, circle_red);
                    }
                }
                
                if (block.getClass() == Line.class) {
                    Line line = (Line) block;
                    line.drawStripe(sb, stripe);
                }
            }
            
        }    
        
        c = sb.getColor();
        sb.setColor(c.r, c.g, c.b, 1.0f);
        // The shader covers the whole view at full alpha, and the score text is drawn on top of
        // it.
        sb.draw(shader, 0, 0, WIDTH, HEIGHT);
        
        // Draw score text on top of the shader
        font.draw(sb, "Score: " + Math.round(score), 10, 790);
        sb.end();
        
    }
    
    /**
     * Releases every texture, the generated font and the FreeType generator; the default font was
     * already released in the constructor.
     */
    public void dispose(){
        LINE.dispose();
        LINE_CONNECT.dispose();
        font.dispose();
        background.dispose();
        shader.dispose();    
        corner.dispose();
        circle.dispose();  
        LINE_ORANGE.dispose();
        stripe.dispose();
        line_red.dispose();
        corner_red.dispose();
        circle_red.dispose();
        generator.dispose();
    }
    
    /**
     * difficulty stops at 16, so tickspercharge falls from 19 to 4 (five times the starting rate),
     * while speed keeps growing by 22 per call. Values not listed in the switch keep the previous
     * limits. From 8 on, both limits are 1, so each later turn row is followed by a single
     * straight row.
     */
    public void increaseDifficulty () {
        
        if (difficulty < 16) difficulty++;
        
        System.out.println(difficulty);
        
        tickspercharge = 20 - difficulty;
        
        speed += 22;
        
        switch (difficulty) {
            
            case 1: 
                mapGenerator.setMaxDelay(4);
                mapGenerator.setMinDelay(3);
                break;
                    
            case 3: 
                mapGenerator.setMinDelay(2);
                break;
                
            case 4:
                mapGenerator.setMaxDelay(3);
                break;
                
            case 6:
                mapGenerator.setMinDelay(1);
                break;
            
            case 7:
                mapGenerator.setMaxDelay(2);
                break;      
                
            case 8:
                mapGenerator.setMaxDelay(1);
                break;
            
        }
        
    }
    
    //Input states for different swipes done in the Gesture class
    public void swipe (int swipe) {
        
        // Swipes count only while the grid is stopped on a connecter row and the game is running.
        if (scroll || ended) return;
    
        Block block = map.get((map.size()/2) - 1).get(ROW_CONNECT_INPUT);
        
        // The first swipe must point from the input toward the output: left for CONNECTER_7, right
        // for CONNECTER_7_FLIP. It completes the input and adds 100 per charge it held, so 3
        // charges give 300.
        if (!swipeInput && swipe == SWIPE_LEFT && block.getType() == Connecter.CONNECTER_7) {
            swipeInput = true;
            Connecter con = (Connecter) block;
            con.completed();
            score += (con.getCharge() * 100);
        } else if (!swipeInput && swipe == SWIPE_RIGHT && block.getType() == Connecter.CONNECTER_7_FLIP) {
            swipeInput = true;
            Connecter con = (Connecter) block;
            con.completed();
            score += (con.getCharge() * 100);
        }
        
        // The upward swipe counts only after the fill has reached the output. It adds 100 per
        // output charge and marks every connecter in the row completed, so update no longer stops
        // on this row.
        if (swipeInput && swipe == SWIPE_UP && reachedOutput) {
            
            for (int i = 0; i < COLUMNS; i++) {
                Block b = map.get((map.size()/2) - 1).get(i);
                if (b.getClass() != Connecter.class) continue;
                Connecter con = (Connecter) b;
                if (con.getClass() == Connecter.class) {
                    if (con.getType() == Connecter.CONNECTER_L) {
                        score += (con.getCharge() * 100);
                        con.completed();
                    } else if (b.getType() == Connecter.CONNECTER_L_FLIP) {
                        score += (con.getCharge() * 100);
                    }
                    con.completed();
                }
            }
            
            // Clearing the per-row flags lets the next connecter row start fresh.
            scroll = true;
            swipeInput = false;
            swipeOutput = false;
            swipedelay = 0;
            rowdone = true;
            reachedOutput = false;
            rowsCompleted++;
            
        }
        
    }
    
    //End the game, set new high score if the new score is higher
    public void end () {
        
        // ended stops score growth and blocks swipes, while update keeps running the fade-out.
        ended = true;
        Preferences preferences = Gdx.app.getPreferences("pref");
        
        // Stores the rounded score under "scores" in the "pref" preferences when no score is
        // stored or this one is higher.
        if (preferences.contains("scores")) {
        
            if (preferences.getInteger("scores") < score) {
                preferences.putInteger("scores", Math.round(score));
                preferences.flush();
            }
            
        } else {
            
            preferences.putInteger("scores", Math.round(score));
            preferences.flush();
            
        }
        
        // Charging continues after the end, so end runs again on later charge cycles. The first
        // such call after fadeIn reaches 0 switches to the menu.
        if (fadeIn == 0) {
            gsm.set(new MenuState(gsm, handler));
        }
        
    }
    
}
