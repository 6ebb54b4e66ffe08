/*
 * Compares MapFile's parsed size and codes with the raw bytes of the same resource, and checks
 * what happens when the resource is missing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.DataInputStream;

import org.junit.Test;

public class MapFileTest {

    @Test
    public void readsDimensionsAndEveryCodeRowByRow() throws Exception {
        // The file holds 402 bytes: two leading bytes, then 400 codes stored row by row. Row r
        // column c sits at 2 + r*20 + c, so row 1 column 3 is byte 25.
        byte[] bytes = new byte[402];
        new DataInputStream( getClass().getResourceAsStream( "/Map01.ark" ) ).readFully( bytes );

        MapFile file = new MapFile( "/Map01.ark" );
        assertEquals( 20, file.rows );
        assertEquals( 20, file.columns );
        for( int r = 0; r < 20; r++ ) {
            for( int c = 0; c < 20; c++ ) {
                assertEquals( bytes[2 + r * 20 + c], file.tiles[r][c] );
            }
        }
    }

    @Test
    public void missingFileLeavesTilesNull() {
        // A missing resource leaves tiles null rather than throwing.
        assertNull( new MapFile( "/NoSuchMap.ark" ).tiles );
    }
}
