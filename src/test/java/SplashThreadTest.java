import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SplashThreadTest {

    @Test
    public void setsLoadStateTo4ThenItsThreadSetsItTo1() throws Exception {
        // A fresh canvas has loadState 0 and loadFlags[0] 0; the midlet comes from the running
        // emulator.
        final GameCanvas canvas = new GameCanvas(Emulator.canvas().midlet);
        // The second thread may run before the constructor returns, so loadState is read as that
        // thread is built, which is before it starts.
        final int[] built = new int[1];
        InheritableThreadLocal<Object> probe = new InheritableThreadLocal<Object>() {
            protected Object childValue(Object value) {
                // childValue runs on the creating thread while the new Thread is built, before it
                // starts.
                built[0] = canvas.loadState;
                return value;
            }
        };
        // A value must be set for childValue to be called when the thread is built.
        probe.set("");
        new SplashThread(canvas);
        probe.remove();
        assertEquals(4, built[0]);
        // Waits up to 1 s for the thread to finish.
        for (int i = 0; i < 100 && canvas.loadFlags[0] == 0; i++) {
            Thread.sleep(10);
        }
        assertEquals(1, canvas.loadState);
        assertEquals(1, canvas.loadFlags[0]);
    }
}
