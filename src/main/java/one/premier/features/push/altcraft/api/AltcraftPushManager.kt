package one.premier.features.push.altcraft.api

import one.premier.altcraft.sdk.businesslayer.managers.PushTokenHandler
import one.premier.features.push.AbstractPushManager
import one.premier.features.push.Engines

/**
 * Push manager for the Altcraft SDK: the token it syncs is the one the SDK has saved, null until
 * the engine has delivered one.
 */
class AltcraftPushManager(
    engine: Engines,
) : AbstractPushManager(engine) {

    override suspend fun obtainPushToken(): String? = PushTokenHandler.token()
}
