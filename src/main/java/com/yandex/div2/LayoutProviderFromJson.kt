/*
 * Wraps DivLayoutProvider.fromJson as a Function2 that forwards the environment and JSON object
 * unchanged.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

@Suppress("FunctionName")
internal class LayoutProviderFromJson: Function2<ParsingEnvironment, JSONObject, DivLayoutProvider> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivLayoutProvider = DivLayoutProvider.fromJson(env, json)
    companion object {
        // Shared instance; the class has no fields, so it can be reused.
        val instance = LayoutProviderFromJson()
    }
}
