/**
 * Counts the frames: getText is called once a frame and shows the frames of the last second.
 */
public final class InfoText {
    private int frames, fps;
    private long last;

    // Constructor
    public InfoText() {
        frames = 0;
        fps = 0;
        last = System.currentTimeMillis();
    }

    public final String getText() {
        // Count this frame
        frames++;

        // A second or more has passed: take the count and start again
        long now = System.currentTimeMillis();
        if( now - last >= 1000 ) {
            fps = frames;
            frames = 0;
            last = now;
        }
        return "FPS: " + fps;
    }
}
