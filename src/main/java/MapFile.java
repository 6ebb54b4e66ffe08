import java.io.DataInputStream;

/**
 * Reads a map whose first two bytes give rows and columns, followed by rows times columns tile
 * bytes, row by row.
 */
public final class MapFile {

    /**
     * Map file in .ark format
     */

    // Public variables
    public byte rows, columns;
    public byte[][] tiles;

    // Constructor
    public MapFile( String path ) {
        try {
            // Declate a DataInputStream object
            DataInputStream in = new DataInputStream( this.getClass().getResourceAsStream( path ) );

            // Read the dimension
            rows = in.readByte();
            columns = in.readByte();

            // Map allocation
            tiles = new byte[rows][columns];

            // Initial cycle is row, second one is column
            // It's upside-down of course!
            for( int r = 0; r < rows; r++ ) {
                for( int c = 0; c < columns; c++ ) {
                    tiles[r][c] = in.readByte();
                }
            }

            // Close the DataInputStream
            in.close();
        } catch( Exception ex ) {
            // On any failure, tiles is left null or partly filled, and the caller gets no
            // exception.
            ex.printStackTrace();
        }
    }
}
