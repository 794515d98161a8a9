/*
 * Renders a promotional guest block from a GuestBlockItem, taking the first attribute set of the
 * item's product info and deriving from it a background image, a title and a button label. The
 * layout depends on isTablet. On tablets the advantages sit in a fixed-width column with subtitles
 * and the button is centred. On phones the list is full width, shows titles only, and the button
 * spans the width. Both advantage columns take an ImmutableList, which the main molecule builds
 * from the product's advantages. A preview assembles sample data and renders the tablet variant
 * with a background.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases.guestblock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.R
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.account.subscriptions.products.Advantage
import gpm.tnt_premier.objects.account.subscriptions.products.GuestBlockAttributes
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import gpm.tnt_premier.objects.account.subscriptions.products.ProductTariff
import gpm.tnt_premier.objects.feed.GuestBlockItem
import gpm.tnt_premier.objects.subscriptions.BillingInfo

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.mobile.buttons.AtomPrimarySmallButton
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.mobile.texts.AtomTextH1
import one.premier.composeatomic.mobile.texts.AtomTextH4
import one.premier.composeatomic.modifiers.conditional
import one.premier.composeatomic.modifiers.safeRequestFocus
import one.premier.composeatomic.rememberFocusRequester

/**
 * Lays out one row per advantage with a 28dp icon and its title centred vertically, leaving 12dp
 * below each row; subtitles are not shown, and an empty list yields an empty column.
 */
@Composable
fun MobileAdvantagesColumn(
    modifier: Modifier = Modifier,
    advantages: ImmutableList<Advantage>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        advantages.forEach { advantage ->
            Row(
                modifier = Modifier.padding(bottom = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AtomImage(
                    modifier = Modifier.size(28.dp),
                    imageUrl = advantage.icon,
                    contentScale = ContentScale.Fit
                )
                AtomTextH4(
                    modifier = Modifier.padding(start = 12.dp),
                    value = advantage.title
                )
            }
        }
    }
}

/**
 * Tablet variant: rows are top-aligned with 16dp between them, and each row adds the subtitle
 * under the title.
 */
@Composable
fun TabletAdvantagesColumn(
    modifier: Modifier = Modifier,
    advantages: ImmutableList<Advantage>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        advantages.forEach { advantage ->
            Row(
                modifier = Modifier.padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                AtomImage(
                    modifier = Modifier.size(28.dp),
                    imageUrl = advantage.icon,
                    contentScale = ContentScale.Fit
                )
                // requiredHeight fixes the text block at 60dp whatever its content, so every row
                // has the same height regardless of subtitle length.
                Column(
                    modifier = Modifier
                        .requiredHeight(60.dp)
                        .padding(start = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AtomTextH4(
                        value = advantage.title
                    )
                    // A null subtitle is shown as empty text rather than removing the line,
                    // keeping the block's layout unchanged.
                    AtomTextBody(
                        value = advantage.subtitle ?: ""
                    )
                }
            }
        }
    }
}

/**
 * Builds the block in three layers, with the background image under a padded column holding the
 * title, the advantages and one action button that calls onClick. noBackground swaps the image for
 * a transparent fill.
 */
