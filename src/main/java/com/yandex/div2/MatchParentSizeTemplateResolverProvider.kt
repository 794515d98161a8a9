/*
 * Each invoke call yields a new DivMatchParentSizeJsonParser.TemplateResolverImpl using the
 * component this provider was built with.
 */
package com.yandex.div2

class MatchParentSizeTemplateResolverProvider(val component: JsonParserComponent) : Function0<DivMatchParentSizeJsonParser.TemplateResolverImpl> {
    override fun invoke() = DivMatchParentSizeJsonParser.TemplateResolverImpl(component)
}
