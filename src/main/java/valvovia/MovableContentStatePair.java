/*
 * Immutable pair of two Compose movable content state references, read back through accessor
 * methods.
 */
package valvovia;

import androidx.compose.runtime.MovableContentStateReference;

public final class MovableContentStatePair {

    public final MovableContentStateReference first;
    public final MovableContentStateReference second;

    /**
     * Stores both references without checks, so either may be null.
     */
    public MovableContentStatePair(MovableContentStateReference movableContentStateReference, MovableContentStateReference movableContentStateReference2) {
        this.first = movableContentStateReference;
        this.second = movableContentStateReference2;
    }

    public final MovableContentStateReference second() {
        return this.second;
    }

    public final MovableContentStateReference first() {
        return this.first;
    }
}
