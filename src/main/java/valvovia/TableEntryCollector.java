/*
 * Accumulator for building a Guava ImmutableTable from a stream. Three functions turn each element
 * into a row key, a column key and a value, which are put into the builder.
 */
package valvovia;

import com.google.common.collect.ImmutableTable;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class TableEntryCollector implements BiConsumer {
    public final Function keyMapper;
    public final Function rowMapper;
    public final Function valueMapper;

    public TableEntryCollector(Function keyMapper, Function rowMapper, Function valueMapper) {
        this.keyMapper = keyMapper;
        this.rowMapper = rowMapper;
        this.valueMapper = valueMapper;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object builder, Object element) {
        ((ImmutableTable.Builder) builder).put(this.keyMapper.apply(element), this.rowMapper.apply(element), this.valueMapper.apply(element));
    }
}
