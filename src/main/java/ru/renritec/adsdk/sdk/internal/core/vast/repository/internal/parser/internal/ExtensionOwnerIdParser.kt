/*
 * Hands back the ownerId extension's body as is, relying on the base ExtensionParser to find it by
 * type and pass it through takePayload.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal

import androidx.annotation.AnyThread
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal.base.ExtensionParser

internal class ExtensionOwnerIdParser : ExtensionParser<String>() {

    override val extensionName: String = "ownerId"

    @AnyThread
    override fun parse(data: String): String {
        return data
    }
}
