/*
 * Each call builds a new DivActionCopyToClipboardJsonParser.EntityParserImpl from the stored
 * component; nothing is reused.
 */
package com.yandex.div2

internal class ActionCopyToClipboardEntityParserFactory(
    private val component: JsonParserComponent
) : () -> DivActionCopyToClipboardJsonParser.EntityParserImpl {
    override fun invoke() =
        DivActionCopyToClipboardJsonParser.EntityParserImpl(component)
}
