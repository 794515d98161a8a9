/*
 * Each invoke call returns a new DivActionSubmitRequestJsonParser.TemplateResolverImpl sharing the
 * component passed to this provider.
 */
package com.yandex.div2

class SubmitRequestTemplateResolverProvider(val component: JsonParserComponent) : Function0<DivActionSubmitRequestJsonParser.TemplateResolverImpl> {
    override fun invoke() = DivActionSubmitRequestJsonParser.TemplateResolverImpl(component)
}
