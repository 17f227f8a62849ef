import org.microemu.app.Headless;

/**
 * Starts the game once per test JVM in MicroEmulator, with no window, as the host starts it.
 */
class Emulator {

    private static boolean started;

    /** The game canvas that the start put on screen. */
    static synchronized GameCanvas canvas() throws InterruptedException {
        if (!started) {
            started = true;
            Headless.main(new String[] {"--usesystemclassloader", "Devil_S"});
        }
        // Waits up to 200 × 50 ms = 10 s for the GameCanvas; otherwise the cast below fails.
        for (int i = 0; i < 200 && (Devil_S.display == null || !(Devil_S.display.getCurrent() instanceof GameCanvas)); i++) {
            Thread.sleep(50);
        }
        return (GameCanvas) Devil_S.display.getCurrent();
    }
}
