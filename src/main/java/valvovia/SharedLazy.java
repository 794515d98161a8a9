/*
 * Holds one lazily initialized value, shared through a static Lazy.
 */
package valvovia;

import kotlin.Lazy;

public abstract class SharedLazy {

    public static final Lazy LAZY_VALUE = LazyFactory.lazy(new ValueInitializer(19));
}
