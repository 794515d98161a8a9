/*
 * Creates a new DivChangeBoundsTransitionJsonParser.TemplateResolverImpl from the stored parser
 * component on every call.
 */
package com.yandex.div2

internal class ChangeBoundsTransitionTemplateResolverFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivChangeBoundsTransitionJsonParser.TemplateResolverImpl(parserComponent)
    }
}
