package se.tordaro.keepswiping.sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * In some gamecategories there will be a connecter, which
 * will be defined for being able to change direction of lines.
 *
 * Each charge draws one of the 4 corners of the connecter and
 * the fifth charge fills it with a circle.
 */

public class Connecter extends Block{

    //The maximum of charges in the connecter
    public static final int CHARGES_MAX = 5;
    //The minimum of charges
    public static final int CHARGES_MIN = 0;

    //When you add any charges to the connecter
    //it will be this value
    private int charges = 0;
    //If the connecter is filled depending on the
    //charges it will appard as completed.
    private boolean completed = false;

    //The types of Connecter you can have in the game.
    public static final int CONNECTER_L = 4;
    public static final int CONNECTER_L_FLIP = 5;
    /**
     * CONNECTER_L shares the value 4 with Line.LINE_HORIZONTAL_RIGHT, so a type number only has
     * meaning together with the block's class.
     */
    public static final int CONNECTER_7 = 6;
    public static final int CONNECTER_7_FLIP = 7;


    public Connecter(float x, float y, int type) {
        super(x, y, type);
    }


    //When adding any charges to the connecter
    public void addCharge(){
        // Charges are not capped here, so values above CHARGES_MAX are possible; drawCharges
        // treats any count of five or more as full.
        charges++;
    }

    //When counting/finished charges
    public void setCharge(int charges){
        // No range check, so callers must keep the value between CHARGES_MIN and CHARGES_MAX
        // themselves.
        this.charges = charges;
    }

    //Getting the charges
    public int getCharge(){
        return charges;
    }

    //When the connecter buttons was completed
    public void completed(){
        // Completion is one way; nothing shown resets it to false.
        this.completed = true;
    }

    public boolean isCompleted(){
        return completed;
    }

    /**
     * A type that is none of the four connecter types draws nothing.
     */
    @Override
    public void draw(SpriteBatch sb, Texture texture) {
        //Tells what type it is and the put the correct rotation
        //of the texture into the game.
        if (getType() == CONNECTER_L){
            //top left
            sb.draw(texture, getX(), getY(), 48, 48,96,96,1,1,180,0,0,960,960,false,false);
        } else if (getType() == CONNECTER_L_FLIP){
            //top right
            sb.draw(texture, getX(), getY(), 48, 48,96,96,1,1,270,0,0,960,960,false,false);
        }else if (getType() == CONNECTER_7) {
            // ^ > 1.
            sb.draw(texture, getX(), getY(), 96, 96);
        }
        else if (getType() == CONNECTER_7_FLIP) {
            //^ < 1.
            sb.draw(texture, getX(), getY(), 48, 48,96,96,1,1, 0,0,0,960,960,true,false);
        }
    }


    //Drawing the charges
    public void drawCharges(SpriteBatch sb, Texture cornerTexture, Texture texture){
        //Depending on how many charges the player got. It will fulfill
        if (charges >= 1){
            //top left 1
            sb.draw(cornerTexture, getX(), getY(), 96, 96);
        }
        // Each check uses a lower bound, so the corners build up: with three charges corners one,
        // two and three are drawn.
        if (charges >= 2) {
            //top right 2
            sb.draw(cornerTexture, getX(), getY(), 48, 48,96,96,1,1,270,0,0,960,960,false,false);
        }
        // Rotation is about the 48, 48 origin, the centre of the 96 pixel cell, so the corner
        // turns in place.
        if (charges >= 3) {
            //bottom right 3
            sb.draw(cornerTexture, getX(), getY(), 48, 48, 96, 96, 1, 1, 180, 0, 0, 960, 960, false, false);
        }
        if (charges >= 4) {
            //bottom left 4
            sb.draw(cornerTexture, getX(), getY(), 48, 48, 96, 96, 1, 1, 90, 0, 0, 960, 960, false, false);
        }
        // The fill texture is drawn last so it sits above the four corner pieces.
        if (charges >= 5) {
            //Colors the inside of the border 5
            sb.draw(texture, getX(), getY(), 96, 96);
        }
    }
























}
