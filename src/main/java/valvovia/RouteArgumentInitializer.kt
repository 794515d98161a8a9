/*
 * Configures one navigation argument from a route serializer. It reads the descriptor of the
 * element at elementIndex, maps it to a NavType through typeMap, and sets type, nullability and
 * whether a default exists. An element with no matching NavType throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteSerializerKt
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.KSerializer

class RouteArgumentInitializer(
    val serializer: KSerializer<*>,
    val elementIndex: Int,
    val typeMap: Map<String, NavType<*>>,
    val routeName: String
) : Lambda<Unit>(1), Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        val elementDescriptor = serializer.descriptor.getElementDescriptor(elementIndex)
        val isNullable = elementDescriptor.isNullable
        // A null result means no NavType in typeMap or the built-in ones fits this element, which
        // leads to the throw below.
        val navType = RouteSerializerKt.a(elementDescriptor, typeMap)
        if (navType != null) {
            builder.type = navType
            builder.nullable = isNullable
            // An optional element has a default the builder cannot read, so it is marked present
            // without a value.
            if (serializer.descriptor.isElementOptional(elementIndex)) {
                builder.unknownDefaultValuePresent = true
                return
            }
            return
        }
        // The message names the route, the element, the serializer and the whole typeMap, to help
        // locate the unmatched type.
        throw IllegalArgumentException(RouteSerializerKt.b(routeName, elementDescriptor.serialName, serializer.descriptor.serialName, typeMap.toString()))
    }
}
