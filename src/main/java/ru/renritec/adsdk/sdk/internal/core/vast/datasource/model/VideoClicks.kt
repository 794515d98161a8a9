/*
 * Maps VideoClicks. The Path annotation reads the text of the ClickThrough child into
 * clickTargetUrl. ClickTracking elements directly under VideoClicks are gathered into
 * clickTrackingUrls, and both fields stay null when absent.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.datasource.model

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "VideoClicks", strict = false)
class VideoClicks @JvmOverloads constructor(

    @field:Path("./ClickThrough")
    @field:Text(data = true, required = false)
    var clickTargetUrl: String? = null,

    @field:ElementList(inline = true, name = "ClickTracking", required = false, type = ClickTracking::class)
    var clickTrackingUrls: List<ClickTracking>? = null,

)
