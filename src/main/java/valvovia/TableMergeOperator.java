/*
 * Combiner for two kinds of accumulators, chosen by classId. 0 merges two Guava Tables cell by
 * cell, and any other value folds one EntryBatch's pending entries into another. In both branches
 * the first argument is changed in place and returned. mergeFunction decides the value where a
 * table cell already exists and is passed to put for batches.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.collect.Table;

import java.util.Iterator;
import java.util.Set;
import java.util.function.BinaryOperator;

public final class TableMergeOperator implements BinaryOperator {
    public final int classId;
    public final BinaryOperator mergeFunction;

    public TableMergeOperator(BinaryOperator binaryOperator, int i) {
        this.classId = i;
        this.mergeFunction = binaryOperator;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Copies the second table into the first; a null merge result removes the cell.
                Table<Object, Object, Object> table = (Table) obj;
                for (Table.Cell<Object, Object, Object> cell : (Set<Table.Cell<Object, Object, Object>>) ((Table) obj2).cellSet()) {
                    Object rowKey = cell.getRowKey();
                    Object columnKey = cell.getColumnKey();
                    Object value = cell.getValue();
                    // Cell values must be non-null; a null value throws NullPointerException
                    // before that cell is written.
                    Preconditions.checkNotNull(value);
                    Object obj3 = table.get(rowKey, columnKey);
                    if (obj3 == null) {
                        table.put(rowKey, columnKey, value);
                    } else {
                        // Example: with existing 2, incoming 3 and an adding function, the cell
                        // becomes 5; a function returning null deletes the cell instead.
                        Object apply = this.mergeFunction.apply(obj3, value);
                        if (apply == null) {
                            table.remove(rowKey, columnKey);
                        } else {
                            table.put(rowKey, columnKey, apply);
                        }
                    }
                }
                return table;
            default:
                EntryBatch entryBatch = (EntryBatch) obj;
                EntryBatch entryBatch2 = (EntryBatch) obj2;
                // getClass only forces a NullPointerException here if the first batch is null.
                entryBatch.getClass();
                Iterator it = entryBatch2.cells.iterator();
                while (it.hasNext()) {
                    PendingEntry pendingEntry = (PendingEntry) it.next();
                    entryBatch.put(pendingEntry.row, pendingEntry.column, pendingEntry.value, this.mergeFunction);
                }
                return entryBatch;
        }
    }
}
