/*
 * Maps an InLine ad body. Error and Impression elements sit directly under InLine, so their lists
 * are read inline. Creatives and extensions are read from their Creatives and Extensions wrapper
 * elements. Each list stays null when its elements are absent.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.datasource.model

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "InLine", strict = false)
class Inline @JvmOverloads constructor(

    @field:ElementList(inline = true, name = "Error", required = false, type = Error::class)
    var errorUrls: List<Error>? = null,

    @field:ElementList(inline = true, name = "Impression", required = false, type = Impression::class)
    var impressionUrls: List<Impression>? = null,

    @field:ElementList(name = "Creatives", entry = "Creative", required = false, type = InlineCreative::class)
    var creatives: List<InlineCreative>? = null,

    @field:ElementList(name = "Extensions", entry = "Extension", required = false, type = Extension::class)
    var extensions: List<Extension>? = null,

)
