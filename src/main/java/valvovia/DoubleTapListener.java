/*
 * A single-method callback for a double tap, with no arguments or result.
 */
package valvovia;

public interface DoubleTapListener {
    void onDoubleTap();
}
