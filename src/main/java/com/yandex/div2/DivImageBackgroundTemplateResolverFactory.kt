/*
 * Every invoke returns a new DivImageBackgroundJsonParser.TemplateResolverImpl, and all of them
 * use the component passed to this factory.
 */
package com.yandex.div2

internal class DivImageBackgroundTemplateResolverFactory(val component: JsonParserComponent): Function0<DivImageBackgroundJsonParser.TemplateResolverImpl> {

    override operator fun invoke(): DivImageBackgroundJsonParser.TemplateResolverImpl {
        return DivImageBackgroundJsonParser.TemplateResolverImpl(component)
    }
}
