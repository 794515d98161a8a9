/*
 * Exposes DivActionCopyToClipboardContentTemplate.invoke as a Function2 value, passing the
 * environment through and the JSON object as its json argument.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object ActionCopyToClipboardContentTemplateParser : Function2<ParsingEnvironment, JSONObject, DivActionCopyToClipboardContentTemplate> {
    override fun invoke(environment: ParsingEnvironment, it: JSONObject) =
        DivActionCopyToClipboardContentTemplate.invoke(environment, json = it)
}
