/*
 * Wraps DivPageTransformationOverlap.fromJson as a function of the parsing environment and a JSON
 * object.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.functions.Function2
import org.json.JSONObject

class PageTransformationOverlapDeserializer : Function2<ParsingEnvironment, JSONObject, DivPageTransformationOverlap> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject) = DivPageTransformationOverlap.fromJson(env, it)

    companion object {
        // One shared object for callers; the class has no fields, so one object can be reused.
        val instance = PageTransformationOverlapDeserializer()
    }
}
