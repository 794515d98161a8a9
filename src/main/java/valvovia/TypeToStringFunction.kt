/*
 * Exposes the internal reflection helper typeToString as a function from a Java Type to text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import java.lang.reflect.Type

import kotlin.reflect.typeToString

val TypeToStringFunction: (Type) -> String = ::typeToString
