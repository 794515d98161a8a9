package gpm.tnt_premier.server.datalayer.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionStatus
import java.lang.reflect.Type

/**
 * Reads a subscription status by its name in any letter case; null or an unknown status becomes
 * UNDEFINED.
 */
class PurchaseStatusDeserializer : JsonDeserializer<SubscriptionStatus> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SubscriptionStatus {
        val value = json.takeUnless { it.isJsonNull }?.asString
        return SubscriptionStatus.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
            ?: SubscriptionStatus.UNDEFINED
    }
}
