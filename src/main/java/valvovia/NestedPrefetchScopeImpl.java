/*
 * Collects nested prefetch requests for a lazy layout's items. Each schedule call asks the
 * prefetch state's handle provider for a request and appends it to one list. Callers read that
 * list back through getRequests after scheduling.
 */
package valvovia;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider;
import androidx.compose.foundation.lazy.layout.PrefetchRequest;

import java.util.ArrayList;

public final class NestedPrefetchScopeImpl implements NestedPrefetchScope {
    public final LazyLayoutPrefetchState state;
    /**
     * Reported unchanged as the nested prefetch count and never checked against the indices passed
     * in.
     */
    public final int itemCount;
    /**
     * Returned by reference from getRequests, so the caller also sees later additions.
     */
    public final ArrayList requests = new ArrayList();

    public NestedPrefetchScopeImpl(LazyLayoutPrefetchState lazyLayoutPrefetchState, int itemCount) {
        this.state = lazyLayoutPrefetchState;
        this.itemCount = itemCount;
    }

    public final ArrayList getRequests() {
        return this.requests;
    }

    @Override // androidx.compose.foundation.lazy.layout.NestedPrefetchScope
    public final int getNestedPrefetchItemCount() {
        return this.itemCount;
    }

    @Override // androidx.compose.foundation.lazy.layout.NestedPrefetchScope
    public final void schedulePrecomposition(int index) {
        LazyLayoutPrefetchState lazyLayoutPrefetchState = this.state;
        PrefetchHandleProvider prefetchHandleProvider$foundation = lazyLayoutPrefetchState.getPrefetchHandleProvider$foundation();
        // Without a handle provider the request is dropped silently, so the list can hold fewer
        // entries than calls made.
        if (prefetchHandleProvider$foundation == null) {
            return;
        }
        PrefetchRequest request = prefetchHandleProvider$foundation.createNestedPrefetchRequest(index, lazyLayoutPrefetchState.c);
        this.requests.add(request);
    }

    @Override // androidx.compose.foundation.lazy.layout.NestedPrefetchScope
    public final void schedulePrecompositionAndPremeasure_0kLqBqw(int index, long constraints) {
        LazyLayoutPrefetchState lazyLayoutPrefetchState = this.state;
        PrefetchHandleProvider prefetchHandleProvider$foundation = lazyLayoutPrefetchState.getPrefetchHandleProvider$foundation();
        if (prefetchHandleProvider$foundation == null) {
            return;
        }
        PrefetchRequest request = prefetchHandleProvider$foundation.createNestedPrefetchRequest_VKLhPVY(index, constraints, lazyLayoutPrefetchState.c);
        this.requests.add(request);
    }
}
