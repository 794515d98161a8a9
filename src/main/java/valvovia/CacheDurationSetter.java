/*
 * Stores a parsed duration and time unit into a CacheBuilderSpec. The kind fixed at construction
 * chooses which pair of spec fields to fill, and a pair whose unit is already set is refused with
 * IllegalArgumentException rather than overwritten.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.cache.CacheBuilderSpec;

import java.util.concurrent.TimeUnit;

public final class CacheDurationSetter extends CacheDurationParser {
    /**
     * Selects the target pair: 0 fills j and k, 1 fills l and m, and any other value fills h and
     * i.
     */
    public final int kind;

    public CacheDurationSetter(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final void parseDuration(CacheBuilderSpec cacheBuilderSpec, long j, TimeUnit timeUnit) {
        int i = this.kind;
        if (i == 0) {
            Preconditions.checkArgument(cacheBuilderSpec.k == null, "expireAfterAccess already set");
            cacheBuilderSpec.j = j;
            cacheBuilderSpec.k = timeUnit;
            return;
        }
        if (i != 1) {
            Preconditions.checkArgument(cacheBuilderSpec.i == null, "expireAfterWrite already set");
            cacheBuilderSpec.h = j;
            cacheBuilderSpec.i = timeUnit;
        } else {
            Preconditions.checkArgument(cacheBuilderSpec.m == null, "refreshAfterWrite already set");
            cacheBuilderSpec.l = j;
            cacheBuilderSpec.m = timeUnit;
        }
    }
}
