/*
 * Runs one of several unrelated operations on its argument, with the operation picked by kind and
 * the captured list as the second input. Both values are fixed at construction, so the same
 * instance always does the same thing. Each branch casts the argument to the type it expects, so
 * passing the wrong type for a kind throws ClassCastException. Some branches return a value, such
 * as a lookup result, a Boolean, a copied state or a list of work infos. The others act on the
 * argument for its side effect and return Unit.
 */
package valvovia

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import gpm.tnt_premier.feature.analytics.events.content.impessions.AbstractImpressionEvent
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import gpm.tnt_premier.features.account.businesslayer.objects.LongOfferTariff
import gpm.tnt_premier.objects.account.subscriptions.PurchaseSystem
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionStatus
import gpm.tnt_premier.objects.getFullContentType
import one.premier.base.player.utils.LogStringBuilder
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadsListViewState
import one.premier.ui.about.handheld.impl.ui.view.organism.AppInfoOrganismItemsDefault1
import one.premier.ui.about.handheld.impl.ui.view.organism.AppInfoOrganismItemsDefault3
import one.premier.ui.about.handheld.impl.ui.view.organism.AppInfoOrganismItemsDefault4
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.TariffDomainItem
import one.premier.ui_mobile.atoms.scrollbar.ScrollbarItemsDefault1
import one.premier.ui_mobile.atoms.scrollbar.ScrollbarItemsDefault3
import one.premier.ui_mobile.atoms.scrollbar.ScrollbarItemsDefault4
import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * Several list-backed lambdas sharing one class; [kind] selects which one runs.
 */
class DispatchingListFunction(
    val list: List<Any?>,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The casts of list to typed lists are unchecked, so their element types are not verified
     * here. A wrong element type only fails later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Kinds 0 to 9 are matched explicitly. Any other value, including a negative one, falls
        // through to the tariff lookup in the else branch.
        return when (kind) {
            0 -> {
                val scope = o as LazyListScope
                val defaultContentType = AppInfoOrganismItemsDefault1.INSTANCE
                val contentType = AppInfoOrganismItemsDefault3(defaultContentType, list)
                val itemContent = AppInfoOrganismItemsDefault4(list)
                // Adds list.size items with null keys, so items are identified by position. The
                // content type comes from AppInfoOrganismItemsDefault3 and each item is drawn by
                // AppInfoOrganismItemsDefault4 at its index.
                scope.items(list.size, null, contentType) { index ->
                    itemContent.invoke(this, index, currentComposer, 0)
                }
                Unit
            }
            1 -> {
                (o as SemanticsPropertyReceiver).customActions = list as List<CustomAccessibilityAction>
                Unit
            }
            2 -> {
                val data = o as CardImpressionData
                // Picks the first download whose videoId equals the card's data. If data.data is
                // not a String, the safe cast turns it into null, and the videoId is compared
                // against null.
                val state = list.firstOrNull {
                    (it as DownloadItemUiState).videoId == data.data as? String
                } as DownloadItemUiState?
                if (state != null) {
                    // The card position becomes the item id text; for example, index 3 becomes
                    // "3".
                    AbstractImpressionEvent.Data.Item(
                        data.index.toString(),
                        state.channelId,
                        itemId = state.videoId,
                        type = getFullContentType(state.type),
                    )
                } else {
                    // Returns null when no download matches, so the card gets no impression item.
                    null
                }
            }
            3 -> {
                val state = o as DownloadsListViewState
                // Returns a copy with only selectedItems replaced; the incoming state object
                // itself is not changed.
                state.copy(selectedItems = list as List<Nothing>)
            }
            4 -> {
                val application = o as KoinApplication
                application.modules(list as List<Module>)
                Unit
            }
            5 -> {
                val builder = o as LogStringBuilder
                builder.appendIndexedLines(list)
                Unit
            }
            6 -> {
                val scope = o as LazyListScope
                val defaultContentType = ScrollbarItemsDefault1.INSTANCE
                val contentType = ScrollbarItemsDefault3(defaultContentType, list)
                val itemContent = ScrollbarItemsDefault4(list)
                scope.items(list.size, null, contentType) { index ->
                    itemContent.invoke(this, index, currentComposer, 0)
                }
                Unit
            }
            // Returns a Boolean from an equals-based membership test of the argument in the list.
            7 -> list.contains(o)
            8 -> {
                // If the bitmap is null, no view is touched. Otherwise every non-null view in the
                // list gets the same bitmap, and null entries are skipped.
                val bitmap = o as Bitmap?
                if (bitmap != null) {
                    for (view in list as List<ImageView?>) {
                        view?.setImageBitmap(bitmap)
                    }
                }
                Unit
            }
            9 -> {
                val database = o as WorkDatabase
                val workInfos: List<WorkInfo> =
                    WorkSpec.WORK_INFO_MAPPER.apply(database.workSpecDao().getWorkStatusPojoForIds(list as List<String>))
                workInfos
            }
            else -> {
                val tariff = o as LongOfferTariff
                // All three conditions must hold: the tariff is purchased, its system is one of
                // the two listed purchase systems, and its status is ACTIVE.
                if (tariff.isPurchased &&
                    listOf(PurchaseSystem.EXTERNAL, PurchaseSystem.YANDEX).contains(tariff.system) &&
                    tariff.status == SubscriptionStatus.ACTIVE
                ) {
                    // Returns the first domain item with the same tariff id, or null when none
                    // matches.
                    list.firstOrNull {
                        (it as TariffDomainItem).tariff.id == tariff.id
                    } as TariffDomainItem?
                } else {
                    null
                }
            }
        }
    }
}
