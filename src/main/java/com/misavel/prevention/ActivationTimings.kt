/*
 * Holds four activation and analysis timestamps, each starting at 0L and delegated to
 * OnceLongProperty.
 */
package com.misavel.prevention

class ActivationTimings(
    val config: RemoteConfig2
) {

    var activateStartTime: Long by OnceLongProperty(0L)
    var activateEndTime: Long by OnceLongProperty(0L)
    var analyzeStartTime: Long by OnceLongProperty(0L)
    var analyzeCallTime: Long by OnceLongProperty(0L)
}
