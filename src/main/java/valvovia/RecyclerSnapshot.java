/*
 * Mutable plain holder of a RecyclerView, a pending flag and position, and two offsets.
 */
package valvovia;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerSnapshot {
    public boolean hasPending;
    public int pendingPosition;
    public int startOffset;
    public RecyclerView recyclerView;
    public int endOffset;
}
