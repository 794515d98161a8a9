/*
 * Each invoke call constructs a new DivCloudBackgroundJsonParser.TemplateResolverImpl that uses
 * the component held by this provider.
 */
package com.yandex.div2

class CloudBackgroundTemplateResolverProvider(val component: JsonParserComponent) : Function0<DivCloudBackgroundJsonParser.TemplateResolverImpl> {
    override fun invoke() = DivCloudBackgroundJsonParser.TemplateResolverImpl(component)
}
