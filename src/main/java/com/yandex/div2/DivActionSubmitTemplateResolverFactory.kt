/*
 * Public zero-argument supplier that returns a new DivActionSubmitJsonParser.TemplateResolverImpl
 * over the stored component on each call.
 */
package com.yandex.div2

class DivActionSubmitTemplateResolverFactory(val component: JsonParserComponent): Function0<DivActionSubmitJsonParser.TemplateResolverImpl> {

    override operator fun invoke(): DivActionSubmitJsonParser.TemplateResolverImpl {
        return DivActionSubmitJsonParser.TemplateResolverImpl(component)
    }
}
