/*
 * Loads three HUD explosion images and discards them; the width and height arguments are not read,
 * and load failures are ignored.
 */
import javax.microedition.lcdui.Image;

public final class ExplosionLoader {
    public ExplosionLoader( int width, int height ) {
        try {
            Image.createImage( "/images/HUD/exp_start.png" );
            Image.createImage( "/images/HUD/exp.png" );
            Image.createImage( "/images/HUD/exp_end.png" );
        } catch( Exception ex ) {
            // Do nothing
        }
    }
}
