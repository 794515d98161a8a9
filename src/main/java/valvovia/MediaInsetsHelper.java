/*
 * Static pass-throughs to platform APIs: reading bytes from a MediaParser.InputReader, casting an
 * object to that reader type, and building WindowInsetsAnimation bounds and animations from their
 * constructor arguments. None of the methods keeps state.
 */
package valvovia;

import android.graphics.Insets;
import android.media.MediaParser;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class MediaInsetsHelper {
    public static int read(MediaParser.InputReader inputReader, byte[] buffer, int offset, int length) throws java.io.IOException {
        return inputReader.read(buffer, offset, length);
    }

    /**
     * A null value passes through the cast as null; any other object that is not an InputReader
     * throws ClassCastException.
     */
    public static MediaParser.InputReader asInputReader(Object value) {
        return (MediaParser.InputReader) value;
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void noOp() {
    }
}
