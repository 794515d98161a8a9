/*
 * Maps keys to values and exposes set views of keys and values, including active subsets, a
 * reverse lookup and the keys for a value. update and remove take a flag whose meaning is left to
 * implementations.
 */
package valvovia;

import java.util.Set;

public interface KeyedSetStore {
    Set keys();

    Set values();

    Set activeKeys();

    Object get(Object key);

    Set activeValues();

    Object find(Object value);

    Set allKeys();

    void update(boolean flag, Object key, Object value);

    Object remove(Object key, boolean flag);

    void put(Object key, Object value);

    Set allValues();

    Set keysFor(Object value);
}
