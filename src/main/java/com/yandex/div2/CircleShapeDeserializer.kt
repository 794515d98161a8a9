/*
 * Wraps DivCircleShape.fromJson as a function of the parsing environment and a JSON object.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.functions.Function2
import org.json.JSONObject

class CircleShapeDeserializer : Function2<ParsingEnvironment, JSONObject, DivCircleShape> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject) = DivCircleShape.fromJson(env, it)

    companion object {
        // One shared object for callers; the class has no fields.
        val instance = CircleShapeDeserializer()
    }
}
