package ru.renritec.adsdk.sdk.internal.core.vast.datasource.model

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

/**
 * Обертка-заглушка с `VASTAdTagURI` на следующей стадии преобразования VAST.
 *
 * @param errorUrls urls с адресами для `Error` в формате `CDATA`
 * @param impressionUrls urls с адресами для  `Impression` события в формате `CDATA`
 * @param creatives `Creative` в котором содержится линейная реклама
 * @param nextVastUrl url с адресом следующего VAST
 * @param extensions `Extensions` с перечнем экстеншинов `VAST`
 */
@Root(name = "Wrapper", strict = false)
internal class Wrapper @JvmOverloads constructor(
    @field:ElementList(name = "Error", inline = true, type = Error::class, required = false)
    var errorUrls: List<Error>? = null,
    @field:ElementList(name = "Impression", inline = true, type = Impression::class, required = false)
    var impressionUrls: List<Impression>? = null,
    @field:ElementList(entry = "Creative", name = "Creatives", type = WrapperCreative::class, required = false)
    var creatives: List<WrapperCreative>? = null,
    @field:Path("./VASTAdTagURI")
    @field:Text(data = true, required = false)
    var nextVastUrl: String? = null,
    @field:ElementList(entry = "Extension", name = "Extensions", type = Extension::class, required = false)
    var extensions: List<Extension>? = null,
)
