/*
 * Checks that LevelData reads a small grid resource into its column and row counts, its pixel size
 * and row-by-row tile records, and that loading a name with no resource afterwards sets both
 * counts back to zero.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LevelDataTest {

    // grid.dat: 3 columns, 2 rows, and only 4 of the 6 tile bytes.
    @Test
    public void readsTheGridRowByRowAndFillsAShortFileWithMinusOne() {
        LevelData level = new LevelData();
        level.loadData("grid");
        assertEquals(3, level.colCount);
        assertEquals(2, level.rowCount);
        // Each tile is 16 pixels, so 3 columns give 48 and 2 rows give 32.
        assertEquals(48, level.pixelWidth);
        assertEquals(32, level.pixelHeight);
        assertEquals(3, level.records[0][2]);
        assertEquals(4, level.records[1][0]);
        assertEquals(-1, level.records[1][2]);
    }

    @Test
    public void aMissingFileLeavesTheCountsAtZero() {
        LevelData level = new LevelData();
        level.loadData("grid");
        // Loading a good file first shows the counts are reset, not just left at their defaults.
        level.loadData("missing");
        assertEquals(0, level.colCount);
        assertEquals(0, level.rowCount);
    }
}
