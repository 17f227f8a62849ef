/*
 * Tests SoundPlayer without a real device by putting proxy Players into its slots. Each proxy
 * answers getControl with itself, records every other call and releases a latch on start, so a
 * test can wait for the background play thread. The tests cover the content types loadSounds gives
 * the 71 slots, the calls and loop count of each play mode, the requests that are dropped, which
 * slots stopSound stops and how resetState treats GameCanvas's pending sound.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import org.junit.Test;

public class SoundPlayerTest {

    /** A Player that is its own VolumeControl and records each call made on it. */
    private static Player recorder(final List<String> calls, final CountDownLatch started) {
        return (Player) Proxy.newProxyInstance(SoundPlayerTest.class.getClassLoader(),
                new Class[] {Player.class, VolumeControl.class}, (proxy, method, args) -> {
                    // Returning the proxy lets the volume call land on the same recorder;
                    // getControl itself is not recorded.
                    if (method.getName().equals("getControl")) {
                        return proxy;
                    }
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    if (method.getName().equals("start")) {
                        started.countDown();
                    }
                    // Methods returning int get 0, because a null could not be unboxed to the
                    // primitive.
                    return method.getReturnType() == int.class ? Integer.valueOf(0) : null;
                });
    }

    /** Asks for sound i with a recorder in the given slot and returns what the play thread did to it. */
    private static List<String> play(int slot, int i, int loop) throws InterruptedException {
        SoundPlayer sound = new SoundPlayer(0);
        List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        CountDownLatch started = new CountDownLatch(1);
        sound.players[slot] = recorder(calls, started);
        sound.playSound(i, loop);
        // Fails if the play thread has not called start within 5 seconds.
        assertTrue(started.await(5, TimeUnit.SECONDS));
        return calls;
    }

    @Test
    public void loadSoundsOpensMidiAndWavSlots() {
        SoundPlayer sound = new SoundPlayer(0);
        sound.loadSounds();
        for (int i = 0; i < 71; i++) {
            // Slots 0 to 13 and slot 66 hold MIDI; every other slot up to 70 holds WAV.
            String type = i < 14 || i == 66 ? "audio/midi" : "audio/x-wav";
            assertEquals("slot " + i, type, sound.players[i].getContentType());
        }
    }

    @Test
    public void playSetsVolumeAndTheLoopCountOfItsMode() throws Exception {
        // Level 84 is set before prefetch in each mode; mode 0 plays once with a loop count of 1,
        // mode 1 loops with -1, and mode 2 calls no setLoopCount at all.
        assertEquals(Arrays.asList("setLevel[84]", "prefetch", "setLoopCount[1]", "start"), play(5, 5, 0));
        assertEquals(Arrays.asList("setLevel[84]", "prefetch", "setLoopCount[-1]", "start"), play(5, 5, 1));
        // Sound 72 is stored in slot 69.
        assertEquals(Arrays.asList("setLevel[84]", "prefetch", "start"), play(69, 72, 2));
    }

    @Test
    public void everyRequestIsSeenByItsThread() throws Exception {
        // The play thread may run before playSound returns; it must still find its request.
        for (int n = 0; n < 50; n++) {
            // Fifty rounds give the race between playSound returning and its thread starting many
            // chances to show.
            play(5, 5, 0);
        }
    }

    @Test
    public void requestsForMinusOneAtVolumeZeroOrWhilePausedAreDropped() {
        // Sound -1, settings[0] of 0 and the paused flag are each tried on a fresh player, so each
        // case alone must stop the thread being made.
        SoundPlayer minusOne = new SoundPlayer(0);
        minusOne.playSound(-1, 0);
        SoundPlayer silent = new SoundPlayer(0);
        silent.settings[0] = 0;
        silent.playSound(5, 0);
        SoundPlayer paused = new SoundPlayer(0);
        paused.paused = true;
        paused.playSound(5, 0);
        for (SoundPlayer sound : new SoundPlayer[] {minusOne, silent, paused}) {
            assertNull(sound.playThread);
            assertFalse(sound.playing);
        }
    }

    @Test
    public void stopSoundStopsOnlyMidiSlots() {
        SoundPlayer sound = new SoundPlayer(0);
        List<String> midi = new ArrayList<String>();
        List<String> wav = new ArrayList<String>();
        // Slot 3 lies in the MIDI range and slot 20 in the WAV range checked above.
        sound.players[3] = recorder(midi, new CountDownLatch(1));
        sound.players[20] = recorder(wav, new CountDownLatch(1));
        sound.currentSound = 3;
        sound.stopSound();
        sound.currentSound = 20;
        sound.stopSound();
        assertEquals(Arrays.asList("stop"), midi);
        assertEquals(Collections.emptyList(), wav);
    }

    @Test
    public void resetStateClearsThePendingSoundUnlessKept() {
        SoundPlayer sound = new SoundPlayer(0);
        // These statics are shared by every test in the JVM; this test leaves them at 0.
        GameCanvas.pendingSound = 5;
        GameCanvas.pendingSoundTimer = 7;
        // A nonzero settings[1] keeps the pending sound and its timer; 0 clears both.
        sound.settings[1] = 1;
        sound.resetState(0);
        assertEquals(5, GameCanvas.pendingSound);
        assertEquals(7, GameCanvas.pendingSoundTimer);
        sound.settings[1] = 0;
        sound.resetState(0);
        assertEquals(0, GameCanvas.pendingSound);
        assertEquals(0, GameCanvas.pendingSoundTimer);
    }
}
