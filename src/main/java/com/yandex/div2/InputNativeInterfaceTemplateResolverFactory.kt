/*
 * Each call builds a new DivInputNativeInterfaceJsonParser.TemplateResolverImpl from the held
 * component, exposed as a no-argument function with arity 0.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class InputNativeInterfaceTemplateResolverFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivInputNativeInterfaceJsonParser.TemplateResolverImpl>(0), () -> DivInputNativeInterfaceJsonParser.TemplateResolverImpl {
    override operator fun invoke() = DivInputNativeInterfaceJsonParser.TemplateResolverImpl(component)
}
