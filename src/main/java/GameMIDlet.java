import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start: the phone's runtime creates this MIDlet, which shows the game canvas.
 */
public final class GameMIDlet extends MIDlet {
    protected final void startApp() {
        // Show the game
        Display.getDisplay( this ).setCurrent( new GameCanvas() );
    }

    protected final void pauseApp() {
        // Do nothing
    }

    protected final void destroyApp( boolean unconditional ) {
        // Do nothing
    }
}
