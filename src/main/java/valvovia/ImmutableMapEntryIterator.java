/*
 * Yields entries for the non-null values of an ImmutableMapView, pairing each value with the key
 * at the same position of keyMap's key list; for values a, null, c it gives k0=a and k2=c, then
 * ends.
 */
package valvovia;

import com.google.common.collect.AbstractIterator;
import com.google.common.collect.Maps;

public final class ImmutableMapEntryIterator extends AbstractIterator {
    public final ImmutableMapView map;
    /**
     * Starts at -1 so the first computeNext moves to position 0.
     */
    public int index = -1;
    public final int size;

    public ImmutableMapEntryIterator(ImmutableMapView immutableMapView) {
        map = immutableMapView;
        size = immutableMapView.keyMap().size();
    }

    @Override
    public final Object computeNext() {
        index++;
        // skip positions that hold no value
        while (index < size) {
            Object value = map.valueAt(index);
            if (value != null) {
                return Maps.immutableEntry(map.keyMap().keySet().asList().get(index), value);
            }
            ++index;
        }
        return endOfData();
    }
}
