/*
 * Builds PNGs in memory with ImageIO and checks PngUtil's palette helpers: finding the PLTE chunk,
 * counting its entries, copying a colour out and back in, and rewriting the chunk's CRC so the
 * edited file still decodes with the new colour. An RGB image, which has no palette, shows the
 * search running off the end of the array.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

import org.junit.Test;

public class PngUtilTest {

    private static byte[] png(BufferedImage image) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @Test
    public void recolouredPaletteHasAValidCrcAndDecodes() throws Exception {
        byte[] reds = {0, 10, 20, 30};
        byte[] greens = {0, 11, 21, 31};
        byte[] blues = {0, 12, 22, 32};
        // A 2-bit indexed image with four palette colours, whose second pixel is set to index 2.
        BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_BYTE_BINARY,
                new IndexColorModel(2, 4, reds, greens, blues));
        image.getRaster().setSample(1, 0, 0, 2);
        byte[] data = png(image);

        int plte = PngUtil.findPlteChunk(data);
        // The offset found points at the chunk's length field, since the type name starts 4 bytes
        // later.
        assertEquals("PLTE", new String(data, plte + 4, 4, "US-ASCII"));
        assertEquals(4, PngUtil.paletteEntryCount(data, plte));
        byte[] colour = new byte[3];
        PngUtil.copyPaletteOut(data, plte, 2, 1, colour);
        assertArrayEquals(new byte[] {20, 21, 22}, colour);

        PngUtil.copyPaletteIn(data, plte, 2, 1, new byte[] {0x12, 0x34, 0x56});
        int end = PngUtil.updateChunkCrc(data, plte);
        CRC32 crc = new CRC32();
        // The CRC covers the 4 type bytes and the 12 palette bytes, not the length.
        crc.update(data, plte + 4, 4 + 12);
        // End is past the 4-byte length, 4-byte type, 4 × 3 palette bytes and 4-byte CRC.
        assertEquals(plte + 8 + 12 + 4, end);
        assertEquals((int) crc.getValue(), ByteBuffer.wrap(data).getInt(end - 4));
        // Pixel 1 uses index 2, so it decodes to the colour just written.
        assertEquals(0x123456, ImageIO.read(new ByteArrayInputStream(data)).getRGB(1, 0) & 0xffffff);
    }

    @Test
    public void noPaletteChunkThrows() throws Exception {
        byte[] data = png(new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> PngUtil.findPlteChunk(data));
    }
}
