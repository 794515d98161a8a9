/*
 * Each invoke call creates a new DivExtensionJsonParser.TemplateParserImpl backed by the component
 * held here.
 */
package com.yandex.div2

class ExtensionTemplateParserProvider(val component: JsonParserComponent) : Function0<DivExtensionJsonParser.TemplateParserImpl> {
    override fun invoke() = DivExtensionJsonParser.TemplateParserImpl(component)
}
