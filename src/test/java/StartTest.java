/*
 * Starts the game in the emulator, waits up to ten seconds for sound to play, then checks the
 * first level's 20 by 12 grid and two tiles, that all 71 sound slots are filled, and that sound 0
 * is playing in loop mode 1. A second startApp must keep the same canvas with the start count at
 * 1.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest {

    @Test
    public void startShowsTheFirstLevelAndPlaysItsMusic() throws Exception {
        GameCanvas canvas = Emulator.canvas();
        for (int i = 0; i < 200 && (canvas.soundPlayer == null || !canvas.soundPlayer.playing); i++) {
            Thread.sleep(50);
        }
        assertEquals(20, canvas.levelData.colCount);
        assertEquals(12, canvas.levelData.rowCount);
        assertEquals(1, canvas.levelData.records[0][0]);
        assertEquals(0, canvas.levelData.records[5][5]);
        for (int i = 0; i < 71; i++) {
            assertNotNull("slot " + i, canvas.soundPlayer.players[i]);
        }
        assertEquals(0, canvas.soundPlayer.currentSound);
        // Mode 1 is the looping mode, as SoundPlayerTest shows with its loop count of -1.
        assertEquals(1, canvas.soundPlayer.loopMode);
        assertTrue(canvas.soundPlayer.playing);

        // A resume goes to stopGame and builds nothing.
        ((Devil_S) MIDletBridge.getCurrentMIDlet()).startApp();
        assertSame(canvas, Devil_S.display.getCurrent());
        assertEquals(1, Devil_S.startCount);
    }
}
