/*
 * Returns whatever Set of int arrays SetFactory.intArraySet produces, from a method marked
 * DoNotInline.
 */
package valvovia;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

import java.util.Set;

public abstract class IntArraySets {
    @DoNotInline
    @NonNull
    public static Set<int[]> emptyIntArraySet() {
        return SetFactory.intArraySet();
    }
}
