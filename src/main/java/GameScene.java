import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws the map and the info text into an off-screen buffer the size of the screen, then copies
 * that buffer to the display.
 */
public final class GameScene {
    private Image buffer;
    private Graphics bufferGraphics;
    public MapLayer map;
    public HudLayer hud;
    private InfoText info;

    public GameScene( String mapFile ) {
        // Prepare the off screen objects
        buffer = Image.createImage( GameCanvas.screenWidth, GameCanvas.screenHeight );
        bufferGraphics = buffer.getGraphics();

        // Declare the MapFile object
        MapFile file = new MapFile( mapFile );

        // Make some preparation before create MapLayer object
        Image tileImage = null;

        try {
            // If loading fails, tileImage stays null and is passed on to MapLayer as it is.
            tileImage = Image.createImage( "/Tiles_32.png" );
        } catch( Exception ex ) {
            // Do nothing
        }

        // Map initialization
        map = new MapLayer( file.tiles, file.rows, file.columns, tileImage, (byte) 32 );

        // Load HudLayer
        hud = new HudLayer();

        // Load explosion images
        new ExplosionLoader( GameCanvas.screenWidth, GameCanvas.screenHeight );

        // Load InfoText
        info = new InfoText();
    }

    public final void render( Graphics g ) {
        // Clear the screen
        bufferGraphics.setColor( 0x0000FF );
        bufferGraphics.fillRect( 0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight );

        // Paint the map layer
        map.paint( bufferGraphics );

        // Paint the info text
        bufferGraphics.setColor( 0x660099 );
        // Drawn after the map so the text stays on top; anchor 0 means top left.
        bufferGraphics.drawString( info.getText(), 5, 25, 0 );

        // Draw buffer image to the middle of the screen
        g.drawImage( buffer, GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER );
    }
}
