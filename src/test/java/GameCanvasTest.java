/*
 * Drives a GameCanvas with key presses, pointer drags and repeated paints, then checks how far the
 * tiled layer scrolled and which direction the scene's hud holds. The scene and its layer are
 * private, so they are read by reflection. Each test starts from one painted frame.
 */
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

import org.junit.Before;
import org.junit.Test;

public class GameCanvasTest {
    private GameCanvas canvas;
    private Graphics g;
    private GameScene scene;
    private TiledLayer layer;

    @Before
    public void firstPaint() throws Exception {
        // The emulator is started first, so the canvas and image below are made with a running
        // display.
        Emulator.start();
        canvas = new GameCanvas();
        g = Image.createImage( GameCanvas.screenWidth, GameCanvas.screenHeight ).getGraphics();
        canvas.paint( g );
        Field field = GameCanvas.class.getDeclaredField( "scene" );
        field.setAccessible( true );
        scene = (GameScene) field.get( canvas );
        layer = MapLayerTest.layerOf( scene.map );
    }

    private void paint( int times ) {
        for( int i = 0; i < times; i++ ) {
            canvas.paint( g );
        }
    }

    @Test
    public void heldKeysScrollOnePixelAPaintWithinTheMap() {
        canvas.keyPressed( canvas.getKeyCode( Canvas.RIGHT ) );
        paint( 5 );
        // Five paints with RIGHT held move the layer from 0 to -5, one pixel per paint.
        assertEquals( -5, layer.getX() );
        assertEquals( "RIGHT", scene.hud.direction );
        canvas.keyReleased( canvas.getKeyCode( Canvas.RIGHT ) );
        paint( 3 );
        // Once the key is released, the next paints leave the layer where it stopped.
        assertEquals( -5, layer.getX() );
        assertEquals( "UNMOVE", scene.hud.direction );

        // Left back to the corner, then nothing more
        canvas.keyPressed( canvas.getKeyCode( Canvas.LEFT ) );
        canvas.keyPressed( canvas.getKeyCode( Canvas.UP ) );
        // Ten paints with LEFT and UP held take x from -5 to 0 and keep it there, while y stays at
        // 0. The layer never scrolls past its top-left corner.
        paint( 10 );
        assertEquals( 0, layer.getX() );
        assertEquals( 0, layer.getY() );
        canvas.keyReleased( canvas.getKeyCode( Canvas.LEFT ) );
        canvas.keyReleased( canvas.getKeyCode( Canvas.UP ) );

        canvas.keyPressed( canvas.getKeyCode( Canvas.DOWN ) );
        paint( 32 * 20 );
        // On a 20-row map of 32-pixel cells, 640 paints down stop at -640 + screenHeight, where
        // the map's bottom meets the screen's bottom.
        assertEquals( -( 32 * 20 ) + GameCanvas.screenHeight, layer.getY() );
        assertEquals( "DOWN", scene.hud.direction );
    }

    @Test
    public void dragsOfMoreThanTwentyPixelsScrollAndReleaseStopsAll() {
        canvas.pointerDragged( 100, 100 );
        canvas.pointerDragged( 120, 80 );
        paint( 2 );
        // From 100,100 to 120,80 is exactly 20 pixels each way, which is not more than 20, so
        // nothing scrolls.
        assertEquals( 0, layer.getX() );
        assertEquals( 0, layer.getY() );

        canvas.pointerDragged( 121, 100 );
        canvas.keyPressed( canvas.getKeyCode( Canvas.DOWN ) );
        paint( 4 );
        // 121,100 is 21 pixels right of 100,100, so x scrolls while the held DOWN key scrolls y;
        // both reach -4 after four paints.
        assertEquals( -4, layer.getX() );
        assertEquals( -4, layer.getY() );
        assertEquals( "DOWN", scene.hud.direction );

        canvas.pointerReleased( 121, 100 );
        paint( 3 );
        assertEquals( -4, layer.getX() );
        assertEquals( -4, layer.getY() );
        // The pointer release stops both the drag and the held key.
        assertEquals( "UNMOVE", scene.hud.direction );
    }
}
