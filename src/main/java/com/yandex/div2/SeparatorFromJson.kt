/*
 * Wraps DivSeparator.fromJson as a Function2 that forwards both arguments unchanged.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

@Suppress("FunctionName")
internal class SeparatorFromJson: Function2<ParsingEnvironment, JSONObject, DivSeparator> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivSeparator = DivSeparator.fromJson(env, json)
    companion object {
        // Shared instance; the class has no fields, so it can be reused.
        val instance = SeparatorFromJson()
    }
}
