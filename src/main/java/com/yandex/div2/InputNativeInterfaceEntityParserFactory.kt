/*
 * Each call builds a new DivInputNativeInterfaceJsonParser.EntityParserImpl from the held
 * component, exposed as a no-argument function (arity 0).
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class InputNativeInterfaceEntityParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivInputNativeInterfaceJsonParser.EntityParserImpl>(0), () -> DivInputNativeInterfaceJsonParser.EntityParserImpl {
    override operator fun invoke() = DivInputNativeInterfaceJsonParser.EntityParserImpl(component)
}
