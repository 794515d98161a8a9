/*
 * Each call creates a new DivPivotJsonParser.TemplateResolverImpl that is bound to the stored
 * JsonParserComponent.
 */
package com.yandex.div2

internal class DivPivotTemplateResolverFactory(val component: JsonParserComponent): Function0<DivPivotJsonParser.TemplateResolverImpl> {

    override operator fun invoke(): DivPivotJsonParser.TemplateResolverImpl {
        return DivPivotJsonParser.TemplateResolverImpl(component)
    }
}
