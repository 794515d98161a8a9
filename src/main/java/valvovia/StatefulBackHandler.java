/*
 * Adds an int state, with getter, setter and StateCallback registration, to MaterialBackHandler.
 */
package valvovia;

import com.google.android.material.motion.MaterialBackHandler;

public interface StatefulBackHandler extends MaterialBackHandler {
    void addCallback(StateCallback callback);

    int getState();

    void setState(int state);
}
