/*
 * Renders a tariff card in one of two sizes, or a shimmering skeleton of matching size while
 * content is not ready. TariffCard branches on state: Default goes to TariffCardImpl, which picks
 * the S or M layout by size and then adds InfoBlock underneath; both skeleton states go to
 * Skeleton. Both paths wrap their content in a column built from generateModifier and
 * cardToInfoSpace, so a placeholder and the loaded card share the same width and spacing. The
 * price, extra-text and term/badge/status sections are shared by both layouts, and each takes a
 * size that selects its tokens.
 */
package one.premier.ui_mobile.organisms.tariffcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import kotlinx.collections.immutable.ImmutableList

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_core.image.AsyncImage
import one.premier.ui_core.image.ImageSource
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.badge.Badge
import one.premier.ui_mobile.atoms.badge.BadgeProperties
import one.premier.ui_mobile.atoms.text.HtmlText
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.molecules.status.Status
import one.premier.ui_mobile.molecules.status.StatusParams
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Only the Default state reads the content parameters; the skeleton states use just modifier and
 * size. onButtonClick defaults to an empty lambda but also accepts null, and null is turned into
 * an empty lambda where the button is built, so a present cardButton is drawn either way.
 */
@Composable
internal fun TariffCard(
    modifier: Modifier = Modifier,
    size: TariffCardProperties.Size = TariffCardProperties.Size.M,
    state: TariffCardProperties.State = TariffCardProperties.State.Default,
    image: ImageSource,
    term: String? = null,
    badge: String? = null,
    status: StatusParams? = null,
    price: String? = null,
    priceAddTexts: ImmutableList<String>? = null,
    cardButton: CardButtonParams? = null,
    infoText: InfoTextParams? = null,
    alertText: String? = null,
    alertButton: ButtonParams? = null,
    onButtonClick: (() -> Unit)? = { /* no-op */ },
    onLinkClick: ((String) -> Unit)? = null
) {
    when (state) {
        TariffCardProperties.State.Default -> {
            TariffCardImpl(
                modifier = modifier,
                size = size,
                image = image,
                term = term,
                badge = badge,
                status = status,
                price = price,
                priceAddTexts = priceAddTexts,
                cardButton = cardButton,
                infoText = infoText,
                alertText = alertText,
                alertButton = alertButton,
                onButtonClick = onButtonClick,
                onLinkClick = onLinkClick
            )
        }
        // Draws only the placeholder for the card body, with no second bar for the info area.
        TariffCardProperties.State.SkeletonSmall -> {
            Skeleton(
                modifier = modifier,
                size = size,
                withInfoText = false
            )
        }
        // Adds a second, shorter bar under the card body to stand in for the info block.
        TariffCardProperties.State.SkeletonBig -> {
            Skeleton(
                modifier = modifier,
                size = size,
                withInfoText = true
            )
        }
    }
}

/**
 * Draws the price in heading2, then each extra text below it, spaced by priceToAddSpace(size). A
 * null price or null list skips that part, and an empty list adds nothing, so the column can end
 * up empty.
 */
@Composable
private fun PriceAddTextBlock(
    size: TariffCardProperties.Size,
    price: String?,
    addTexts: ImmutableList<String>?,
    onLinkClick: ((String) -> Unit)?
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(TariffCardTokens.priceToAddSpace(size)),
        horizontalAlignment = Alignment.Start
    ) {
        price?.let {
            Text(
                text = it,
                color = PremierTheme.colorScheme.text,
                style = PremierTheme.typography.heading2
            )
        }
        // Each string is rendered as HTML, limited to two lines, and onLinkClick is passed through
        // to HtmlText.
        addTexts?.forEach { text ->
            HtmlText(
                html = text,
                style = PremierTheme.typography.caption4,
                color = PremierTheme.colorScheme.textSecondary,
                linkColor = PremierTheme.colorScheme.textPrimary,
                maxLines = 2,
                onLinkClick = onLinkClick
            )
        }
    }
}

/**
 * Uses the same modifier chain and vertical spacing as TariffCardImpl, so the placeholder takes up
 * the card's footprint for the given size.
 */
