/*
 * Checks MapGenerator's rows against one continuous path, with no Android or GL involved. Every
 * row has GameState.COLUMNS blocks. The block in the path column is either a plain Line with Air
 * beside it, or a Connecter whose horizontal Lines lead to a closing Connecter. That closing
 * Connecter's column becomes the next path column.
 */
package se.tordaro.keepswiping.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import se.tordaro.keepswiping.sprites.Air;
import se.tordaro.keepswiping.sprites.Block;
import se.tordaro.keepswiping.sprites.Connecter;
import se.tordaro.keepswiping.sprites.Line;

public class MapGeneratorTest {

    @Test
    public void rowsFollowOnePathThroughTheFiveColumns() {
        MapGenerator generator = new MapGenerator();
        // The path starts in column 2, the middle of the five columns.
        int path = 2;
        int connecterRows = 0;
        for (int r = 0; r < 500; r++) {
            ArrayList<Block> row = generator.getRow();
            assertEquals(GameState.COLUMNS, row.size());
            Block start = row.get(path);
            if (start.getClass() == Line.class) {
                assertEquals(Line.LINE, start.getType());
                for (int c = 0; c < row.size(); c++) {
                    if (c != path) assertEquals(Air.class, row.get(c).getClass());
                }
                continue;
            }
            connecterRows++;
            assertEquals(Connecter.class, start.getClass());
            boolean left = start.getType() == Connecter.CONNECTER_7;
            assertTrue(left || start.getType() == Connecter.CONNECTER_7_FLIP);
            // step is the column change per block: -1 for a left turn (CONNECTER_7) and +1 for a
            // right turn.
            int step = left ? -1 : 1;
            int c = path + step;
            // Walks over the horizontal lines until the closing connecter; if the row ran off
            // either edge, get would throw and fail the test.
            while (row.get(c).getClass() == Line.class) {
                assertEquals(left ? Line.LINE_HORIZONTAL_LEFT : Line.LINE_HORIZONTAL_RIGHT, row.get(c).getType());
                c += step;
            }
            assertEquals(Connecter.class, row.get(c).getClass());
            assertEquals(left ? Connecter.CONNECTER_L : Connecter.CONNECTER_L_FLIP, row.get(c).getType());
            for (int other = 0; other < row.size(); other++) {
                // The product is positive only for columns outside the span between the two
                // connecters. With path 2 and c 0, other 1 gives -1·1 = -1 and is skipped, while
                // other 3 gives 1·3 = 3 and must be Air.
                if ((other - path) * (other - c) > 0) assertEquals(Air.class, row.get(other).getClass());
            }
            path = c;
        }
        // More than 50 of the 500 rows must be connecter rows, so the path does not run straight
        // throughout.
        assertTrue(connecterRows > 50);
    }

    @Test
    public void fromTheMiddleColumnThePathTurnsBothWays() {
        boolean[] turned = new boolean[2];
        // Each of 40 fresh generators skips straight rows until its first connecter and records
        // which way that connecter turns. Both ways must appear.
        for (int game = 0; game < 40; game++) {
            MapGenerator generator = new MapGenerator();
            Block start = generator.getRow().get(2);
            while (start.getClass() == Line.class) start = generator.getRow().get(2);
            turned[start.getType() == Connecter.CONNECTER_7 ? 0 : 1] = true;
        }
        assertTrue(turned[0] && turned[1]);
    }
}
