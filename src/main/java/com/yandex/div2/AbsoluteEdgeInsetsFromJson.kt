/*
 * Each invoke call forwards its environment and JSON object to
 * DivAbsoluteEdgeInsets.Companion::fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal class AbsoluteEdgeInsetsFromJson : Function2<ParsingEnvironment, JSONObject, DivAbsoluteEdgeInsets> by DivAbsoluteEdgeInsets.Companion::fromJson
