package ru.renritec.adsdk.sdk.internal.core.vast.datasource.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * `Linear` в `Wrapper` `VAST`.
 *
 * @param trackingEvents `Tracking` события при наличии в `Wrapper`
 * @param videoClicks `VideoClicks` при наличии в `Wrapper`
 */
@Root(name = "Linear", strict = false)
internal class WrapperLinear @JvmOverloads constructor(
    @field:ElementList(entry = "Tracking", name = "TrackingEvents", type = TrackingEvent::class, required = false)
    var trackingEvents: List<TrackingEvent>? = null,
    @field:Element(name = "VideoClicks", type = VideoClicks::class, required = false)
    var videoClicks: VideoClicks? = null,
)
