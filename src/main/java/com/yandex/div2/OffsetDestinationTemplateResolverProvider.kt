/*
 * Each invoke call yields a new OffsetDestinationJsonParser.TemplateResolverImpl using the
 * component this provider was built with.
 */
package com.yandex.div2

class OffsetDestinationTemplateResolverProvider(val component: JsonParserComponent) : Function0<OffsetDestinationJsonParser.TemplateResolverImpl> {
    override fun invoke() = OffsetDestinationJsonParser.TemplateResolverImpl(component)
}
