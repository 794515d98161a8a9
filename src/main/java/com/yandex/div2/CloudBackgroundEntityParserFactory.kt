/*
 * Each call builds a new DivCloudBackgroundJsonParser.EntityParserImpl over the stored component
 * and returns it as Any.
 */
package com.yandex.div2

internal class CloudBackgroundEntityParserFactory(private val component: JsonParserComponent) : () -> Any {
    override fun invoke(): Any = DivCloudBackgroundJsonParser.EntityParserImpl(component)
}
