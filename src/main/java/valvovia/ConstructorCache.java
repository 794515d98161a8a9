/*
 * Implements the coroutines library's CtorCache by looking up, per exception class, a
 * Throwable-to-Throwable function in one shared ClassValueCtorCache$cache$1, created once when the
 * class loads.
 */
package valvovia;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ClassValueCtorCache$cache$1;
import kotlinx.coroutines.internal.CtorCache;

public final class ConstructorCache extends CtorCache {
    public static final ConstructorCache INSTANCE = new ConstructorCache();
    public static final ClassValueCtorCache$cache$1 cache = new ClassValueCtorCache$cache$1();

    @Override // kotlinx.coroutines.internal.CtorCache
    public final Function1<Throwable, Throwable> get(Class<? extends Throwable> clazz) {
        return (Function1<Throwable, Throwable>) cache.get(clazz);
    }
}