@Composable
fun ShowcaseGuestBlockMolecule(
    modifier: Modifier = Modifier,
    item: GuestBlockItem?,
    noBackground: Boolean,
    isTablet: Boolean,
    onClick: () -> Unit = { }
) {
    val context = LocalContext.current
    val productInfo = item?.productInfo
    // Only the first attribute set is used; a null or empty list gives null, which later leaves
    // the title empty and the background URL null.
    val attributes = remember(productInfo) {
        productInfo?.attributes?.firstOrNull()
    }
    // The device key passed to getBackgroundUrl is chosen from isTablet; the remembered value is
    // recomputed only when attributes change.
    val backgroundUrl = remember(attributes) {
        attributes?.getBackgroundUrl(if (isTablet) "android_app_tablet" else "android_app_mobile")
    }
    // Picks the button label. Example: a guest with isAuthorized false gets the attribute's
    // actionTitle. An authorized user with no trial and a defaultTariff priced 299 gets the price
    // string resource filled with "299". With no defaultTariff, or with a null item, the result is
    // null.
    val actionTitle = remember(item, attributes) {
        when {
            // Holds only for a non-null item, since a null item makes both comparisons false; any
            // non-null trial also selects the attribute title, even for authorized users.
            item?.isAuthorized == false || item?.trial != null -> {
                attributes?.actionTitle
            }

            item != null -> {
                item.defaultTariff?.let {
                    context.getString(
                        R.string.subcription_price_short_info,
                        it.price.toString()
                    )
                }
            }

            else -> null
        }
    }

    // Color(0) is ARGB zero, i.e. fully transparent, so with noBackground the box draws nothing
    // behind the content.
    Box(
        modifier = modifier.conditional(noBackground) { background(Color(0)) },
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn before the column so it stays behind the text and button, filling the whole box.
        if (!noBackground) {
            AtomImage(
                modifier = Modifier.fillMaxSize(),
                imageUrl = backgroundUrl
            )
        }
        // Padding is 36dp on tablets and 24dp on phones, applied on all sides.
        Column(
            modifier = Modifier.padding(if (isTablet) 36.dp else 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AtomTextH1(
                modifier = Modifier.fillMaxWidth(),
                value = attributes?.title ?: "",
                textAlign = if (isTablet) TextAlign.Start else TextAlign.Center
            )
            // On phones this is the only weighted spacer, so the advantages and button are pushed
            // to the bottom. On tablets a second spacer below the advantages splits the free space
            // so the list sits between title and button.
            Spacer(modifier = Modifier.weight(1f))
            // With null advantages nothing is drawn here; the list is converted to an immutable
            // copy once per list instance via remember.
            productInfo?.advantages?.let { advantages ->
                val immutableAdvantages = remember(advantages) { advantages.toImmutableList() }
                when (isTablet) {
                    true -> {
                        TabletAdvantagesColumn(
                            modifier = Modifier.requiredWidth(263.dp),
                            advantages = immutableAdvantages
                        )
                    }

                    else -> {
                        MobileAdvantagesColumn(
                            modifier = Modifier.fillMaxWidth(),
                            advantages = immutableAdvantages
                        )
                    }
                }
            }
            // Present only on tablets, balancing the spacer above the advantages.
            if (isTablet) Spacer(modifier = Modifier.weight(1f))
            // The button is always Active; a null actionTitle becomes an empty label. Phones get
            // full width plus 12dp top padding, tablets keep the content width and are centred.
            AtomPrimarySmallButton(
                modifier = Modifier
                    .conditional(isTablet) { align(Alignment.CenterHorizontally) }
                    .conditional(!isTablet) { fillMaxWidth() }
                    .padding(top = if (isTablet) 0.dp else 12.dp),
                content = ButtonContentState.MessageValue(actionTitle.orEmpty()),
                state = ButtonState.Active,
                onClick = onClick
            )
        }
    }
}

/**
 * Renders the tablet variant with a background from hand-built sample data with four copies of one
 * advantage and a single attribute set.
 */
@Preview
@Composable
fun ShowcaseGuestBlockMolecule_Preview() {
    val advantage = Advantage(
        id = 1,
        title = "Без рекламы",
        subtitle = "Видео не прервется на самом интересном месте",
        icon = ""
    )
    val attributes = GuestBlockAttributes(
        0,
        "1",
        "Все лучшее - в одной подписке",
        "",
        0,
        "",
        listOf(
            GuestBlockAttributes.Action(
                device = "",
                id = 1,
                actionTitle = "21 дней за 1Р",
                price = null
            )
        ),
        emptyList<GuestBlockAttributes.Picture>()
    )
    val productInfo = ProductInfo(
        null,
        "",
        "Renault Logan",
        "",
        "",
        "",
        emptyList<String>(),
        emptyList<ProductTariff>(),
        listOf(advantage, advantage, advantage, advantage),
        null,
        null,
        null,
        listOf<GuestBlockAttributes>(attributes),
        ProductCode.PREMIER
    )
    val item = GuestBlockItem(null, productInfo, null, emptyList<BillingInfo>(), false, null)
    val focusRequester = rememberFocusRequester()

    ShowcaseGuestBlockMolecule(
        item = item,
        noBackground = false,
        isTablet = true
    )

    // LaunchedEffect(Unit) runs once when the preview enters composition and requests focus on the
    // remembered focusRequester.
    LaunchedEffect(Unit) {
        focusRequester.safeRequestFocus()
    }
}
