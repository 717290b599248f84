/*
 * Produces the rows that GameState inserts at the top of its grid, keeping one continuous path.
 * Runs of straight vertical rows alternate with turn rows, in which a horizontal line joins a
 * 7-type input connecter on the path's column to an L-type output connecter on its new column.
 * currentBlock carries the path's column between calls. delay, delayCount and currentDelay decide
 * whether the next call returns a straight row or a turn. GameState narrows the random run length
 * through the two setters as difficulty rises.
 */
package se.tordaro.keepswiping.states;

import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.Collections;

import se.tordaro.keepswiping.sprites.Air;
import se.tordaro.keepswiping.sprites.Block;
import se.tordaro.keepswiping.sprites.Connecter;
import se.tordaro.keepswiping.sprites.Line;

public class MapGenerator {
    
    /**
     * 1-based column of the path: 3 is the middle of five (array index 2). It stays within
     * 1..COLUMNS because a turn never moves farther than the distance to the edge.
     */
    private int currentBlock;
    private int minDelay;
    private int maxDelay;
    private boolean delay;
    private int currentDelay;
    private int delayCount;
    
    public MapGenerator() {
        currentBlock = 3;
        minDelay = 2;
        maxDelay = 4;
        delay = true;
        delayCount = 0;
        // MathUtils.random with int bounds includes both ends, so the first straight run is 2 to 4
        // rows.
        currentDelay = MathUtils.random(minDelay, maxDelay);
    }
    
    /**
     * New limits apply at the next draw of currentDelay, made when a straight run ends; the run in
     * progress keeps its length.
     */
    public void setMinDelay(int delay) {
        this.minDelay = delay;
    }
    
    public void setMaxDelay(int delay) {
        this.maxDelay = delay;
    }
    
    public ArrayList<Block> getRow() {
        if (delay) {
            ArrayList<Block> row;
            
            row = new ArrayList<Block>();
            
            for (int j = 0; j < GameState.COLUMNS; j++) {
                // Every row spawns at y = HEIGHT + BLOCK_HEIGHT, the top-row position GameState
                // uses.
                row.add(new Air(j * GameState.BLOCK_WIDTH, GameState.HEIGHT + GameState.BLOCK_HEIGHT));
            }
        
            row.set(currentBlock - 1, new Line(row.get(currentBlock - 1).getX(), row.get(currentBlock - 1).getY(), Line.LINE));
            
            delayCount++;
        
            // After currentDelay straight rows, the next call builds a turn. The following run's
            // length is drawn now, from the limits in force now.
            if (delayCount == currentDelay) {
                delayCount = 0;
                delay = false;
                currentDelay = MathUtils.random(minDelay, maxDelay);
            }
            
            return row;
            
        } else {        
            
            ArrayList<Block> row;
        
            int distanceLeft = currentBlock - 1; //Number of columns to the left of currentBlock
            // With five columns, distanceLeft + distanceRight is always 4, so the box is never
            // empty.
            int distanceRight = Math.abs(GameState.COLUMNS - currentBlock);
        
            ArrayList<Integer> shuffleBox = new ArrayList<Integer>();
        
            for (int i = 0; i < distanceLeft; i++) {
                shuffleBox.add(GameState.SWIPE_LEFT);
            }
            for (int i = 0; i < distanceRight; i++) {
                shuffleBox.add(GameState.SWIPE_RIGHT);
            }
        
            // The first shuffled entry picks a side with odds matching its room. At column 2 there
            // is 1 slot left and 3 right, so left wins 1 time in 4.
            Collections.shuffle(shuffleBox);
        
            if (shuffleBox.get(0) == GameState.SWIPE_LEFT) { //Build swipe to left
                
                int blocksLeft = MathUtils.random(1, distanceLeft);
                
                row = new ArrayList<Block>();
            
                for (int j = 0; j < GameState.COLUMNS; j++) {
                    row.add(new Air(j * GameState.BLOCK_WIDTH, GameState.HEIGHT + GameState.BLOCK_HEIGHT));
                }
            
                // With currentBlock 4 and blocksLeft 2, indices 1 and 2 become left lines. Index 3
                // then becomes the CONNECTER_7 input and index 1 the CONNECTER_L output.
                // currentBlock becomes 2, so the next straight rows rise above the output.
                for (int i = currentBlock - blocksLeft - 1; i < currentBlock - 1; i++) {
                    row.set(i, new Line(row.get(i).getX(), row.get(i).getY(), Line.LINE_HORIZONTAL_LEFT));
                }
            
                row.set(currentBlock - 1, new Connecter(row.get(currentBlock - 1).getX(), row.get(currentBlock - 1).getY(), Connecter.CONNECTER_7));
                row.set(currentBlock - blocksLeft - 1, new Connecter(row.get(currentBlock - blocksLeft - 1).getX(), row.get(currentBlock - blocksLeft - 1).getY(), Connecter.CONNECTER_L));  
                
                currentBlock -= blocksLeft;
                delay = true;
                
            } else if (shuffleBox.get(0) == GameState.SWIPE_RIGHT) { //Build swipe to right
                
                int blocksRight = MathUtils.random(1, distanceRight);
                
                row = new ArrayList<Block>();
            
                for (int j = 0; j < GameState.COLUMNS; j++) {
                    row.add(new Air(j * GameState.BLOCK_WIDTH, GameState.HEIGHT + GameState.BLOCK_HEIGHT));
                }
            
                // With currentBlock 2 and blocksRight 2, indices 1 to 3 become right lines. Index
                // 1 is then replaced by the CONNECTER_7_FLIP input and index 3 by the
                // CONNECTER_L_FLIP output; currentBlock becomes 4.
                for (int i = currentBlock - 1; i < currentBlock + blocksRight; i++) {
                    row.set(i, new Line(row.get(i).getX(), row.get(i).getY(), Line.LINE_HORIZONTAL_RIGHT));
                }
            
                row.set(currentBlock - 1, new Connecter(row.get(currentBlock - 1).getX(), row.get(currentBlock - 1).getY(), Connecter.CONNECTER_7_FLIP));
                row.set(currentBlock + blocksRight - 1, new Connecter(row.get(currentBlock + blocksRight - 1).getX(), row.get(currentBlock + blocksRight - 1).getY(), Connecter.CONNECTER_L_FLIP));
                
                currentBlock += blocksRight;
                delay = true;
                
            } else { //Build delay
                
                row = new ArrayList<Block>();
            
                for (int j = 0; j < GameState.COLUMNS; j++) {
                    row.add(new Air(j * GameState.BLOCK_WIDTH, GameState.HEIGHT + GameState.BLOCK_HEIGHT));
                }
            
                 row.set(currentBlock - 1, new Line(row.get(currentBlock - 1).getX(), row.get(currentBlock - 1).getY(), Line.LINE));
                 delay = true;
                
            }
            
            return row;
            
        }

    }
    
}
