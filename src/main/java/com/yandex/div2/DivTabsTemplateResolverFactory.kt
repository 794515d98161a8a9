/*
 * Each call creates a new DivTabsJsonParser.TemplateResolverImpl that is bound to the held
 * JsonParserComponent.
 */
package com.yandex.div2

internal class DivTabsTemplateResolverFactory(val component: JsonParserComponent): Function0<DivTabsJsonParser.TemplateResolverImpl> {

    override operator fun invoke(): DivTabsJsonParser.TemplateResolverImpl {
        return DivTabsJsonParser.TemplateResolverImpl(component)
    }
}
