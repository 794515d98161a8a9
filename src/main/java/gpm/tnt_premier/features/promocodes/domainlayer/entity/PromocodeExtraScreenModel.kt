package gpm.tnt_premier.features.promocodes.domainlayer.entity

import gpm.tnt_premier.objects.account.subscriptions.Tariff
import java.io.Serializable

/**
 * Модель для отображения на доп. экране промокода
 */
data class PromocodeExtraScreenModel(
        val startAt: String?,
        val finishAt: String?,
        val termsLink: String?,
        val tariffs: List<Tariff>?,
        val isPaid: Boolean,
        val id: String,
        val stopPending : Boolean = false,

        val promocode: String,


): Serializable
