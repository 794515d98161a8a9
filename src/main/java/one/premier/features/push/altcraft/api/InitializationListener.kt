/*
 * Runs once all modules are initialized. It adds an Altcraft push strategy to the injected push
 * manager and registers three message validators with AltcraftSdk. Each validator reads an
 * optional field from the message's data and accepts the message when that field is absent. Every
 * validator fetches its dependency from Injector lazily, on its first validation, so the injector
 * must already hold it by then.
 */
package one.premier.features.push.altcraft.api

import android.content.Context

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.server.datalayer.INetworkMetadata

import one.premier.altcraft.sdk.AltRemoteMessage
import one.premier.altcraft.sdk.AltcraftSdk
import one.premier.altcraft.sdk.businesslayer.managers.AbstractMessageValidator
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializationListener
import one.premier.features.initializator.AbstractInitializer
import one.premier.features.push.AbstractPushManager

internal class InitializationListener : AbstractInitializationListener() {

    override fun modulesInitialized(context: Context, initializers: Map<String, List<AbstractInitializer<Any>>>) {
        Injector.inject<AbstractPushManager>().register(AltcraftPushStrategy())
        AltcraftSdk.addValidator(DeviceIdValidator())
        AltcraftSdk.addValidator(AuthMessageValidator())
        AltcraftSdk.addValidator(AgeRestrictionValidator())
    }

    class DeviceIdValidator : AbstractMessageValidator() {
        protected val deviceData: INetworkMetadata by lazy { Injector.inject<INetworkMetadata>() }

        override val name: String
            get() = "Device id"

        /**
         * Accepts a message with no target device id, or one equal to the bare device id or to the
         * id joined with the device type by an underscore; e.g. id abc and type tv accept abc or
         * abc_tv and reject anything else.
         */
        override fun validate(message: AltRemoteMessage): Boolean {
            val deviceId = deviceData.deviceId()
            val fullDeviceId = "${deviceId}_${deviceData.deviceType()}"
            return when (message.data?.deviceId) {
                null -> true
                deviceId -> true
                fullDeviceId -> true
                else -> false
            }
        }
    }

    class AuthMessageValidator : AbstractMessageValidator() {
        protected val accountManager: AccountManager by lazy { Injector.inject<AccountManager>() }

        override val name: String
            get() = "Authorization"

        override fun validate(message: AltRemoteMessage): Boolean {
            val dbId = message.data?.dbId
            // Test messages are accepted regardless of the authorization state
            if (dbId?.startsWith(TEST_ID) == true) return true
            // Past the test prefix, the expected prefix depends on authorization: an authorized
            // user needs a dbId starting with 4, a guest one starting with 7; e.g. dbId 42 is
            // dropped for a guest. A missing dbId or data gives null, which the elvis turns into
            // true.
            return (if (accountManager.isAuthorized()) message.data?.dbId?.startsWith(USER_IS_AUTH_ID)
            else message.data?.dbId?.startsWith(USER_IS_NOT_AUTH_ID)) ?: true
        }

        companion object {
            const val TEST_ID = "1"
            const val USER_IS_NOT_AUTH_ID = "7"
            const val USER_IS_AUTH_ID = "4"
        }
    }

    class AgeRestrictionValidator : AbstractMessageValidator() {
        protected val accountManager: AccountManager by lazy { Injector.inject<AccountManager>() }

        override val name: String
            get() = "Age Restriction"

        /**
         * Only authorized users are filtered: both limits are parsed to Int and must be equal, so
         * user 18 against message 16 rejects, while two unparsable values (both null) accept.
         */
        override fun validate(message: AltRemoteMessage): Boolean {
            if (message.data?.ageRestrictions.isNullOrEmpty()) return true

            if (accountManager.isAuthorized()) {
                val userAgeRestriction = accountManager.ageRestriction()?.toIntOrNull()
                val messageAgeRestriction = message.data?.ageRestrictions?.toIntOrNull()
                return userAgeRestriction == messageAgeRestriction
            }

            return true
        }
    }
}
