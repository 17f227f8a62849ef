/**
 * Edits the palette of a PNG held in a byte array. findPlteChunk skips the 8-byte signature and
 * hops chunk by chunk, each taking 12 bytes plus its big-endian data length, until the type reads
 * PLTE; it returns the offset of that chunk's length field. The RGB triple for palette entry n
 * sits at that offset plus 8 plus 3n, which copyPaletteOut and copyPaletteIn use, and
 * paletteEntryCount divides the length by 3. After bytes change, updateChunkCrc must rerun the
 * table-driven CRC-32 over type and data and write the result after the data, returning the offset
 * just past it.
 */
public class PngUtil 
{
	private static final int[] crcTable = new int[256];
	static
	{
		for(int n = 0; n < 256; n++)
		{
			int c = n;
			for(int k = 0; k < 8; k++)
			{
				if((c & 1) != 0)
					c = 0xedb88320 ^(c >>> 1);
				else
					c = c >>> 1;
			}
			crcTable[n] = c;
		}
	}
	private static int writeInt(byte[] buffer, int offset, int value)
	{
		buffer[offset + 0] = (byte)(value >>> 24);
		buffer[offset + 1] = (byte)((value >>> 16) & 0xff);
		buffer[offset + 2] = (byte)((value >>> 8) & 0xff);
		buffer[offset + 3] = (byte)(value);
		return offset + 4;
	}
	private static int readInt(byte[] buffer, int offset)
	{
		return ((buffer[offset + 0] & 0xff) << 24) |
			   ((buffer[offset + 1] & 0xff) << 16) |
			   ((buffer[offset + 2] & 0xff) << 8) |
			   (buffer[offset + 3] & 0xff);
	}
	private static int crc32(byte[] buffer, int offset, int length)
	{
		int crc = 0xffffffff;
		int end = offset + length;
		while (offset != end)
			crc = crcTable[(crc ^ buffer[offset++]) & 0xff] ^(crc >>> 8);
		return ~crc;
	}
	public static int findPlteChunk(byte[] data)
	{
		int pos = 8;
		while (data[pos + 4] != 'P' || data[pos + 5] != 'L' ||
			   data[pos + 6] != 'T' || data[pos + 7] != 'E')
			pos += 8 + readInt(data, pos) + 4;
		return pos;
	}

	public static int paletteEntryCount(byte[] data, int plteOffset)
	{
		return readInt(data, plteOffset) / 3;
	}
	public static int updateChunkCrc(byte[] data, int plteOffset)
	{
		int chunkSize = readInt(data, plteOffset);
		int crcOffset = plteOffset + 4 + 4 + chunkSize;
		return writeInt(data, crcOffset, crc32(data, plteOffset + 4, 4 + chunkSize));
	}
	public static void copyPaletteOut(byte[] data, int plteOffset, int firstEntry, int entryCount, byte[] dst)
	{

		System.arraycopy(data, plteOffset + 4 + 4 + 3 * firstEntry, dst, 0, 3 * entryCount);

	}
	public static void copyPaletteIn(byte[] data, int plteOffset, int firstEntry, int entryCount, byte[] src)
	{

		System.arraycopy(src, 0, data, plteOffset + 4 + 4 + 3 * firstEntry, 3 * entryCount);
	}
}
