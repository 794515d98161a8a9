/*
 * Each invoke call forwards its environment and JSON object to
 * DivDownloadCallbacks.Companion::fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal class DownloadCallbacksFromJson : Function2<ParsingEnvironment, JSONObject, DivDownloadCallbacks> by DivDownloadCallbacks.Companion::fromJson
