/*
 * The first startApp call builds a GameCanvas with argument 0 and launches it. The static
 * startCount sends every later call to stopGame, whose body is empty. startGame goes through
 * initDisplay, which builds another canvas, runs it on its own thread and makes it current.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Devil_S extends MIDlet {

    public static int startCount = 0;
    public static Display display = null;

    public GameCanvas gameCanvas;


    public void startApp() {
        if (startCount == 0) {
            new GameCanvas(this, 0).launch();
            startCount++;
        } else {
            stopGame();
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    public void initDisplay() {
        gameCanvas = null;
        Devil_S.display = Display.getDisplay(this);
        gameCanvas = new GameCanvas(this);
        new Thread(gameCanvas).start();
        Devil_S.display.setCurrent(gameCanvas);
    }

    public void stopGame() {
    }

    public void startGame() {
        initDisplay();
    }

    public void restartGame() {
        stopGame();
    }
}
