/*
 * Forwards env and JSON to DivTooltipModeTemplate.invoke and returns its result, which gives that
 * call the (ParsingEnvironment, JSONObject) function type.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class TooltipModeTemplateParser(arity: Int) : Lambda<DivTooltipModeTemplate>(arity),
    (ParsingEnvironment, JSONObject) -> DivTooltipModeTemplate {
    public override operator fun invoke(env: ParsingEnvironment, it: JSONObject): DivTooltipModeTemplate =
            DivTooltipModeTemplate.invoke(env = env, json = it)

    companion object {
        // Shared instance; arity 2 matches the env and JSON arguments of invoke.
        @JvmField
        val instance = TooltipModeTemplateParser(2)
    }
}
