package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

// Parent template and top-level flag keep their defaults.
internal class TabsItemTemplateFactory : Function2<ParsingEnvironment, JSONObject, DivTabsTemplate.ItemTemplate> by { env: ParsingEnvironment, json: JSONObject -> DivTabsTemplate.ItemTemplate(env, json = json) }
