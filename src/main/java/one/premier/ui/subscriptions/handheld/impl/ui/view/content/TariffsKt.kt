/*
 * Adds the subscription tariffs to a lazy list and picks the layout by device: on tablets a single
 * list item holds a sideways-scrolling row of medium cards, and on phones each tariff is its own
 * item with a small card. The tariff state decides what is emitted: loaded tariffs become cards, a
 * pending state becomes skeleton cards, and a failure adds nothing. TariffUiCard maps each
 * TariffUi onto the shared TariffCard, and the private helpers build its image, info text, status
 * and manage button. The callbacks pass through unchanged, each bound to the tariff it came from.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.view.content

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.account.subscriptions.ProductCode

import one.premier.shared.common.resources.asString
import one.premier.shared.common.resources.isNotNull
import one.premier.ui.subscriptions.handheld.impl.R
import one.premier.feature.service.products.entity.ServiceImageDimension
import one.premier.ui.subscriptions.handheld.impl.ui.entity.TariffStatusUi
import one.premier.ui.subscriptions.handheld.impl.ui.entity.TariffUi
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionsHandheldListContentKeys
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.molecules.status.StatusParams
import one.premier.ui_mobile.molecules.status.StatusProperties
import one.premier.ui_mobile.organisms.tariffcard.CardButtonParams
import one.premier.ui_mobile.organisms.tariffcard.InfoTextParams
import one.premier.ui_mobile.organisms.tariffcard.TariffCard
import one.premier.ui_mobile.organisms.tariffcard.TariffCardProperties
import one.premier.ui_mobile.theme.PremierTheme
import one.premier.ui_mobile.tokens.resolution.Resolution

/**
 * Runs while the lazy list's content is being built, not during composition, so it only registers
 * items; the composables run inside each item's lambda.
 */
internal fun LazyListScope.Tariffs(
    tariffs: States<List<TariffUi>>,
    onManageClick: (TariffUi) -> Unit,
    onTariffClick: (TariffUi) -> Unit,
    onLinkClick: (String) -> Unit,
    isManageTariffButtonEnabled: Boolean,
    isTablet: Boolean,
) {
    if (isTablet) {
        when (tariffs) {
            is Success<List<TariffUi>> -> {
                // The loaded row and the pending row both use key 2, so when the state switches
                // the list keeps them in the same item slot.
                item(key = 2) {
                    TariffRow(tariffs, isManageTariffButtonEnabled, onManageClick, onTariffClick, onLinkClick)
                }
            }

            is Pending -> {
                item(key = 2) {
                    tariffRow()
                }
            }

            is Fail -> Unit
        }
    } else {
        when (tariffs) {
            is Success<List<TariffUi>> -> {
                val result = tariffs.result
                // payCode is the product's code, shared by all its tariffs, so the key joins it
                // with the tariff's id. A duplicate key makes the lazy list throw when these
                // items are emitted.
                items(
                    count = result.size,
                    key = { "${result[it].payCode}:${result[it].id}" },
                    contentType = { null }
                ) { i ->
                    val ui = result[i]
                    TariffUiCard(ui, TariffCardProperties.Size.S, isManageTariffButtonEnabled, onManageClick, onTariffClick, onLinkClick)
                    // A spacer goes below every card except the last, so three tariffs give two 16
                    // dp gaps and no trailing space.
                    if (i != tariffs.result.lastIndex) {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }

            is Pending -> {
                // Phones show a fixed three skeleton cards, while the tablet row takes its count
                // from TARIFFS_SKELETON_ITEM_COUNT; these items have no keys, so the list keys
                // them by position.
                items(3) {
                    tariffItem()
                }
            }

            is Fail -> Unit
        }
    }
}

/**
 * One tariff's card, of the given size: S in the phones' list, M in the tablets' row.
 */
@Composable
private fun TariffUiCard(
    ui: TariffUi,
    size: TariffCardProperties.Size,
    isManageTariffButtonEnabled: Boolean,
    onManageClick: (TariffUi) -> Unit,
    onTariffClick: (TariffUi) -> Unit,
    onLinkClick: (String) -> Unit,
) {
    // Optional fields are converted only when present, so a null term, price or status stays null
    // rather than becoming empty text.
    TariffCard(
        size = size,
        image = rememberTariffImageSource(ui, PremierTheme.resolution),
        term = ui.term?.asString(),
        badge = ui.discount,
        status = ui.status?.toStatusParams(),
        price = ui.price?.asString(),
        priceAddTexts = ui.conditions,
        cardButton = ui.buttonDescription?.let {
            // The card button exists only when the tariff has a button description; isButtonEnable
            // only switches that button between default and disabled.
            CardButtonParams(
                text = it,
                state = if (ui.isButtonEnable) ButtonProperties.State.Default else ButtonProperties.State.Disabled
            )
        },
        infoText = getInfoTextParams(ui),
        alertText = ui.alert,
        alertButton = if (isManageTariffButtonEnabled) getManageButtonParams(ui, { onManageClick(ui) }) else null,
        onButtonClick = { onTariffClick(ui) },
        onLinkClick = onLinkClick
    )
}

/**
 * The tablet's tariffs: one row of M cards that scrolls sideways, each card as on phones.
 */
@Composable
private fun TariffRow(
    tariffs: Success<List<TariffUi>>,
    isManageTariffButtonEnabled: Boolean,
    onManageClick: (TariffUi) -> Unit,
    onTariffClick: (TariffUi) -> Unit,
    onLinkClick: (String) -> Unit,
) {
    // The whole row scrolls as one, with 32 dp side padding and 16 dp between cards; every card is
    // composed at once, not lazily.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        tariffs.result.forEach { ui ->
            TariffUiCard(ui, TariffCardProperties.Size.M, isManageTariffButtonEnabled, onManageClick, onTariffClick, onLinkClick)
        }
    }
}

