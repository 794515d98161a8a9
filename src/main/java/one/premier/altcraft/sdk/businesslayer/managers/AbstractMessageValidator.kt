package one.premier.altcraft.sdk.businesslayer.managers

import one.premier.altcraft.sdk.AltRemoteMessage

/**
 * Abstract class defining a push message validator.
 * Implementations should provide logic for validating push messages.
 */
internal abstract class AbstractMessageValidator {
    /**
     * The name of the validator.
     */
    abstract val name: String

    /**
     * Validates a push message sent from Altcraft.
     *
     * @param message The [AltRemoteMessage] object to validate.
     * @return `true` if the message is valid, `false` otherwise.
     */
    abstract fun validate(message: AltRemoteMessage): Boolean
}
