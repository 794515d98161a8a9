/*
 * Each invoke call constructs a new DivCloudBackgroundJsonParser.TemplateParserImpl that uses the
 * component held by this provider.
 */
package com.yandex.div2

class CloudBackgroundTemplateParserProvider(val component: JsonParserComponent) : Function0<DivCloudBackgroundJsonParser.TemplateParserImpl> {
    override fun invoke() = DivCloudBackgroundJsonParser.TemplateParserImpl(component)
}
