/*
 * Launches the game MIDlet in the headless emulator on the first call and waits for the display to
 * show something. Later calls return that same displayable without launching again.
 */
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game once in the headless emulator, as the phone's runtime starts it.
 */
final class Emulator {
    private static Displayable shown;

    static synchronized Displayable start() throws InterruptedException {
        if( shown == null ) {
            Headless.main( new String[] { "--rms", "memory", "--appclassloader", "system", "GameMIDlet" } );
            // Polls at most 200 times, 50 ms apart (about 10 seconds), and returns null if nothing
            // is shown by then.
            for( int i = 0; i < 200 && shown == null; i++ ) {
                Thread.sleep( 50 );
                if( MIDletBridge.getMIDletAccess() != null ) {
                    shown = MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
                }
            }
        }
        return shown;
    }
}
