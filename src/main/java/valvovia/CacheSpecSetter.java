/*
 * Sets one integer field of a Guava CacheBuilderSpec: variant 0 sets concurrencyLevel, and every
 * other variant sets initialCapacity.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.cache.CacheBuilderSpec;

public final class CacheSpecSetter extends CacheSpecSetterBase {
    public final int variant;

    public CacheSpecSetter(int variant) {
        super(1);
        this.variant = variant;
    }

    @Override // valvovia.CacheSpecSetterBase
    public final void applyValue(CacheBuilderSpec cacheBuilderSpec, int value) {
        switch (this.variant) {
            case 0:
                Integer num = cacheBuilderSpec.concurrencyLevel;
                // Each field may be set only once. A second value throws IllegalArgumentException
                // naming the first, for example "concurrency level was already set to 4".
                Preconditions.checkArgument(num == null, "concurrency level was already set to %s", num);
                cacheBuilderSpec.concurrencyLevel = Integer.valueOf(value);
                return;
            default:
                Integer num2 = cacheBuilderSpec.initialCapacity;
                Preconditions.checkArgument(num2 == null, "initial capacity was already set to %s", num2);
                cacheBuilderSpec.initialCapacity = Integer.valueOf(value);
                return;
        }
    }
}
