/*
 * Loads a tile grid from /dat/<name>.dat. The first byte is the column count and the second the
 * row count, then rows of column bytes follow, stored as records[row][col].
 */
import java.io.InputStream;

public class LevelData {
	int pos = 0;
	int size = 0;
	int[] offsets = {0,0};
	byte[][] records;
	int rowCount;
	int colCount;
	int pixelWidth;
	int pixelHeight;
	byte flag;

	public void loadData(String name) {
		rowCount = 0;
		colCount = 0;
		if (records != null) {
			records = null;
			System.gc();
		}
		try {
			InputStream stream = GameCanvas.openResource(getClass(), new StringBuffer().append("/dat/").append(name).append(".dat").toString());
			colCount = stream.read();
			// Tiles are 16 pixels square, so 20 columns give a width of 320.
			pixelWidth = colCount << 4;
			rowCount = stream.read();
			pixelHeight = rowCount<<4;
			records = new byte[rowCount][colCount];
			for (int row = 0; row < rowCount; row++) {
				for (int col = 0; col < colCount; col++) {
					records[row][col] = (byte)stream.read();
				}
			}
			stream.close();
			stream = null;
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
