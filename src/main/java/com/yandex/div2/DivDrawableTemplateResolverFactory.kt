/*
 * Public supplier that creates a new DivDrawableJsonParser.TemplateResolverImpl over the held
 * component on each invoke.
 */
package com.yandex.div2

class DivDrawableTemplateResolverFactory(val component: JsonParserComponent): Function0<DivDrawableJsonParser.TemplateResolverImpl> {

    override operator fun invoke(): DivDrawableJsonParser.TemplateResolverImpl {
        return DivDrawableJsonParser.TemplateResolverImpl(component)
    }
}
