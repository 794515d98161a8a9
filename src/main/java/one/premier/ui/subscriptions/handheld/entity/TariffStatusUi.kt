/*
 * Closed set of parcelable tariff statuses, and each variant carries its own display title.
 */
package one.premier.ui.subscriptions.handheld.entity

import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Stable
sealed interface TariffStatusUi : Parcelable {

    /**
     * All four variants share this title, so reading it needs no when-branch.
     */
    val title: String

    @Parcelize
    data class Active(override val title: String) : TariffStatusUi

    @Parcelize
    data class ActiveByPromo(override val title: String) : TariffStatusUi

    @Parcelize
    data class Freeze(override val title: String) : TariffStatusUi

    @Parcelize
    data class Cancelled(override val title: String) : TariffStatusUi
}
