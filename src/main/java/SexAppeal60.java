/*
 * Midlet entry point that owns the Display and switches between canvases; each screen calls
 * showScreen to move to the next one.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class SexAppeal60 extends MIDlet {

    private Display display = null;
    private SplashCanvas introScreen = new SplashCanvas(this);

    public SexAppeal60() {
    }

    public void startApp() {
        // The Display is fetched only once, since startApp can run again after a pause; showScreen
        // relies on it being set here first.
        if (display == null) {
            display = Display.getDisplay(this);
        }
        showScreen(introScreen);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void showScreen(Displayable d) {

        display.setCurrent(d);
    }

    public void exitApp() {
        try {
            this.destroyApp(true);
            this.notifyDestroyed();
        } catch (Exception e) {
        }
    }

}
