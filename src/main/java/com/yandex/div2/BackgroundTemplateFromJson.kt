/*
 * Builds a DivBackgroundTemplate by calling its constructor with the environment and the JSON
 * passed as the named json argument.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object BackgroundTemplateFromJson : Function2<ParsingEnvironment, JSONObject, DivBackgroundTemplate> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject) = DivBackgroundTemplate(env, json = json)
}
