package se.tordaro.keepswiping.sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

/**
 * The base for every cell on the board, holding its position, its type and a separate current
 * block value.
 */
public abstract class Block {

    /**
     * Position is kept in one vector so the setters change the block in place rather than creating
     * a new one.
     */
    protected Vector2 vector;

    private int currentBlock;

    private int type;


    //Setting the air for the
    //empty spaces
    public static final int AIR = 0;

    public Block(float x, float y, int type){
        vector = new Vector2(x, y);
        // Every block starts with AIR as its current block whatever its type, until setBlock
        // changes it.
        currentBlock = AIR;
        this.type = type;
    }

    public void setBlock(int block){
        this.currentBlock = block;
    }

    public int getBlock(){
        return currentBlock;
    }


    public int getType() {
        return type;
    }

    /**
     * Changing the type changes which branch draw takes in the subclasses.
     */
    public void setType(int type) {
        this.type = type;
    }

    //Setting the x pos
    public void setX(float x){
        vector.x = x;
    }
    //Setting the y pos
    public void setY(float y){
        vector.y = y;
    }

    //Getting the x
    public float getX(){
        return vector.x;
    }
    //Getting the y
    public float getY(){
        return vector.y;
    }

    //Each time the game draws there will be new blocks
    //and the blocks have a certain sprite
    //that will get drawn.
    public abstract void draw(SpriteBatch sb, Texture texture);





}
