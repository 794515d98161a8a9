/*
 * Describes one block in an allocator's chain of allocations: a byte range from startOffset up to
 * endOffset, plus the allocation backing it once one is assigned. Nodes link through next, and
 * traversal stops at the first node that has no allocation yet.
 */
package valvovia;

import com.google.android.exoplayer2.upstream.Allocation;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Assertions;

public final class AllocationNodeImpl implements Allocator.AllocationNode {

    public Allocation allocation;

    public AllocationNodeImpl next;
    public long startOffset;
    public long endOffset;

    /**
     * The end is the start plus the block size; for example, start 1000 and size 65536 give an end
     * of 66536.
     */
    public AllocationNodeImpl(long startOffset, int initialAllocationBlockSize) {
        Assertions.checkState(this.allocation == null);
        this.startOffset = startOffset;
        this.endOffset = startOffset + initialAllocationBlockSize;
    }

    @Override
    public final Allocation getAllocation() {
        return (Allocation) Assertions.checkNotNull(this.allocation);
    }

    @Override
    public final Allocator.AllocationNode next() {
        AllocationNodeImpl allocationNodeImpl = this.next;
        if (allocationNodeImpl == null || allocationNodeImpl.allocation == null) {
            return null;
        }
        return allocationNodeImpl;
    }
}
