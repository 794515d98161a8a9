/*
 * Each invoke call forwards its environment and JSON object to DivInputFilter.Companion::fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal class InputFilterFromJson : Function2<ParsingEnvironment, JSONObject, DivInputFilter> by DivInputFilter.Companion::fromJson
