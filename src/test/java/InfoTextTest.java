/*
 * Checks that InfoText reports 0 until a second has passed, then reports how many times getText
 * was called.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InfoTextTest {

    @Test
    public void showsTheCallsOfTheLastSecond() throws Exception {
        long start = System.currentTimeMillis();
        InfoText info = new InfoText();
        String text = info.getText();
        assertEquals( "FPS: 0", text );

        int calls = 1;
        while( text.equals( "FPS: 0" ) ) {
            Thread.sleep( 10 );
            text = info.getText();
            calls++;
        }
        assertTrue( System.currentTimeMillis() - start >= 1000 );
        // The first non-zero text comes only after at least a second, and it counts every call
        // including the first, so it equals calls.
        assertEquals( "FPS: " + calls, text );
    }
}
