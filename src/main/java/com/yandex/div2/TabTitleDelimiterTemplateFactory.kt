package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

// Parent template and top-level flag keep their defaults.
internal class TabTitleDelimiterTemplateFactory : Function2<ParsingEnvironment, JSONObject, DivTabsTemplate.TabTitleDelimiterTemplate> by { env: ParsingEnvironment, json: JSONObject -> DivTabsTemplate.TabTitleDelimiterTemplate(env, json = json) }
