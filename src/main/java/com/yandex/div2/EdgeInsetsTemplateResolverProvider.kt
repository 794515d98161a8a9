/*
 * Each invoke call creates a new DivEdgeInsetsJsonParser.TemplateResolverImpl backed by the
 * component held here.
 */
package com.yandex.div2

class EdgeInsetsTemplateResolverProvider(val component: JsonParserComponent) : Function0<DivEdgeInsetsJsonParser.TemplateResolverImpl> {
    override fun invoke() = DivEdgeInsetsJsonParser.TemplateResolverImpl(component)
}
