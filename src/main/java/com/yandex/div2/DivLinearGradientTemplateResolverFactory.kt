/*
 * Every invoke returns a new DivLinearGradientJsonParser.TemplateResolverImpl, and all of them use
 * the component this factory was built with.
 */
package com.yandex.div2

internal class DivLinearGradientTemplateResolverFactory(val component: JsonParserComponent): Function0<DivLinearGradientJsonParser.TemplateResolverImpl> {

    override operator fun invoke(): DivLinearGradientJsonParser.TemplateResolverImpl {
        return DivLinearGradientJsonParser.TemplateResolverImpl(component)
    }
}
