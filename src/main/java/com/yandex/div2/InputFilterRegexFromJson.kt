/*
 * Wraps DivInputFilterRegex.fromJson as a two-argument function object, forwarding the parsing
 * environment and JSON object unchanged and returning its result.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object InputFilterRegexFromJson : Function2<ParsingEnvironment, JSONObject, Any?> {
    override fun invoke(environment: ParsingEnvironment, json: JSONObject): Any? {
        return DivInputFilterRegex.fromJson(environment, json)
    }
}
