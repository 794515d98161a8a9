/*
 * Each invoke call forwards its environment and JSON object to
 * DivRadialGradientRadius.Companion::fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal class RadialGradientRadiusFromJson : Function2<ParsingEnvironment, JSONObject, DivRadialGradientRadius> by DivRadialGradientRadius.Companion::fromJson
