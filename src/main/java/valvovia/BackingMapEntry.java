/*
 * Map entry that stores only a position in a BackingMapView and goes through the view on every
 * getKey, getValue and setValue call, so it reflects the view's current contents at that index.
 */
package valvovia;

public final class BackingMapEntry extends AbstractMapEntry {
    public final int index;
    public final BackingMapView map;

    public BackingMapEntry(BackingMapView backingMapView, int index) {
        super(0);
        this.index = index;
        this.map = backingMapView;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.map.keyIndex.keySet().asList().get(this.index);
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.map.getValue(this.index);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object value) {
        return this.map.setValue(this.index, value);
    }
}
