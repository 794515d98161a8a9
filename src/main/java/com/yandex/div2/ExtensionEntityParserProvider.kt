/*
 * Each invoke call creates a new DivExtensionJsonParser.EntityParserImpl backed by the component
 * held here.
 */
package com.yandex.div2

class ExtensionEntityParserProvider(val component: JsonParserComponent) : Function0<DivExtensionJsonParser.EntityParserImpl> {
    override fun invoke() = DivExtensionJsonParser.EntityParserImpl(component)
}
