/*
 * Each call builds a new DivInputNativeInterfaceJsonParser.TemplateParserImpl from the held
 * component, exposed as a no-argument function with arity 0.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class InputNativeInterfaceTemplateParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivInputNativeInterfaceJsonParser.TemplateParserImpl>(0), () -> DivInputNativeInterfaceJsonParser.TemplateParserImpl {
    override operator fun invoke() = DivInputNativeInterfaceJsonParser.TemplateParserImpl(component)
}
