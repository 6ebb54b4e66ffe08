/*
 * Checks that launching the MIDlet shows a GameCanvas sized to the emulated screen. It also checks
 * that one paint draws cells at the places their map codes give.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;

public class GameMIDletTest {

    /**
     * Reads one pixel and masks off the alpha byte, so colours compare as plain 0xRRGGBB.
     */
    static int pixel( Image image, int x, int y ) {
        int[] rgb = new int[1];
        image.getRGB( rgb, 0, 1, x, y, 1, 1 );
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void startShowsCanvasThatDrawsTheMapFromItsFile() throws Exception {
        assertTrue( Emulator.start() instanceof GameCanvas );
        DeviceDisplay display = DeviceFactory.getDevice().getDeviceDisplay();
        assertEquals( display.getFullWidth(), GameCanvas.screenWidth );
        assertEquals( display.getFullHeight(), GameCanvas.screenHeight );

        Image image = Image.createImage( GameCanvas.screenWidth, GameCanvas.screenHeight );
        new GameCanvas().paint( image.getGraphics() );
        // Map01.ark: row 3 column 4 is code 2, row 6 column 3 code 1, row 6 column 0 code 0.
        int tile = pixel( Image.createImage( "/Tiles_32.png" ), 0, 0 );
        assertEquals( tile, pixel( image, 4 * 32 + 16, 3 * 32 + 16 ) );
        assertEquals( tile, pixel( image, 3 * 32 + 16, 6 * 32 + 16 ) );
        // The code-0 cell in column 0 must read pure 0x0000FF at its centre.
        assertEquals( 0x0000FF, pixel( image, 16, 6 * 32 + 16 ) );
    }
}
