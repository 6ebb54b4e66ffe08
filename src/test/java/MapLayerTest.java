/*
 * Builds a MapLayer from a small hand-made grid of codes and checks which tile index each cell of
 * its TiledLayer gets. It covers random tiles for code 1, corner, edge and inner choices inside
 * blocks of codes 2 and 3, one-cell-thick runs of code 3, and empty cells for other codes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

import org.junit.Test;

public class MapLayerTest {

    /**
     * Reads the private layer field so cells can be inspected; GameCanvasTest uses this as well.
     */
    static TiledLayer layerOf( MapLayer map ) throws Exception {
        Field field = MapLayer.class.getDeclaredField( "layer" );
        field.setAccessible( true );
        return (TiledLayer) field.get( map );
    }

    @Test
    public void picksTilesByCodeAndNeighbours() throws Exception {
        Emulator.start();
        byte[][] codes = {
            { 2, 2, 2, 0, 3, 3, 3, 0, 1 },
            { 2, 2, 2, 0, 3, 3, 3, 0, 3 },
            { 2, 2, 2, 0, 3, 3, 3, 0, 3 },
            { 0, 0, 0, 0, 0, 0, 0, 0, 3 },
            { 3, 3, 3, 0, 5, 1, 1, 0, 0 } };
        // The grid has 5 rows and 9 columns, passed in that order, as the two asserts below
        // confirm.
        TiledLayer layer = layerOf( new MapLayer( codes, (byte) 5, (byte) 9, Image.createImage( "/Tiles_32.png" ), (byte) 32 ) );
        assertEquals( 9, layer.getColumns() );
        assertEquals( 5, layer.getRows() );

        // Code 1: a random tile from 1 to 9
        int[] ones = { layer.getCell( 8, 0 ), layer.getCell( 5, 4 ), layer.getCell( 6, 4 ) };
        for( int i = 0; i < ones.length; i++ ) {
            assertTrue( ones[i] >= 1 && ones[i] <= 9 );
        }
        // Code 2: corner, edge, inner cell
        assertEquals( 19, layer.getCell( 0, 0 ) );
        assertEquals( 23, layer.getCell( 1, 0 ) );
        assertEquals( 18, layer.getCell( 1, 1 ) );
        // Code 3: corner, edge, inner cell
        assertEquals( 28, layer.getCell( 4, 0 ) );
        assertEquals( 37, layer.getCell( 5, 0 ) );
        // The centre of the code-3 block may be any tile from 32 to 35.
        int inner = layer.getCell( 5, 1 );
        assertTrue( inner >= 32 && inner <= 35 );
        // Code 3: a single row and a single column
        assertEquals( 41, layer.getCell( 0, 4 ) );
        assertEquals( 45, layer.getCell( 1, 4 ) );
        assertEquals( 42, layer.getCell( 2, 4 ) );
        assertEquals( 43, layer.getCell( 8, 1 ) );
        assertEquals( 46, layer.getCell( 8, 2 ) );
        assertEquals( 44, layer.getCell( 8, 3 ) );
        // Any other code: empty
        assertEquals( 0, layer.getCell( 3, 0 ) );
        assertEquals( 0, layer.getCell( 4, 4 ) );
    }
}
