/*
 * A list view of the values that one key maps to in a LinkedListMultimap. It reads the multimap's
 * own nodes, so it reflects later changes to that key.
 */
package valvovia;

import com.google.common.collect.LinkedListMultimap;

import java.util.AbstractSequentialList;
import java.util.ListIterator;

public final class MultimapValueList extends AbstractSequentialList {
    public final Object key;
    public final LinkedListMultimap multimap;

    public MultimapValueList(LinkedListMultimap multimap, Object obj) {
        this.key = obj;
        this.multimap = multimap;
    }

    @Override
    public final ListIterator listIterator(int i) {
        // Each iterator is a ValueForKeyIterator for this key, starting at the requested index.
        return new ValueForKeyIterator(this.multimap, this.key, i);
    }

    @Override
    public final int size() {
        KeyList firstNode = (KeyList) this.multimap.keyToKeyList.get(this.key);
        // A key with no entry in keyToKeyList has size 0; otherwise the size is the count stored
        // on that key's node.
        return firstNode == null ? 0 : firstNode.count;
    }
}
