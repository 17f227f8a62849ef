/*
 * Loads 71 media players from /sound/ and plays one at a time. playSound stops the current sound,
 * records the slot and loop mode, and starts a new thread. That thread's run sets the volume from
 * settings[0], prefetches, applies the loop mode and starts the player, then sleeps delayMs. A
 * settings[0] of 0 or the paused flag turns requests away, and resetState clears the GameCanvas
 * pending-sound fields unless settings[1] is 1.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class SoundPlayer implements Runnable
{
    /**
     * Indexed by slot: slots 0-13 and 66 are MIDI, 68 and 69 hold files 71 and 72, and the rest,
     * including 70, hold the WAV file of the same number.
     */
    Player players[] = new Player[71];
    String soundType = "mmf";
    int loopMode;
    int delayMs;
    boolean playing;
    boolean stopped;
    boolean started;
    boolean paused;
    Thread playThread;
    
    final boolean ready = true;
    byte[] settings = new byte[2];
    int[] volumeLevels = new int[3];
    int soundIndex;
    int currentSound;
    int loopCount;


    public SoundPlayer(int delayMs)
    {
        this.delayMs = delayMs;
        try 
        {
            volumeLevels[2] = 0x7f;
            // 127/4 gives 31 and 31/4 gives 7, so the levels are 127, 31 and 7.
            volumeLevels[1] = volumeLevels[2] / 4;
            volumeLevels[0] = volumeLevels[1] / 4;
            if (volumeLevels[0] == 0) 
            {
                volumeLevels[0] = 1;
            }
            // Volume step 2, which run turns into level 84.
            settings[0] = 2;
        } 
        catch (Exception exception) {}
    }

    public void loadSounds()
    {
        try 
        {
            for (int i = 0; i < 71; i++) 
            {
                if (i < 14 || i == 66) 
                {
                    players[i] = Manager.createPlayer(GameCanvas.openResource(getClass(), new StringBuffer().append("/sound/").append(i).append(".mid").toString()), "audio/midi");
                } 
                else if (i == 68 || i == 69) 
                {
                    // slots 68 and 69 hold the files numbered 71 and 72
                    players[i] = Manager.createPlayer(GameCanvas.openResource(getClass(), new StringBuffer().append("/sound/").append(i + 3).append(".wav").toString()), "audio/x-wav");
                } 
                else 
                {
                    players[i] = Manager.createPlayer(GameCanvas.openResource(getClass(), new StringBuffer().append("/sound/").append(i).append(".wav").toString()), "audio/x-wav");
                }
                // Any failed load or realize ends the loop through the catch, leaving every later
                // slot null.
                players[i].realize();
            }
        }
        catch (Exception exception) {}
    }

    public void run()
    {
        if (!stopped && playing) 
        {
            try 
            {
                ((VolumeControl)players[currentSound].getControl("VolumeControl")).setLevel(settings[0] * 42);
                players[currentSound].prefetch();
                // Mode 0 plays once, mode 1 repeats without end (-1), and any other mode keeps the
                // player's current loop count.
                switch (loopMode) 
				{
					case 0: 
						players[currentSound].setLoopCount(1);
                    	break;
					case 1: 
						players[currentSound].setLoopCount(-1);
                    	break;
					default: break;
				}
                players[currentSound].start();
            }
            catch (Exception exception) {}
        }
        try 
        {
            // Runs whether or not anything played; after the sleep and yield the thread ends.
            Thread.sleep(delayMs);
            Thread.yield();
        }
        catch (Exception exception) {}
    }

    public void stopSound()
    {
        try 
        {
            playing = false;
            started = false;
            loopMode = 0;
            // Only MIDI slots are stopped here; a WAV slot is left to finish.
            if (currentSound < 14 || currentSound == 66) 
            {
                players[currentSound].stop();
            }
        }
        catch (Exception exception) {}
    }

    void setSoundIndex(int index)
    {
        try 
        {
            soundIndex = index;
        }
        catch (Exception exception) {}
    }

    public synchronized void playSound(int sound, int loop)
    {
        if (sound == -1 || settings[0] == 0 || paused) 
        {
            return;
        }
        if (sound != -1 && settings[0] != 0) 
        {
            stopSound();
            // Set after stopSound, which resets loopMode to 0.
            loopMode = loop;
            try 
            {
                currentSound = sound;
                // sounds 71 and 72 are stored in slots 68 and 69
                if (sound == 71 || sound == 72) 
                {
                    currentSound = sound - 3;
                }
                loopCount = loop;
                // The request is marked before its thread starts, so that run always sees it.
                playing = true;
                started = true;
                playThread = new Thread(this);
                playThread.start();
            }
            catch (Exception exception) {}
        }
    }

    public synchronized void resetState(int i)
    {
        // A settings[1] of 1 keeps the pending sound fields as they are.
        if (settings[1] == 1) 
        {
            return;
        }
        GameCanvas.pendingSound = 0;
        GameCanvas.pendingSoundTimer = 0;
    }
}
