/*
 * Wraps DivCloudBackground.fromJson as a function of the parsing environment and a JSON object.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.functions.Function2
import org.json.JSONObject

class CloudBackgroundDeserializer : Function2<ParsingEnvironment, JSONObject, DivCloudBackground> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject) = DivCloudBackground.fromJson(env, it)

    companion object {
        // One shared object for callers; the class keeps no state.
        val instance = CloudBackgroundDeserializer()
    }
}
