/*
 * Subclasses give an extension type name and decode its body, while the base finds the matching
 * extension and feeds its data to that decoder.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal.base

import androidx.annotation.AnyThread
import ru.renritec.adsdk.sdk.internal.common.util.takePayload
import ru.renritec.adsdk.sdk.internal.core.vast.datasource.model.Extension

internal abstract class ExtensionParser<out T : Any> {

    abstract val extensionName: String

    @AnyThread
    fun parse(extensions: List<Extension>?): T? {
        // The first type match, ignoring case, wins; a null list, no match or a null takePayload
        // result returns null without decoding.
        return extensions
            ?.takeIf(List<*>::isNotEmpty)
            ?.firstOrNull { it.type.contentEquals(extensionName, ignoreCase = true) }
            ?.data
            ?.takePayload()
            ?.let(::parse)
    }

    @AnyThread
    abstract fun parse(data: String): T?
}