@Composable
private fun Skeleton(
    modifier: Modifier,
    size: TariffCardProperties.Size,
    withInfoText: Boolean
) {
    Column(
        modifier = modifier.then(generateModifier(size)),
        verticalArrangement = Arrangement.spacedBy(TariffCardTokens.cardToInfoSpace(size)),
        horizontalAlignment = Alignment.Start
    ) {
        // One remembered shimmer value is created and applied to both bars.
        val shimmer = rememberShimmerEffect(PremierTheme.colorScheme.bgSecondary)
        // Takes the same height token that TariffCardImpl gives the real card body for this size.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(TariffCardTokens.tariffCardHeight(size))
                .clip(RoundedCornerShape(Rounding.XS4))
                .shimmerEffect(shimmer)
        )
        // This bar's height is a single token that does not depend on size.
        if (withInfoText) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(TariffCardTokens.smallSkeletonHeight)
                    .clip(RoundedCornerShape(Rounding.XS4))
                    .shimmerEffect(shimmer)
            )
        }
    }
}

/**
 * Lays out the card body for the given size, then the info block, spaced by cardToInfoSpace(size).
 */
@Composable
private fun TariffCardImpl(
    modifier: Modifier,
    size: TariffCardProperties.Size,
    image: ImageSource,
    term: String?,
    badge: String?,
    status: StatusParams?,
    price: String?,
    priceAddTexts: ImmutableList<String>?,
    cardButton: CardButtonParams?,
    infoText: InfoTextParams?,
    alertText: String?,
    alertButton: ButtonParams?,
    onButtonClick: (() -> Unit)?,
    onLinkClick: ((String) -> Unit)?
) {
    Column(
        modifier = modifier.then(generateModifier(size)),
        verticalArrangement = Arrangement.spacedBy(TariffCardTokens.cardToInfoSpace(size)),
        horizontalAlignment = Alignment.Start
    ) {
        // This when, like the one in generateModifier, lists every size. A new size would need a
        // branch in both places.
        when (size) {
            TariffCardProperties.Size.S -> {
                // The row layout is given a fixed height from tariffCardHeight(S). Its inner
                // SpaceBetween column relies on that height to push the button to the bottom.
                TariffCardS(
                    modifier = Modifier.height(TariffCardTokens.tariffCardHeight(size)),
                    image = image,
                    cardButton = cardButton,
                    onButtonClick = onButtonClick,
                    term = term,
                    badge = badge,
                    status = status,
                    price = price,
                    priceAddTexts = priceAddTexts,
                    onLinkClick = onLinkClick
                )
            }
            TariffCardProperties.Size.M -> {
                TariffCardM(
                    modifier = Modifier.height(TariffCardTokens.tariffCardHeight(size)),
                    image = image,
                    cardButton = cardButton,
                    onButtonClick = onButtonClick,
                    term = term,
                    badge = badge,
                    status = status,
                    price = price,
                    priceAddTexts = priceAddTexts,
                    onLinkClick = onLinkClick
                )
            }
        }
        // Called on every Default render, even when infoText, alertText and alertButton are all
        // null. Those values are passed through unchanged.
        InfoBlock(
            infoTextParams = infoText,
            alert = alertText,
            button = alertButton
        )
    }
}

/**
 * Places three regions in a Box by alignment rather than flow: term and status at top-start, the
 * image at top-end, and price plus button at the bottom. The regions are not measured against each
 * other, so they can overlap. Children are drawn in call order.
 */
