/*
 * Wraps DivAppearanceTransition.fromJson as a function value, forwarding the environment and JSON
 * object without changing them.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object DivAppearanceTransitionFromJson: Function2<ParsingEnvironment, JSONObject, DivAppearanceTransition> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject): DivAppearanceTransition =
        DivAppearanceTransition.fromJson(env, it)
}
