import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Holds the held-direction flags. Each paint scrolls the map one pixel for every direction that is
 * held.
 */
public final class GameCanvas extends Canvas {

    /**
     * Set in the constructor and read by GameScene and MapLayer, so this canvas must be built
     * before any scene.
     */
    public static int screenWidth, screenHeight;                                    // Screen size
    private boolean needsLoad;
    private GameScene scene;
    private boolean left, right, up, down, unmove;
    private int aX, aY;
    private boolean leftPressed = false;

    public GameCanvas() {
        // We will need it
        setFullScreenMode( true );

        // Game object initialization
        screenWidth = this.getWidth();
        screenHeight = this.getHeight();
        needsLoad = true;
        left = false;
        right = false;
        up = false;
        down = false;
        unmove = true;
        leftPressed = false;
    }

    // Let's paint!
    protected final void paint( Graphics g ) {
        // The scene is built inside the first paint, after the loading text is drawn, and never
        // again.
        if( needsLoad ) {
            g.setColor( 0x000000 );
            g.fillRect( 0, 0, screenWidth, screenHeight );
            g.setColor( 0xCCCCCC );
            g.drawString( "Loading...", 10, screenHeight - 10, Graphics.BASELINE | Graphics.LEFT );
            this.repaint();
            scene = new GameScene( "/Map01.ark" );
            needsLoad = false;
        }
        // Render the scene
        scene.render( g );

        // Moving the map
        if( left ) {
            // These strings must match the ones MapLayer.moveByDirection compares.
            scene.map.moveByDirection( "LEFT" );
            scene.hud.handleDirection( "LEFT" );
        }
        if( right ) {
            scene.map.moveByDirection( "RIGHT" );
            scene.hud.handleDirection( "RIGHT" );
        }
        if( up ) {
            scene.map.moveByDirection( "UP" );
            scene.hud.handleDirection( "UP" );
        }
        if( down ) {
            scene.map.moveByDirection( "DOWN" );
            scene.hud.handleDirection( "DOWN" );
        }
        // Only a key press, a key repeat or a drag clears unmove; any release sets it again.
        if( unmove ) {
            scene.hud.handleDirection( "UNMOVE" );
        }

        // Call repaint
        this.repaint();
    }

    // Keyboard interaction starts here
    protected final void keyPressed( int keyCode ) {
        // Get the game action
        int action = getGameAction( keyCode );

        // Set unmove false
        unmove = false;

        // If left is pressed
        if( action == LEFT ) {
            left = true;
        }
        // If right is pressed
        if( action == RIGHT ) {
            right = true;
        }
        // If up is pressed
        if( action == UP ) {
            up = true;
        }
        // If down is pressed
        if( action == DOWN ) {
            down = true;
        }
    }

    protected final void keyRepeated( int keyCode ) {
        // Get the game action
        int action = getGameAction( keyCode );

        // Set unmove false
        unmove = false;

        // If left is pressed
        if( action == LEFT ) {
            left = true;
        }
        // If right is pressed
        if( action == RIGHT ) {
            right = true;
        }
        // If up is pressed
        if( action == UP ) {
            up = true;
        }
        // If down is pressed
        if( action == DOWN ) {
            down = true;
        }
    }

    protected final void keyReleased( int keyCode ) {
        // Get the game action
        int action = getGameAction( keyCode );

        // Set unmove true
        unmove = true;

        // If left is released
        if( action == LEFT ) {
            left = false;
        }
        // If right is released
        if( action == RIGHT ) {
            right = false;
        }
        // If up is released
        if( action == UP ) {
            up = false;
        }
        // If down is released
        if( action == DOWN ) {
            down = false;
        }
    }

    // Pointer interaction starts here
    protected final void pointerDragged( int x, int y ) {
        // Get the X and Y point
        if( leftPressed == false ) {
            aX = x;
            aY = y;

            // Set leftPressed true
            leftPressed = true;
        }

        // Set unmove false
        unmove = false;

        // Right?
        if( x - aX > 20 ) {
            right = true;
        }
        // Left?
        if( x - aX < -20 ) {
            left = true;
        }
        // Down
        if( y - aY > 20 ) {
            down = true;
        }
        // Up
        if( y - aY < -20 ) {
            up = true;
        }
    }

    /**
     * Clears every direction, including any still held by keys.
     */
    protected final void pointerReleased( int x, int y ) {
        // Set leftPressed false
        leftPressed = false;
        // Set unmove true
        unmove = true;

        // No move
        left = false;
        right = false;
        up = false;
        down = false;
    }
}
