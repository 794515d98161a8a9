/*
 * Each invoke call forwards its environment and JSON object to
 * DivRadialGradientFixedCenter.Companion::fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal class RadialGradientFixedCenterFromJson : Function2<ParsingEnvironment, JSONObject, DivRadialGradientFixedCenter> by DivRadialGradientFixedCenter.Companion::fromJson
