package se.tordaro.keepswiping.sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Lines are 96 pixel cells; the horizontal types reuse the vertical texture turned 90 or 270
 * degrees about the cell centre.
 */
public class Line extends Block {

    public static final int LINE = 1;

    //The line going left
    public static final int LINE_HORIZONTAL_LEFT = 3;
    //Having the line going right
    public static final int LINE_HORIZONTAL_RIGHT = 4;

    /**
     * How many pixels of the line are revealed so far, used as the drawn length in the animations.
     */
    private float lineShow = 0f;

    public Line(float x, float y,  int type) {
        super(x, y,type);
    }

    /**
     * The check runs before adding, so lineShow can pass 96 by up to one velocity step and is
     * clamped only on the next call; with 90 and a velocity of 10 it reaches 100, then 96.
     */
    public void addLineShow(float velocity) {
        if (lineShow < 96) {
            this.lineShow += velocity;
        } else {
            this.lineShow = 96;
        }
    }

    public float getLineShow(){
        return lineShow;
    }

    //Having a method for drawing the line and
    //the type of line it is, each line got a type
    @Override
    public void draw(SpriteBatch sb, Texture line) {
        if (getType() == LINE) {
            sb.draw(line, getX(), getY(), 96, 96);
        } else if (getType() == LINE_HORIZONTAL_LEFT || getType() == LINE_HORIZONTAL_RIGHT) {
            // Both horizontal types use the same 90 degree turn here; only drawStripe tells left
            // and right apart.
            sb.draw(line, getX(), getY(), 48, 48,96,96,1,1,90,0,0,960,960,false,false);
        }
    }

    //THis will be the method for the stripes for the game
    //class types that you can set in the game.
    public void drawStripe(SpriteBatch sb, Texture stripe){
        if (getType() == LINE) {
            sb.draw(stripe, getX(), getY(), 96, 96);
        }

        if (getType() == LINE_HORIZONTAL_LEFT) {
            sb.draw(stripe, getX(), getY(), 48, 48,96,96,1,1,90,0,0,960,960,false,false);
        }

        if (getType() == LINE_HORIZONTAL_RIGHT) {
            sb.draw(stripe, getX(), getY(), 48, 48,96,96,1,1,270,0,0,960,960,false,false);
        }
    }
    //THis will be the method for the animation for vertical and horizontal
    //swipe for extending the line in vertical/through rows and columns.
    public void drawAnimation(SpriteBatch sb, Texture line){
        if (getType() == LINE){
            // Height is lineShow, so the vertical line grows upward from the cell's bottom edge.
            sb.draw(line, getX(), getY(), 96, lineShow);
        }

        if (getType() == LINE_HORIZONTAL_LEFT) {
            sb.draw(line, getX(), getY(), 48, 48,96,lineShow,1,1,90,0,0,960,960,false,false);
        }

        if (getType() == LINE_HORIZONTAL_RIGHT) {
            // A negative height with the x shifted back by 96 makes the line grow in the opposite
            // direction to the left one.
            sb.draw(line, getX() - 96, getY(), 48, 48,96,-lineShow,1,1,90,0,0,960,960,false,false);
        }
    }

    //THis will be the method for the animation for horizontal
    //swipe for extending the line in horizontal/through rows and columns.
    public void drawHorizontalAnimation(SpriteBatch sb, Texture line) {

        // LINE types are skipped here; only horizontal lines animate in this method.
        if (getType() == LINE_HORIZONTAL_LEFT) {
            sb.draw(line, getX(), getY(), 48, 48,96,lineShow,1,1,90,0,0,960,960,false,false);
        }

        if (getType() == LINE_HORIZONTAL_RIGHT) {
            // As in drawAnimation, the x shifted back by 96 keeps the line in its own cell.
            sb.draw(line, getX() - 96, getY(), 48, 48,96,-lineShow,1,1,90,0,0,960,960,false,false);
        }
    }



}
