/*
 * Wraps DivActionDownload.fromJson as a Function2 whose result type is non-null, unlike several
 * sibling adapters.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object ActionDownloadFromJsonFunction : Function2<ParsingEnvironment, JSONObject, DivActionDownload> {
    override fun invoke(environment: ParsingEnvironment, it: JSONObject) =
        DivActionDownload.fromJson(environment, it)
}
