/**
 * Field-only record: buffer holds 16 ints, grid is two rows of five shorts, and limit starts at
 * 100.
 */
public class Board {
	int[] buffer = new int[16];
	short[][] grid = new short[2][5];
	int cursor;
	int rowCount;
	int colCount;
	int total;
	int started;
	int elapsed;
	int limit = 100;
	short level = 0;
	short bonus;
	short penalty;
}
