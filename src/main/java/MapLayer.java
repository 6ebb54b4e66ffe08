/*
 * Turns a byte map into a scrollable 32-pixel tile layer. Each cell code picks a tile index: code
 * 1 gets a random index, codes 2 and 3 pick one from which orthogonal neighbours share the same
 * code, and any other code leaves the cell at 0, which TiledLayer treats as empty. paint draws the
 * layer at its current offset, and moveByDirection shifts it one pixel per call, clamped by the
 * screen size in GameCanvas's static fields.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

public final class MapLayer {

    // Private class
    private Random random = new Random();  // PRNG for tile variants
    /**
     * Only the five-argument constructor assigns this, so paint and moveByDirection need an object
     * built that way.
     */
    private TiledLayer layer;        // Make invisible TiledLayer visible in this context

    // Constructor
    public MapLayer() {
        // Do nothing
    }

    /**
     * Cells are 32 by 32 pixels; map is indexed [row][column] and must hold at least rows by
     * columns entries, while TiledLayer and setCell take column first.
     */
    public MapLayer( byte[][] map, byte rows, byte columns, Image tiles, byte tileDimension ) {
        // Create the TiledLayer
        layer = new TiledLayer( columns, rows, tiles, 32, 32 );

        // Format the map data
        for( int r = 0; r < rows; r++ ) {
            for( int c = 0; c < columns; c++ ) {
                // Define index
                int dt = 0;

                // Edit it based on map data
                switch( map[r][c] ) {
                    // Type 1: random tile variant
                    case 1:
                        // chance is 0 to 9: values 0 to 7 (80%) give an index from 1 to 6, and 8
                        // or 9 (20%) give 6 to 9, so index 6 comes from both branches.
                        int chance = random.nextInt( 10 );
                        if( chance >= 0 && chance < 8 ) {
                            dt = random.nextInt( 6 ) + 1;
                        } else {
                            dt = random.nextInt( 4 ) + 6;
                        }
                        break;

                    // Type 2: tile chosen by its neighbours
                    case 2:
                        // dt = 11 (default)
                        dt = 11;

                        // We need edge detection
                        boolean up = ( r > 0 ) ? ( map[r - 1][c] == 2 ) : false;
                        // A neighbour outside the grid counts as a different code, so border cells
                        // are shaped as if the map ended with another type.
                        boolean left = ( c > 0 ) ? ( map[r][c - 1] == 2 ) : false;
                        boolean right = ( c < columns - 1 ) ? ( map[r][c + 1] == 2 ) : false;
                        boolean down = ( r < rows - 1 ) ? ( map[r + 1][c] == 2 ) : false;

                        // Start detection
                        if( !left && right ) {
                            // These checks are not exclusive, and each later match overwrites dt.
                            // Example with left, right and down true and up false: 14, then 16,
                            // then 23 as the final value. A cell with no matching neighbours keeps
                            // 11.
                            dt = 12;
                        }
                        if( left && !right ) {
                            dt = 13;
                        }
                        if( !up && down ) {
                            dt = 14;
                        }
                        if( up && !down ) {
                            dt = 15;
                        }
                        if( left && right ) {
                            dt = 16;
                        }
                        if( up && down ) {
                            dt = 17;
                        }
                        // All four neighbours match, so this overrides the 16 and 17 set just
                        // above.
                        if( left && right && up && down ) {
                            dt = 18;
                        }

                        // Edge
                        if( !left && right && !up && down ) {
                            // The corner cases need exactly two adjacent neighbours, so none of
                            // the later three-neighbour checks can replace them.
                            dt = 19;
                        }
                        if( !left && right && up && !down ) {
                            dt = 20;
                        }
                        if( left && !right && !up && down ) {
                            dt = 21;
                        }
                        if( left && !right && up && !down ) {
                            dt = 22;
                        }

                        // Line 3
                        if( left && right && !up && down ) {
                            // Three matching neighbours, with the missing side choosing 23 to 26.
                            dt = 23;
                        }
                        if( left && right && up && !down ) {
                            dt = 24;
                        }
                        if( left && !right && up && down ) {
                            dt = 25;
                        }
                        if( !left && right && up && down ) {
                            dt = 26;
                        }
                        break;

                    // Type 3: tile chosen by its neighbours
                    case 3:
                        // dt = 27 (default)
                        dt = 27;

                        // We need edge detection
                        boolean up_ = ( r > 0 ) ? ( map[r - 1][c] == 3 ) : false;
                        // The same out-of-grid rule as type 2, but the match is against code 3.
                        boolean left_ = ( c > 0 ) ? ( map[r][c - 1] == 3 ) : false;
                        boolean right_ = ( c < columns - 1 ) ? ( map[r][c + 1] == 3 ) : false;
                        boolean down_ = ( r < rows - 1 ) ? ( map[r + 1][c] == 3 ) : false;

                        // Start detection
                        if( !left_ && right_ && !up_ && down_ ) {
                            // Every check here fixes all four flags, so at most one matches and
                            // their order does not matter; the 16 combinations are covered, with
                            // no matching neighbours keeping 27.
                            dt = 28;
                        }
                        if( !left_ && right_ && up_ && !down_ ) {
                            dt = 29;
                        }
                        if( left_ && !right_ && !up_ && down_ ) {
                            dt = 30;
                        }
                        if( left_ && !right_ && up_ && !down_ ) {
                            dt = 31;
                        }
                        if( left_ && right_ && up_ && down_ ) {
                            // A fully surrounded cell gets a random index from 32 to 35.
                            dt = 32 + random.nextInt( 4 );
                        }
                        if( left_ && right_ && !up_ && down_ ) {
                            dt = 37;
                        }
                        if( left_ && right_ && up_ && !down_ ) {
                            dt = 38;
                        }
                        if( !left_ && right_ && up_ && down_ ) {
                            dt = 39;
                        }
                        if( left_ && !right_ && up_ && down_ ) {
                            dt = 40;
                        }
                        // One matching neighbour gives 41 to 44, and a straight pair gives 45 or
                        // 46.
                        if( !left_ && right_ && !up_ && !down_ ) {
                            dt = 41;
                        }
                        if( left_ && !right_ && !up_ && !down_ ) {
                            dt = 42;
                        }
                        if( !up_ && down_ && !left_ && !right_ ) {
                            dt = 43;
                        }
                        if( up_ && !down_ && !left_ && !right_ ) {
                            dt = 44;
                        }
                        if( left_ && right_ && !up_ && !down_ ) {
                            dt = 45;
                        }
                        if( up_ && down_ && !left_ && !right_ ) {
                            dt = 46;
                        }
                        break;
                }

                // Final process, set cell based on r and c index
                layer.setCell( c, r, dt );
            }
        }
    }

    /**
     * Draws at the offset left by moveByDirection.
     */
    public final void paint( Graphics g ) {
        // Paint layer
        layer.paint( g );
    }

    /**
     * Moves one pixel per call, so scroll speed follows how often GameCanvas repaints.
     */
    public final void moveByDirection( String direction ) {
        if( direction.equals( "LEFT" ) ) {
            // X stays at or below 0, so the map's left edge never moves right of the screen's left
            // edge.
            if( layer.getX() < 0 ) {
                layer.move( 1, 0 );
            }
        }
        if( direction.equals( "RIGHT" ) ) {
            // The lower limit lets the last column reach the screen's right edge. Example: 40
            // columns at width 240 stop at X = -1040; with 5 columns the limit is 80, so the map
            // never scrolls.
            if( layer.getX() > -( 32 * layer.getColumns() ) + GameCanvas.screenWidth ) {
                layer.move( -1, 0 );
            }
        }
        if( direction.equals( "UP" ) ) {
            if( layer.getY() < 0 ) {
                layer.move( 0, 1 );
            }
        }
        if( direction.equals( "DOWN" ) ) {
            // The same limit applied vertically with rows and screenHeight.
            if( layer.getY() > -( 32 * layer.getRows() ) + GameCanvas.screenHeight ) {
                layer.move( 0, -1 );
            }
        }
    }
}
