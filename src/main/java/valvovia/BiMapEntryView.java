/*
 * Mutable map-entry view over one entry of a HashBiMap (kind 0 or 1) or of a ZK (kind 2), keeping
 * the entry's key fixed and caching the slot index where it was found. The map can change after
 * the view is made, so getValue and setValue first revalidate the cached index and search again by
 * key when it is stale; -1 means the key is no longer present. Kind 0 reads and writes c at the
 * slot whose b element matches the key, kind 1 does the reverse, and kind 2 uses ZK's key and
 * value arrays, or its delegate map when delegateMap is non-null.
 */
package valvovia;

import com.google.common.base.Objects;
import com.google.common.collect.HashBiMap;

import java.util.AbstractMap;
import java.util.Map;

public final class BiMapEntryView extends P2 {
    public final AbstractMap map;
    public int index;
    public final Object entryKey;
    public final int kind;

    /**
     * i2 must be 0 or 1: with 1 the key comes from c[i], with 0 from b[i], and any other kind
     * would be handled as a ZK by the switches below.
     */
    public BiMapEntryView(HashBiMap hashBiMap, int i, int i2) {
        super(0);
        this.kind = i2;
        this.map = hashBiMap;
        this.entryKey = i2 == 1 ? hashBiMap.c[i] : hashBiMap.b[i];
        this.index = i;
    }

    public BiMapEntryView(ZK compactMap, int i) {
        super(0);
        this.kind = 2;
        this.map = compactMap;
        this.entryKey = compactMap.keyArray()[i];
        this.index = i;
    }

    public void refreshKeyIndex() {
        HashBiMap hashBiMap = (HashBiMap) this.map;
        int i = this.index;
        Object obj = this.entryKey;
        // The cached slot is kept only while it is not -1, not above d, and b there still equals
        // the key; otherwise g searches again by the key's hash and may return -1.
        if (i == -1 || i > hashBiMap.d || !Objects.equal(hashBiMap.b[i], obj)) {
            this.index = hashBiMap.g(ImmutableSets.hashOf(obj), obj);
        }
    }

    public void refreshValueIndex() {
        HashBiMap hashBiMap = (HashBiMap) this.map;
        int i = this.index;
        Object obj = this.entryKey;
        if (i == -1 || i > hashBiMap.d || !Objects.equal(obj, hashBiMap.c[i])) {
            this.index = hashBiMap.h(ImmutableSets.hashOf(obj), obj);
        }
    }

    public void refreshCompactIndex() {
        ZK compactMap = (ZK) this.map;
        int i = this.index;
        Object obj = this.entryKey;
        // Same check against ZK's size and key array, falling back to indexOf; e.g. after size
        // drops from 5 to 3, a cached index 4 fails the bound and is looked up again.
        if (i == -1 || i >= compactMap.size() || !Objects.equal(obj, compactMap.keyArray()[this.index])) {
            this.index = compactMap.indexOf(obj);
        }
    }

    @Override
    public final Object getKey() {
        switch (this.kind) {
            case 0:
                return this.entryKey;
            case 1:
                return this.entryKey;
            default:
                return this.entryKey;
        }
    }

    @Override
    public final Object getValue() {
        Object obj;
        switch (this.kind) {
            case 0:
                refreshKeyIndex();
                int i = this.index;
                // After refreshing, -1 means the key was removed, so the value reads as null.
                return i == -1 ? null : ((HashBiMap) this.map).c[i];
            case 1:
                refreshValueIndex();
                int i2 = this.index;
                return i2 == -1 ? null : ((HashBiMap) this.map).b[i2];
            default:
                ZK compactMap = (ZK) this.map;
                Map delegate = compactMap.delegateMap();
                // With a delegate map, the value is read by key from it, and the arrays and cached
                // index are not used.
                if (delegate != null) {
                    obj = delegate.get(this.entryKey);
                } else {
                    refreshCompactIndex();
                    int i3 = this.index;
                    obj = i3 != -1 ? compactMap.valueArray()[i3] : null;
                }
                return obj;
        }
    }

    @Override
    public final Object setValue(Object obj) {
        switch (this.kind) {
            case 0:
                HashBiMap hashBiMap = (HashBiMap) this.map;
                refreshKeyIndex();
                int i = this.index;
                // If the key is gone, put adds it back with the new value and null is returned.
                if (i == -1) {
                    hashBiMap.put(this.entryKey, obj);
                    return null;
                }
                Object obj2 = hashBiMap.c[i];
                // An equal value is not written again; the argument, equal to the old value, is
                // returned.
                if (Objects.equal(obj2, obj)) {
                    return obj;
                }
                // Otherwise r is called with the slot and new value, and the value previously in c
                // is returned.
                hashBiMap.r(this.index, false, obj);
                return obj2;
            case 1:
                HashBiMap hashBiMap2 = (HashBiMap) this.map;
                refreshValueIndex();
                int i2 = this.index;
                if (i2 == -1) {
                    hashBiMap2.m(false, this.entryKey, obj);
                    return null;
                }
                Object obj3 = hashBiMap2.b[i2];
                if (Objects.equal(obj3, obj)) {
                    return obj;
                }
                hashBiMap2.q(this.index, false, obj);
                return obj3;
            default:
                ZK compactMap = (ZK) this.map;
                Map delegate = compactMap.delegateMap();
                if (delegate != null) {
                    return delegate.put(this.entryKey, obj);
                }
                refreshCompactIndex();
                int i3 = this.index;
                if (i3 == -1) {
                    compactMap.put(this.entryKey, obj);
                    return null;
                }
                Object obj4 = compactMap.valueArray()[i3];
                // Stores into the array returned by valueArray at the refreshed slot and returns
                // the element that was there before.
                compactMap.valueArray()[this.index] = obj;
                return obj4;
        }
    }
}
