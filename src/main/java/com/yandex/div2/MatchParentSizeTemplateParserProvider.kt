/*
 * Each invoke call yields a new DivMatchParentSizeJsonParser.TemplateParserImpl using the
 * component this provider was built with.
 */
package com.yandex.div2

class MatchParentSizeTemplateParserProvider(val component: JsonParserComponent) : Function0<DivMatchParentSizeJsonParser.TemplateParserImpl> {
    override fun invoke() = DivMatchParentSizeJsonParser.TemplateParserImpl(component)
}
