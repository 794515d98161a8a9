/*
 * Bundles three unrelated zero-argument callbacks into one class, picked by variant, which also
 * decides how target and source are cast. Variant 0 resolves the Java type of a KTypeImpl's
 * index-th type argument. Variant 1 tests whether a list entry is centred in a LazyListState
 * viewport. Any other variant passes source and index to a callback held in target.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyListState
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.Lazy

internal class ArgumentTypeLambda(
    val target: Any?,
    val source: Any?,
    val index: Int,
    val variant: Int,
) : () -> Any? {

    /**
     * Builds the variant 0 form, with the lazy argument list passed as source.
     */
    constructor(type: KTypeImpl, index: Int, arguments: Lazy<*>) : this(type, arguments, index, 0)

    override fun invoke(): Any? = when (this.variant) {
        0 -> {
            val type = target as KTypeImpl
            val javaType = type.javaType
            when (javaType) {
                is Class<*> -> {
                    // A plain array class yields its component type for any index, and a non-array
                    // class yields Object.
                    if (javaType.isArray) javaType.componentType else Any::class.java
                }
                is GenericArrayType -> {
                    // A generic array has only argument 0, so any other index throws.
                    if (index != 0) {
                        throw KotlinReflectionInternalError(
                            "Array type has been queried for a non-0th argument: $type"
                        )
                    }
                    javaType.genericComponentType
                }
                is ParameterizedType -> {
                    val arguments = (source as Lazy<*>).value as List<Type>
                    val argument = arguments[index]
                    when (argument) {
                        is WildcardType -> {
                            // A wildcard resolves to its first lower bound when it has one, else
                            // to its first upper bound, so both ? super T and ? extends T give T.
                            argument.lowerBounds.firstOrNull() ?: argument.upperBounds.first()
                        }
                        else -> argument
                    }
                }
                else -> throw KotlinReflectionInternalError(
                    "Non-generic type has been queried for arguments: $type"
                )
            }
        }
        1 -> {
            val itemsList = target as List<*>
            val listState = source as LazyListState
            // A list of zero or one item always counts as centred.
            if (itemsList.size <= 1) {
                true
            } else {
                val state = listState.layoutInfo
                val visibleItems = state.visibleItemsInfo
                // Looks for the entry after index among the visible items. If that entry is
                // scrolled out of view, the result is false.
                val item = visibleItems.firstOrNull { it.index == index + 1 }
                if (item == null) {
                    false
                } else {
                    val size = (item.size / 2)
                    val delta = state.viewportEndOffset / 2
                    // Example: size 200 and offset 400 with viewportEndOffset 1000 give half 100,
                    // delta 500 and diff 0, so the result is true. Offset 700 gives diff 300,
                    // which is beyond 100, so the result is false.
                    val diff = (item.offset + size) - delta
                    -size <= diff && diff <= size
                }
            }
        }
        else -> {
            (target as (ShowcaseItem, Int) -> Any?).invoke(source as ShowcaseItem, index)
            // The callback's own result is dropped.
            Unit
        }
    }
}
