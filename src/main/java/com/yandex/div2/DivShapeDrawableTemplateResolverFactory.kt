/*
 * Every invoke returns a new DivShapeDrawableJsonParser.TemplateResolverImpl, and all of them
 * share the component supplied at construction.
 */
package com.yandex.div2

internal class DivShapeDrawableTemplateResolverFactory(val component: JsonParserComponent): Function0<DivShapeDrawableJsonParser.TemplateResolverImpl> {

    override operator fun invoke(): DivShapeDrawableJsonParser.TemplateResolverImpl {
        return DivShapeDrawableJsonParser.TemplateResolverImpl(component)
    }
}
