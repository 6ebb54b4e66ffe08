/**
 * Keeps the direction the map was last told to move; it is not drawn.
 */
public final class HudLayer {

    // Public variables
    public String direction;

    // Constructor
    public HudLayer() {
        // No move at start
        direction = "UNMOVE";
    }

    public final void handleDirection( String direction ) {
        // Keep the last direction
        this.direction = direction;
    }
}