@Composable
private fun TariffCardM(
    modifier: Modifier,
    image: ImageSource,
    cardButton: CardButtonParams?,
    onButtonClick: (() -> Unit)?,
    term: String?,
    badge: String?,
    status: StatusParams?,
    price: String?,
    priceAddTexts: ImmutableList<String>?,
    onLinkClick: ((String) -> Unit)?
) {
    Box(
        modifier
            .background(PremierTheme.colorScheme.bgSecondary),
        contentAlignment = Alignment.TopStart
    ) {
        TermStatusBlock(
            Modifier
                .align(Alignment.TopStart)
                .padding(Padding.x8),
            size = TariffCardProperties.Size.M,
            term = term,
            badge = badge,
            status = status
        )

        // The image is inset from the top and end and drawn at the fixed imageSizeM. A null
        // contentDescription means accessibility services get no label for it.
        AsyncImage(
            model = image,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = Padding.x4, top = Padding.x10)
                .size(TariffCardTokens.imageSizeM),
            contentDescription = null
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(Padding.x8),
            verticalArrangement = Arrangement.spacedBy(Padding.x6),
            horizontalAlignment = Alignment.Start
        ) {
            // The size is fixed to M here, so the price spacing follows the medium tokens whatever
            // the caller passed.
            PriceAddTextBlock(TariffCardProperties.Size.M, price, priceAddTexts, onLinkClick)
            // The button appears only when cardButton is non-null. Its label and state come from
            // cardButton, while the click handler comes separately from onButtonClick.
            cardButton?.let {
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = it.text,
                    state = it.state,
                    type = ButtonProperties.Type.Primary,
                    onClick = onButtonClick ?: {}
                )
            }
        }
    }
}

/**
 * Puts a fixed-size image on the left and a column on the right that fills the rest of the row.
 */
@Composable
private fun TariffCardS(
    modifier: Modifier,
    image: ImageSource,
    cardButton: CardButtonParams?,
    onButtonClick: (() -> Unit)?,
    term: String?,
    badge: String?,
    status: StatusParams?,
    price: String?,
    priceAddTexts: ImmutableList<String>?,
    onLinkClick: ((String) -> Unit)?
) {
    // Padding comes after background in the chain, so the inset sits inside the coloured area.
    Row(
        modifier = modifier
            .background(PremierTheme.colorScheme.bgSecondary)
            .padding(Padding.x8),
        horizontalArrangement = Arrangement.spacedBy(Padding.x6),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = image,
            modifier = Modifier.size(TariffCardTokens.imageSizeS),
            contentDescription = null
        )
        // SpaceBetween holds the term, status and price group at the top and the button at the
        // bottom of the fixed-height row. Without a button, the group stays at the top.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Padding.x4),
                horizontalAlignment = Alignment.Start
            ) {
                // Unlike the M layout, this block flows in the column rather than being pinned by
                // alignment.
                TermStatusBlock(
                    size = TariffCardProperties.Size.S,
                    term = term,
                    badge = badge,
                    status = status
                )
                PriceAddTextBlock(TariffCardProperties.Size.S, price, priceAddTexts, onLinkClick)
            }
            cardButton?.let {
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = it.text,
                    state = it.state,
                    type = ButtonProperties.Type.Primary,
                    onClick = onButtonClick ?: {}
                )
            }
        }
    }
}

/**
 * Stacks a term row, with an optional badge, above an optional status, spaced by Padding.x2.
 */
@Composable
private fun TermStatusBlock(
    modifier: Modifier = Modifier,
    size: TariffCardProperties.Size,
    term: String?,
    badge: String?,
    status: StatusParams?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Padding.x2),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The badge is nested inside this let, so it is shown only when term is non-null. A
            // badge with a null term is dropped.
            term?.let {
                Text(
                    text = it,
                    style = TariffCardTokens.termTimeTextStyle(size),
                    color = PremierTheme.colorScheme.text
                )
                // This it shadows the outer one and refers to the badge text. The Row adds no
                // spacing between the term and the badge.
                badge?.let {
                    Badge(
                        size = TariffCardTokens.badgeSize(size),
                        color = BadgeProperties.Color.Yellow,
                        text = it
                    )
                }
            }
        }
        // The status is independent of term and appears whenever status is non-null.
        status?.let {
            Status(
                text = it.text,
                state = it.state
            )
        }
    }
}

/**
 * Added after the caller's modifier through then. S stretches to the parent's width, while M takes
 * the fixed tariffCardWidthM.
 */
private fun generateModifier(tariffCardSize: TariffCardProperties.Size) = when (tariffCardSize) {
    TariffCardProperties.Size.S -> Modifier.fillMaxWidth()
    TariffCardProperties.Size.M -> Modifier.width(TariffCardTokens.tariffCardWidthM)
}
