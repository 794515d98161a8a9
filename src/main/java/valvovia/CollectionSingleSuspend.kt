/*
 * Lets two library single helpers, which run a suspending predicate over an iterator, be called
 * directly on a collection; each wrapper only takes the collection's iterator.
 */
package valvovia

import ru.valvoro.ctc_android_adsdk.single as adSdkSingle
import ru.valvoro.tvis.single as tvisSingle

internal suspend fun <T> tvisCollectionSingle(source: Collection<T>, predicate: suspend (T) -> Boolean): T? {
    return source.iterator().tvisSingle(predicate)
}

internal suspend fun <T> adSdkCollectionSingle(source: Collection<T>, predicate: suspend (T) -> Boolean): T? {
    return source.iterator().adSdkSingle(predicate)
}
