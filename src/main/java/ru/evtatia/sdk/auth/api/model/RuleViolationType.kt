package ru.evtatia.sdk.auth.api.model

import ru.evtatia.sdk.signInApi.error.ViolatedRule

/**
 * Violated rule.
 *
 * This enum is serializable because it is part of [Failure] which is [Parcelable].
 * Using non-serializable type will cause failure of application state restore.
 *
 * In case this enum needs to be changed, use it via a wrapper or proxy
 * for the sake of compatibility of subclasses of [Failure] with previous versions.
 *
 */
enum class RuleViolationType {
    /**
     * Authn process TTL exceeded.
     *
     * This indicates that server has removed process data since the process has expired.
     */
    PROCESS_EXPIRED,

    /**
     * Invalid state of authn process for this operation.
     *
     * This indicates that there is another operation running for same process, and thus the one you tried to start now
     * makes no sense.
     */
    INVALID_STEP
}

/**
 * Maps each API rule one-to-one so the Parcelable Failure holds only the local enum. A new
 * ViolatedRule constant breaks compilation here until it is mapped.
 */
internal fun ViolatedRule.toRuleViolationType(): RuleViolationType {
    return when(this) {
        ViolatedRule.PROCESS_EXPIRED -> RuleViolationType.PROCESS_EXPIRED
        ViolatedRule.INVALID_STEP -> RuleViolationType.INVALID_STEP
    }
}
