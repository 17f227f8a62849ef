import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game's screen; its thread loads the sounds and the first level, starts the music and shows
 * the level.
 */
public class GameCanvas extends Canvas implements Runnable {

    public static int pendingSound;
    public static int pendingSoundTimer;

    int loadState;
    byte[] loadFlags = new byte[1];

    Devil_S midlet;
    SoundPlayer soundPlayer;
    LevelData levelData;

    // One colour per tile byte, taken from its low two bits; there is no tile art.
    static final int[] tileColors = {0x303040, 0xa06030, 0x40a040, 0xc0c0c0};

    /**
     * The mode argument is not stored; this builds the same canvas as the constructor below.
     */
    public GameCanvas(Devil_S midlet, int mode) {
        this.midlet = midlet;
    }

    public GameCanvas(Devil_S midlet) {
        this.midlet = midlet;
    }

    /**
     * Called on the first start: the midlet builds the game canvas and shows it.
     */
    public void launch() {
        midlet.startGame();
    }

    public static InputStream openResource(Class owner, String name) {
        return owner.getResourceAsStream(name);
    }

    /**
     * Sets the game going once: the splash, the sounds, the first level and its music.
     */
    public void run() {
        // Built before the sounds load. It sets loadState to 4, and its own thread later sets
        // loadState and loadFlags[0] to 1.
        new SplashThread(this);
        soundPlayer = new SoundPlayer(100);
        soundPlayer.loadSounds();
        levelData = new LevelData();
        levelData.loadData("0");
        // Loop mode 1 gives the player a loop count of -1, so the level music repeats until
        // stopped.
        soundPlayer.playSound(0, 1);
        repaint();
    }

    /**
     * Clears the screen and draws each tile of the level as a 16 by 16 rectangle.
     */
    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        // paint may run before run() has loaded a level; the screen then stays black.
        if (levelData == null || levelData.records == null) {
            return;
        }
        byte[][] tiles = levelData.records;
        for (int row = 0; row < tiles.length; row++) {
            for (int col = 0; col < tiles[row].length; col++) {
                // The mask keeps the index in 0..3 even for negative bytes. The -1 that fills a
                // short file gives -1 & 3 = 3.
                g.setColor(tileColors[tiles[row][col] & 3]);
                // The shift multiplies by 16, so column 3 starts at x = 48.
                g.fillRect(col << 4, row << 4, 16, 16);
            }
        }
    }
}
