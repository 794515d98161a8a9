/*
 * Yields, in ascending order, the keys of keyedIndex.map whose positions are set in the source's
 * BitSet, by looking each set index up in the map's key list.
 */
package valvovia;

import com.google.common.collect.AbstractIterator;

import java.util.BitSet;

public final class BitSetKeyIterator extends AbstractIterator {
    public final SelectionSource source;
    /**
     * Starts at -1 so the first search begins at index 0; once nextSetBit finds no further bit,
     * endOfData ends the iteration.
     */
    public int position = -1;

    public BitSetKeyIterator(SelectionSource selectionSource) {
        this.source = selectionSource;
    }

    @Override // com.google.common.collect.AbstractIterator
    public final Object computeNext() {
        SelectionSource source = this.source;
        position = ((BitSet) source.bits).nextSetBit(position + 1);
        if (position == -1) {
            return endOfData();
        }
        PostOrderTreeIterator postOrderTreeIterator = (PostOrderTreeIterator) source.owner;
        return ((KeyedIndex) postOrderTreeIterator.keyedIndex).map.keySet().asList().get(position);
    }
}
