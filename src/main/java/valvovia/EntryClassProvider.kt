/*
 * Groups a class, its content-key function, metadata and a content renderer, and compares them by
 * value.
 */
package valvovia

import kotlin.reflect.KClass

data class EntryClassProvider(
    val clazz: KClass<*>,
    val clazzContentKey: Function1<*, Any>,
    val metadata: Map<String, Any?>,
    val content: Function3<*, *, *, Unit>
)
