/*
 * A stateless function object that parses a DivActionCopyToClipboard by passing the environment
 * and JSON unchanged to DivActionCopyToClipboard.fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object CopyToClipboardFromJson : Function2<ParsingEnvironment, JSONObject, DivActionCopyToClipboard> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject) = DivActionCopyToClipboard.fromJson(env, json)
}
