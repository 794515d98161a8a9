/*
 * A stateless function object that turns a JSONObject into DivActionCopyToClipboardContent by
 * forwarding environment and JSON to its fromJson factory.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object CopyToClipboardContentFromJson : Function2<ParsingEnvironment, JSONObject, DivActionCopyToClipboardContent> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject) = DivActionCopyToClipboardContent.fromJson(env, json)
}
