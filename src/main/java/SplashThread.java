/**
 * The constructor sets owner.loadState to 4 and starts a max-priority thread running this object,
 * which then sets loadState to 1 and loadFlags[0] to 1.
 */
public class SplashThread extends Thread
{

    private final GameCanvas owner;


    public SplashThread(GameCanvas owner)
    {
        this.owner = owner;
        owner.loadState = 4;
        Thread thread = new Thread(this);
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }

    public void run()
    {
        owner.loadState = 1;
        owner.loadFlags[0] = 1;
    }
}
