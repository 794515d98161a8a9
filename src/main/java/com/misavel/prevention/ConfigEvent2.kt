/*
 * Wraps a remote configuration in an event named "ConfigEvent" that starts disabled and whose
 * payload pairs the config, serialized to JSON, with inherited event values.
 */
package com.misavel.prevention

class ConfigEvent2(config: RemoteConfig2, sequence: Int, commonParameters: CommonParameters) :
    BaseEvent3(sequence, commonParameters) {

    private val config = config
    override val sequence: Int = sequence
    override val commonParameters: CommonParameters = commonParameters

    override var enabled: Boolean = false
    override val eventName: String = "ConfigEvent"

    val version = 1

    /**
     * Built during construction, so the JSON reflects the config as it was then; version must stay
     * declared above this line or it would still read 0 here.
     */
    override val payload: BaseEvent4 = ConfigEventModel(
        version,
        timeStamp,
        isPrepared,
        commonParametersRaw,
        eventId,
        ConfigJsonSerializer.toJson(config)
    )
}
