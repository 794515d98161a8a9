/*
 * Each invoke call yields a new DivPivotPercentageJsonParser.TemplateResolverImpl using the
 * component this provider was built with.
 */
package com.yandex.div2

class PivotPercentageTemplateResolverProvider(val component: JsonParserComponent) : Function0<DivPivotPercentageJsonParser.TemplateResolverImpl> {
    override fun invoke() = DivPivotPercentageJsonParser.TemplateResolverImpl(component)
}
