/*
 * A collection view whose removal methods act on an underlying map-like source chosen at
 * construction. mode selects both the expected source type and the strategy. Mode 0 treats source
 * as an AsMapWrapper and works on the FilteredMultimapImpl in its f field, 1 treats it as a
 * MapValueFilter2, and 2 as a TableRowMap. The second constructor's mode 3 treats it as a
 * FilterableMultimap handled by the default branches. Several removals are expressed as predicates
 * over map entries, composed from MapEntryFunctions.VALUE with equalTo, in or not(in).
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicates;
import com.google.common.collect.Lists;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class FilteredCollectionView extends FilteredCollectionBase
{
    public final int mode;
    public final AbstractMap source;

    /**
     * mode must match the runtime type of filterablemap. Each method casts source to the type its
     * mode expects, and a mismatch throws ClassCastException.
     */
    public FilteredCollectionView(final FilterableMap filterablemap, int i)
    {
        super(filterablemap);
        mode = i;
        source = filterablemap;
    }

    /**
     * The superclass receives filterablemultimap1 while removals go to filterablemultimap; with
     * mode fixed at 3, every method uses its default branch.
     */
    public FilteredCollectionView(final FilterableMultimap filterablemultimap, FilterableMultimap filterablemultimap1)
    {
        super(filterablemultimap1);
        mode = 3;
        source = filterablemultimap;
    }

    @Override
    public final boolean remove(Object obj)
    {
        switch (mode) {
        case 0: // '\0'
            FilteredMultimapImpl filtered = (FilteredMultimapImpl)((AsMapWrapper)source).f;
            // Only a Collection can equal a key's value collection, so any other argument returns
            // false.
            if (obj instanceof Collection)
            {
                obj = (Collection)obj;
                Iterator iterator = filtered.multimap.asMap().entrySet().iterator();
                java.util.Map.Entry entry;
                do
                {
                    if (!iterator.hasNext())
                    {
                        break;
                    }
                    entry = (java.util.Map.Entry)iterator.next();
                    Object obj1 = entry.getKey();
                    // Keeps only this key's values that pass the filter, checked against the key
                    // through MapEntryPredicate.
                    obj1 = FilteredMultimapImpl.filterCollection((Collection)entry.getValue(), new MapEntryPredicate(filtered, obj1));
                    if (!((Collection) (obj1)).isEmpty() && ((Collection) (obj)).equals(obj1))
                    {
                        // If every value passed the filter, the whole key is removed; otherwise
                        // only the filtered collection is cleared. Example: values [a, b, c] with
                        // [a, b] passing and obj equal to [a, b] give sizes 2 and 3, so only the
                        // filtered collection is cleared.
                        if (((Collection) (obj1)).size() == ((Collection)entry.getValue()).size())
                        {
                            iterator.remove();
                        } else
                        {
                            ((Collection) (obj1)).clear();
                        }
                        // Stops at the first key whose filtered values equal obj.
                        return true;
                    }
                } while (true);
            }
            return false;

        default:
            return super.remove(obj);

        case 1: // '\001'
            // A null argument returns false without consulting the source.
            if (obj != null)
            {
                return ((MapValueFilter2)source).f(Predicates.compose(Predicates.equalTo(obj), MapEntryFunctions.VALUE));
            } else
            {
                return false;
            }

        case 2: // '\002'
            TableRowMap tablerowmap = (TableRowMap)source;
            for (Iterator iterator1 = tablerowmap.entrySet().iterator(); iterator1.hasNext();)
            {
                java.util.Map.Entry entry1 = (java.util.Map.Entry)iterator1.next();
                // Only the first row whose map equals obj is handled.
                if (!((Map)entry1.getValue()).equals(obj))
                {
                    continue;
                }
                com.google.common.collect.d1.e(tablerowmap.f, entry1.getKey());
                return true;
            }

            return false;
        }
    }

    @Override
    public final boolean removeAll(Collection collection)
    {
        switch (mode) {
        case 0: // '\0'
            return ((FilteredMultimapImpl)((AsMapWrapper)source).f).removeMatching(Predicates.compose(Predicates.in(collection), MapEntryFunctions.VALUE));

        case 1: // '\001'
            return ((MapValueFilter2)source).f(Predicates.compose(Predicates.in(collection), MapEntryFunctions.VALUE));

        case 2: // '\002'
            Preconditions.checkNotNull(collection);
            com.google.common.collect.d1 table = ((TableRowMap)source).f;
            boolean flag = false;
            // The column keys are copied into a list first, so the loop walks a snapshot
            // unaffected by changes the d1.e calls make to the table.
            Iterator iterator = Lists.newArrayList(table.columnKeySet().iterator()).iterator();
            while (iterator.hasNext())
            {
                Object obj = iterator.next();
                // A column is removed when its whole column map is an element of collection, and
                // flag records whether any column was.
                if (collection.contains(table.column(obj)))
                {
                    com.google.common.collect.d1.e(table, obj);
                    flag = true;
                }
            }
            return flag;

        default:
            return FilterableMultimap.a((FilterableMultimap)source, Predicates.compose(Predicates.in(collection), MapEntryFunctions.VALUE));
        }
    }

    @Override
    public final boolean retainAll(Collection collection)
    {
        switch (mode) {
        default:
            return FilterableMultimap.a((FilterableMultimap)source, Predicates.compose(Predicates.not(Predicates.in(collection)), MapEntryFunctions.VALUE));

        case 0: // '\0'
            return ((FilteredMultimapImpl)((AsMapWrapper)source).f).removeMatching(Predicates.compose(Predicates.not(Predicates.in(collection)), MapEntryFunctions.VALUE));

        case 1: // '\001'
            return ((MapValueFilter2)source).f(Predicates.compose(Predicates.not(Predicates.in(collection)), MapEntryFunctions.VALUE));

        case 2: // '\002'
            Preconditions.checkNotNull(collection);
            com.google.common.collect.d1 table = ((TableRowMap)source).f;
            boolean flag = false;
            Iterator iterator = Lists.newArrayList(table.columnKeySet().iterator()).iterator();
            while (iterator.hasNext())
            {
                Object obj = iterator.next();
                // This is the reverse test: columns whose map is absent from collection are the
                // ones removed.
                if (!collection.contains(table.column(obj)))
                {
                    com.google.common.collect.d1.e(table, obj);
                    flag = true;
                }
            }
            return flag;
        }
    }
}
