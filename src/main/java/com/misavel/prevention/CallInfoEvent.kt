/*
 * Builds the telemetry body for one detected call, combining the call data with an optional local
 * cache record. The body is built once, when the object is constructed: buildCallEventData wraps
 * the call fields and calls buildCallDetails for the cache part. Phone number and caller id are
 * dropped unless hasIdentifiers is true, and empty strings are sent as null.
 */
package com.misavel.prevention

internal class CallInfoEvent(
    private val callInfo: DetectedCall?,
    private val callInfoSource: CallCacheInfo?,
    private val hasIdentifiers: Boolean,
    override val schemaVersion: Int,
    override val commonParameters: CommonParameters
) : BaseEvent(schemaVersion, commonParameters) {

    val eventVersion = 1

    override val eventName: String
        get() = "CallInfoEvent"

    override val isEnabled: Boolean
        get() = true

    /**
     * This is built during construction, so it captures the call data as passed in; changing
     * inputs later will not alter the body.
     */
    override val eventBody: BaseEventBody = CallInfoEventModel(
        eventVersion,
        timeoutText,
        optionalTimeoutText,
        permissions,
        environmentData,
        callInfo = buildCallEventData()
    )

    fun buildCallDetails(): LocalCacheCallModel? {
        if (callInfoSource == null) {
            return null
        }

        val info = callInfoSource
        // Only null is checked here, so a source whose sole value is cacheId "" still counts as
        // having data, yet produces a model whose fields are all null.
        val hasData = info.cacheId != null ||
                info.phoneNumber != null ||
                info.isInContactList != null ||
                info.isSpammer != null ||
                info.isFraud != null ||
                info.callDateTime != null

        return if (hasData) {
            // For example, with hasIdentifiers false and phoneNumber "5551234", phoneNumber
            // becomes null, while the boolean flags and the date pass through unchanged.
            LocalCacheCallModel(
                cacheId = info.cacheId?.takeIf(String::isNotEmpty),
                phoneNumber = info.phoneNumber?.takeIf { hasIdentifiers }?.takeIf(String::isNotEmpty),
                isInContactList = info.isInContactList,
                isSpammer = info.isSpammer,
                isFraud = info.isFraud,
                callDateTime = info.callDateTime
            )
        } else {
            null
        }
    }

    fun buildCallEventData(): CallInfoModel {
        // With no detected call, every field is null, including the local cache, even if a cache
        // source was supplied.
        val info = callInfo ?: return CallInfoModel(
            callerId = null,
            callType = null,
            metadata = null,
            callerInContactsList = null,
            isAnotherCallInProgress = null,
            callReceiver = null,
            localCache = null
        )

        // callType and callReceiver are sent as their code values, not as the enum objects.
        return CallInfoModel(
            // The raw caller id is only sent when identifiers are enabled
            callerId = info.callerId?.takeIf { hasIdentifiers }?.takeIf(String::isNotEmpty),
            callType = info.callType.code,
            metadata = CallMetadataModel(
                callDateTime = info.callDateTimeMillis,
            ),
            callerInContactsList = info.contactExistsInContactsList,
            isAnotherCallInProgress = false,
            callReceiver = info.callReceiver.code,
            localCache = buildCallDetails()
        )
    }
}
