/*
 * Exposes ArrayList's protected modCount, which grows on structural changes, so callers can detect
 * that the list was modified.
 */
package valvovia;

import java.util.ArrayList;

public final class ModCountArrayList<T> extends ArrayList<T> {
    public ModCountArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    public final int getModCount() {
        return modCount;
    }
}
