/*
 * A Room InvalidationTracker observer for the given tables. Any reported change invalidates the
 * LimitOffsetDataSource, whichever of its tables changed, so its data is loaded again.
 */
package valvovia;

import androidx.room.InvalidationTracker;
import androidx.room.paging.LimitOffsetDataSource;

import java.util.Set;

public final class InvalidatingObserver extends InvalidationTracker.Observer {
    public final LimitOffsetDataSource<?> source;

    public InvalidatingObserver(LimitOffsetDataSource<?> source, String[] tables) {
        super(tables);
        this.source = source;
    }

    @Override // androidx.room.InvalidationTracker.Observer
    public final void onInvalidated(Set<String> tables) {
        this.source.invalidate();
    }
}
