package se.tordaro.keepswiping.sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * This class is used when the space should be Air,
 * the block that represents an empty space.
 *
 * This class doesn't do anything more and draws nothing.
 */

public class Air extends Block {


    /**
     * The type is always AIR, so an Air block is told apart from other blocks by getType.
     */
    public Air(float x, float y) {
        super(x, y, Block.AIR);
    }


    /**
     * Drawing nothing leaves the cell showing the cleared background.
     */
    @Override
    public void draw(SpriteBatch sb, Texture texture) {

    }
}
