/*
 * Produces a new DivActionClearFocusJsonParser.TemplateResolverImpl, wired to the stored
 * component, on every invoke call.
 */
package com.yandex.div2

class ClearFocusTemplateResolverProvider(val component: JsonParserComponent) : Function0<DivActionClearFocusJsonParser.TemplateResolverImpl> {
    override fun invoke() = DivActionClearFocusJsonParser.TemplateResolverImpl(component)
}
