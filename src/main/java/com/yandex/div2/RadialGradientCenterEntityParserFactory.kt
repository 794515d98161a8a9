/*
 * Each call constructs a new DivRadialGradientCenterJsonParser.EntityParserImpl from the held
 * component; no instance is cached.
 */
package com.yandex.div2

internal class RadialGradientCenterEntityParserFactory(
    private val component: JsonParserComponent
) : () -> DivRadialGradientCenterJsonParser.EntityParserImpl {
    override fun invoke() =
        DivRadialGradientCenterJsonParser.EntityParserImpl(component)
}