/**
 * The tablet's loading row: placeholder M cards, as many as the list keys give for tariffs.
 */
@Composable
private fun tariffRow() {
    Row(
        modifier = Modifier.padding(horizontal = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        repeat(SubscriptionsHandheldListContentKeys.TARIFFS_SKELETON_ITEM_COUNT) {
            // Skeleton cards carry no tariff data and no image, only a size and the skeleton
            // state.
            TariffCard(
                size = TariffCardProperties.Size.M,
                state = TariffCardProperties.State.SkeletonBig,
                image = ImageSource.None,
            )
        }
    }
}

/**
 * The phone's loading card: one placeholder S card with its info bar.
 */
@Composable
private fun tariffItem() {
    // Padded 16 dp at the sides and 8 dp above and below, while loaded phone cards get no padding
    // here and are separated by the spacer instead.
    TariffCard(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        size = TariffCardProperties.Size.S,
        state = TariffCardProperties.State.SkeletonBig,
        image = ImageSource.None,
    )
}

private fun getInfoTextParams(ui: TariffUi): InfoTextParams? {
    // Info text needs both the title and the description to be non-empty; with only one of them,
    // say a title but an empty description, the card gets no info text at all.
    return if (!ui.title.isNullOrEmpty() && !ui.description.isNullOrEmpty()) {
        // The check above has already ruled out null for both values.
        InfoTextParams(
            first = requireNotNull(ui.title),
            second = requireNotNull(ui.description)
        )
    } else {
        null
    }
}

/**
 * Marked composable, so it is called only during composition, as it is from TariffUiCard.
 */
@Composable
private fun getManageButtonParams(
    ui: TariffUi,
    onManageClick: () -> Unit,
): ButtonParams? {
    val description = ui.manageButtonDescription
    // The description must be non-null and pass isNotNull; otherwise the card gets no alert
    // button, even when managing is enabled.
    return if (description != null && description.isNotNull()) {
        ButtonParams(
            text = description.asString(),
            onClick = onManageClick
        )
    } else {
        null
    }
}

@Composable
private fun rememberTariffImageSource(ui: TariffUi, resolution: Resolution): ImageSource {
    // Keyed on resolution and the tariff, so the image source is rebuilt only when either changes,
    // for example when the theme resolution changes or a different TariffUi arrives.
    return remember(resolution, ui) {
        // Each resolution maps to the image dimension of the same size, for example R_720 to
        // APP_720; the first service image with that dimension wins.
        val targetDimension = when (resolution) {
            Resolution.R_1024 -> ServiceImageDimension.APP_1024
            Resolution.R_720 -> ServiceImageDimension.APP_720
            Resolution.R_360 -> ServiceImageDimension.APP_360
        }
        // Falls back to a bundled drawable when no service image matches the resolution
        val url = ui.serviceImages
            ?.firstOrNull { it.dimension == targetDimension }?.url
            ?.let(ImageSource::from)
            ?: ImageSource.Local(when (ProductCode.fromPayCode(ui.payCode)) {
                ProductCode.PREMIER -> R.drawable.premier
                ProductCode.PREMIER_MATCH -> R.drawable.premier_match
                ProductCode.SPORT -> R.drawable.sport
                ProductCode.GAZPROM_BONUS -> R.drawable.gazprom_bonus
                ProductCode.PREMIER_START -> R.drawable.premier_start
                ProductCode.START -> R.drawable.start
                ProductCode.UNITED -> R.drawable.united
                else -> R.drawable.placeholder
            })
        // url holds either the matched image URL or the bundled drawable. Tariffs with unknown
        // product codes get the placeholder.
        url
    }
}

/**
 * A missing title becomes empty text, and Active and ActiveByPromo share the active state, so a
 * promo tariff shows the same status as an active one.
 */
private fun TariffStatusUi.toStatusParams(): StatusParams = StatusParams(
    text = title.orEmpty(),
    state = when (this) {
        is TariffStatusUi.Active,
        is TariffStatusUi.ActiveByPromo -> StatusProperties.State.Active
        is TariffStatusUi.Cancelled -> StatusProperties.State.Cancelled
        is TariffStatusUi.Freeze -> StatusProperties.State.Frozen
    }
)
