/*
 * Each invoke call returns a new DivActionCopyToClipboardContentJsonParser.EntityParserImpl built
 * from the component supplied at construction.
 */
package com.yandex.div2

class CopyToClipboardContentEntityParserProvider(val component: JsonParserComponent) : Function0<DivActionCopyToClipboardContentJsonParser.EntityParserImpl> {
    override fun invoke() = DivActionCopyToClipboardContentJsonParser.EntityParserImpl(component)
}
