/*
 * Each invoke call returns a new DivActionCopyToClipboardContentJsonParser.TemplateParserImpl,
 * built from the component given to this provider's constructor.
 */
package com.yandex.div2

class CopyToClipboardContentTemplateParserProvider(val component: JsonParserComponent) : Function0<DivActionCopyToClipboardContentJsonParser.TemplateParserImpl> {
    override fun invoke() = DivActionCopyToClipboardContentJsonParser.TemplateParserImpl(component)
}
