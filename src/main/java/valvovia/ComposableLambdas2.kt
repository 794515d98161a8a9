/*
 * Renders one of a fixed set of UI component samples into the caller's composition, chosen by the
 * integer this object is built with. invoke receives a Composer and an Int, wraps renderContent in
 * a composable lambda and runs it with those two arguments, so everything is drawn inside whatever
 * composition called invoke. renderContent branches on index: some branches build layouts inline,
 * some call library preview composables, and indexes 17 and 19 to 28 call the private render
 * helpers declared above it. Any index the when does not list, including negative values and
 * anything above 28, draws a help menu screen. Nothing is shared between calls except the
 * immutable index.
 */
package valvovia

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.R
import one.premier.Icons
import one.premier.icons.arrows.ArrowLeft
import one.premier.icons.arrows.ArrowRight
import one.premier.icons.arrows.Arrows
import one.premier.icons.arrows.IconsArrows
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.edit.Edit02
import one.premier.icons.general.logo.PremierLogo
import one.premier.icons.general.logout.LogOut01
import one.premier.shared.common.resources.toTextResource
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuView
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewCallbacks
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewState
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.text.Text as CoreText
import one.premier.ui_mobile.atoms.checkbox.CheckboxPreview
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.legacy.widgets.button.Button as OldButton
import one.premier.ui_mobile.legacy.widgets.button.ButtonProperties as OldButtonProperties
import one.premier.ui_mobile.legacy.widgets.button.PreviewIcon
import one.premier.ui_mobile.legacy.widgets.checkbox.CheckBoxPreview
import one.premier.ui_mobile.legacy.widgets.checkboxlist.CheckboxListPreview
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.molecules.cellbutton.CellButtonHorizontal
import one.premier.ui_mobile.molecules.cellbutton.CellButtonProperties
import one.premier.ui_mobile.molecules.cellbutton.CellButtonVertical
import one.premier.ui_mobile.organisms.tooltip.tooltip
import one.premier.ui_mobile.theme.PremierTheme
import one.premier.ui_tv.atoms.checkbox.Checkbox
import one.premier.ui_tv.atoms.checkbox.CheckboxProperties
import one.premier.ui_tv.legacy.button.ButtonPreview
import one.premier.ui_tv.theme.PremierTheme as TvPremierTheme
import one.premier.handheld.presentationlayer.dialogs.payment.ui.ErrorOrganism
import one.premier.composeatomic.tv.uilib2.typography.ButtonText
import one.premier.composeatomic.tv.uilib2.typography.H1
import one.premier.composeatomic.tv.uilib2.typography.H2
import one.premier.composeatomic.tv.uilib2.typography.H3
import one.premier.composeatomic.tv.uilib2.typography.H4
import one.premier.composeatomic.tv.uilib2.typography.H5
import one.premier.composeatomic.tv.uilib2.typography.Title
import one.premier.composeatomic.tv.widgets.ExpandableTextBodyL
import one.premier.composeatomic.theme.PremierTheme as AtomicPremierTheme

/**
 * Implements Function2 so it can be stored and called as a plain two-argument function, and the
 * index fixed at construction decides what every call draws. For example, ComposableLambdas2(19)
 * always draws the left arrow icon, and ComposableLambdas2(99) always falls through to the help
 * menu.
 */
class ComposableLambdas2(private val index: Int) : Function2<Any?, Any?, Any> {

    /**
     * Draws a rounded surface with a fixed fill color and a button-style text label inside it;
     * reached only from index 17.
     */
    @Composable
    private fun renderControlsSurface() {
        // The arguments are positional as modifier, shape and color. Because the modifier comes
        // before the surface's own background, the 8dp padding forms an uncolored margin around
        // the rounded 12dp-corner fill, and wrapContentSize keeps the surface only as large as its
        // content.
        Surface(
            Modifier
                .wrapContentSize()
                .padding(8.dp),
            RoundedCornerShape(12.dp),
            Color(0xFFFACC6D)
        ) {
            // Two dp values select the horizontal and vertical padding overload, so the label gets
            // 14dp of space on the left and right and 12dp above and below inside the colored
            // surface.
            ButtonText("Button", Modifier.padding(14.dp, 12.dp))
        }
    }

    /**
     * Shows the left arrow vector from the icon set at 24dp; reached only from index 19.
     */
    @Composable
    private fun renderBackIcon() {
        // The null content description leaves the image without an accessibility label.
        Image(
            Icons.Arrows.ArrowLeft,
            null,
            Modifier.size(24.dp)
        )
    }

    /**
     * Draws an empty 40dp gray square; reached only from index 20.
     */
    @Composable
    private fun renderTopBarBox() {
        // The content lambda is empty, so only the size and background modifiers produce anything
        // visible, and the TopStart alignment has no child to place.
        Box(
            Modifier
                .size(40.dp)
                .background(
                    Color.Gray
                ),
            contentAlignment = Alignment.TopStart
        ) {}
    }

    /**
     * Shows a fixed single-line label in the theme text color and body2 style; reached only from
     * index 21.
     */
    @Composable
    private fun renderDownloadsCancelText() {
        // maxLines = 1 with Ellipsis means a label wider than the space it gets is cut at the end
        // and finished with an ellipsis instead of wrapping.
        Text(
            "Отмена",
            color = PremierTheme.colorScheme.text,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = PremierTheme.typography.body2
        )
    }

    /**
     * Reached only from index 22 and draws the same label with the same color, style and
     * truncation as renderDownloadsCancelText.
     */
    @Composable
    private fun renderDownloadsCancelTextAlt() {
        Text(
            "Отмена",
            color = PremierTheme.colorScheme.text,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = PremierTheme.typography.body2
        )
    }

    /**
     * Shows the Edit02 vector from the general icon set at its intrinsic size, since no size
     * modifier is given; reached only from index 23.
     */
    @Composable
    private fun renderEditIcon() {
        Image(
            IconsGeneral.Edit02,
            null
        )
    }

    /**
     * Loads the round close drawable from the app resources through painterResource; reached only
     * from index 24.
     */
    @Composable
    private fun renderCloseIcon() {
        Image(
            painterResource(
                R.drawable.ic_close_round
            ),
            null
        )
    }

    /**
     * Shows the error organism with fixed English sample strings; reached only from index 25.
     */
    @Composable
    private fun renderErrorOrganism() {
        // Arguments are positional: four strings, a boolean flag and three callbacks. All three
        // callbacks are empty lambdas, so any interaction in this sample does nothing.
        ErrorOrganism(
            "Title error",
            "Caption error",
            "Retry",
            "Close",
            true,
            {},
            {},
            {}
        )
    }

    /**
     * Wraps the expandable body text in a top-start column; reached only from index 26.
     */
    @Composable
    private fun renderExpandableText() {
        // Top arrangement and Start alignment place the single child in the top-left corner of the
        // column.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The fixed 382dp width makes the long sample sentence overflow its single allowed
            // line, and the 14dp top padding comes after the width, so it is applied inside that
            // width.
            ExpandableTextBodyL(modifier = Modifier
                .width(382.dp)
                .padding(top = 14.dp),
                color = AtomicPremierTheme.colors.colorText,
                text = "Товарищи! дальнейшее развитие различных форм деятельности влечет за собой процесс внедрения и модернизации форм развития.",
                maxLines = 1
            )
        }
    }

    /**
     * Reached only from index 27.
     */
    @Composable
    private fun renderExposedDropdownPlaceholder() {
    }

    /**
     * Stacks the title and five heading levels, all in white, with their own top spacing; reached
     * only from index 28.
     */
    @Composable
    private fun renderHeadingSamples() {
        // With Arrangement.Top the gaps between rows come only from each row's top padding.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The title row has no padding, so it sits flush with the top of the column.
            Title(text = "Title заголовок", color = Color.White)
            // 30dp of top padding separates this row from the title above.
            H1(text = "Заголовок первого уровня", modifier = Modifier.padding(top=30.dp), color = Color.White)
            // This row takes 33dp of top padding, the largest gap in the stack.
            H2(text = "Заголовок второго уровня", modifier = Modifier.padding(top=33.dp), color = Color.White)
            // 30dp of top padding above this row.
            H3(text = "Заголовок третьего уровня", modifier = Modifier.padding(top=30.dp), color = Color.White)
            // 28dp of top padding above this row.
            H4(text = "Заголовок четвёртого уровня", modifier = Modifier.padding(top=28.dp), color = Color.White)
            // The only row with bottom padding, so the column ends 11dp below the last heading.
            H5(text = "Заголовок пятого уровня", modifier = Modifier.padding(top=27.dp, bottom=11.dp), color = Color.White)
        }
    }

    /**
     * p1 must be a Composer and p2 an Int; any other argument types make the casts throw
     * ClassCastException before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // A composable lambda is compiled to a (Composer, Int) function, so it can be run with the caller's composer.
        val content: @Composable () -> Unit = { renderContent() }
        // The cast cannot be checked at runtime because of generic erasure, so the warning is
        // suppressed; the call itself relies on the lambda's real runtime shape.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
        // Function2 here requires a non-null Any result, so Unit is returned after drawing and
        // carries no data.
        return Unit
    }

    /**
     * Chooses the sample to draw from index; this runs only inside the composition that invoke
     * supplied.
     */
    @Composable
    private fun renderContent() {
        when (index) {
            // Index 0 emits nothing.
            0 -> {
            }
            // Index 1 shows three current-style buttons (Primary, Secondary, Ghost), each preceded
            // by a body1 label and separated by 16dp spacers.
            1 -> {
                // Modifier order matters: the background is applied before padding, so it also
                // fills the 16dp inset, and verticalScroll comes after fillMaxSize, so the
                // full-size box scrolls its content when the column is taller than the screen.
                Box(
                    modifier = Modifier
                        .background(PremierTheme.colorScheme.bg)
                        .padding(16.dp)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Top arrangement with Start alignment keeps every item in a single
                    // left-aligned stack, and all vertical spacing comes from the Spacer calls.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A 16dp spacer comes before every label and every button, so the first
                        // label also starts 16dp below the box padding.
                        Spacer(Modifier.size(16.dp))

                        Text(
                            "Primary",
                            style = PremierTheme.typography.body1
                        )
                        Spacer(Modifier.size(16.dp))

                        // Large primary button in its Default state, with arrows as both start and
                        // end icons.
                        Button(
                            text = "Button",
                            type = ButtonProperties.Type.Primary,
                            state = ButtonProperties.State.Default,
                            size = ButtonProperties.Size.L,
                            iconStart = IconsArrows.ArrowLeft,
                            iconEnd = IconsArrows.ArrowRight,
                            onClick = {}
                        )
                        Spacer(Modifier.size(16.dp))

                        Text(
                            "Secondary",
                            style = PremierTheme.typography.body1
                        )
                        Spacer(Modifier.size(16.dp))

                        // Medium secondary button in the Disabled state and without icons.
                        Button(
                            text = "Secondary",
                            type = ButtonProperties.Type.Secondary,
                            state = ButtonProperties.State.Disabled,
                            size = ButtonProperties.Size.M,
                            onClick = {}
                        )
                        Spacer(Modifier.size(16.dp))

                        Text(
                            "Ghost",
                            style = PremierTheme.typography.body1
                        )
                        Spacer(Modifier.size(16.dp))

                        // Medium ghost button in the Default state, with the logo as its only,
                        // leading icon.
                        Button(
                            text = "Ghost",
                            type = ButtonProperties.Type.Ghost,
                            state = ButtonProperties.State.Default,
                            size = ButtonProperties.Size.M,
                            iconStart = IconsGeneral.PremierLogo,
                            onClick = {}
                        )
                    }
                }
            }
            // Index 2 delegates entirely to the TV legacy ButtonPreview.
            2 -> {
                ButtonPreview()
            }
            // Index 3 mirrors index 1 with the legacy button widget and legacy title typography,
            // showing five labeled variants: Primary, Secondary, Ghost, Reaction and Round.
            3 -> {
                // Same background, padding, fill and scroll order as index 1, so this screen also
                // scrolls when its content is taller than the viewport.
                Box(
                    modifier = Modifier
                        .background(PremierTheme.colorScheme.bg)
                        .padding(16.dp)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(Modifier.size(16.dp))

                        // CoreText takes the text and the legacy title style positionally.
                        CoreText(
                            "Primary",
                            PremierTheme.legacyTypography.title
                        )
                        Spacer(Modifier.size(16.dp))

                        // Large active primary button with the shared preview icon on the left.
                        OldButton(
                            title = "Text with icon",
                            variant = OldButtonProperties.Variant.Primary,
                            state = OldButtonProperties.State.Active,
                            size = OldButtonProperties.Size.Large,
                            leftIcon = PreviewIcon,
                            onClick = {},
                        )
                        Spacer(Modifier.size(16.dp))

                        CoreText(
                            "Secondary",
                            PremierTheme.legacyTypography.title
                        )
                        Spacer(Modifier.size(16.dp))

                        // The variant is Primary even though the label reads Secondary; what
                        // changes is the Disabled state and the Medium size.
                        OldButton(
                            title = "Secondary",
                            variant = OldButtonProperties.Variant.Primary,
                            state = OldButtonProperties.State.Disabled,
                            size = OldButtonProperties.Size.Medium,
                            onClick = {},
                        )
                        Spacer(Modifier.size(16.dp))

                        CoreText(
                            "Ghost",
                            PremierTheme.legacyTypography.title
                        )
                        Spacer(Modifier.size(16.dp))

                        // No title is passed, so this ghost button shows only the left icon.
                        OldButton(
                            variant = OldButtonProperties.Variant.Ghost,
                            state = OldButtonProperties.State.Active,
                            size = OldButtonProperties.Size.Medium,
                            leftIcon = PreviewIcon,
                            onClick = {},
                        )
                        Spacer(Modifier.size(16.dp))

                        CoreText(
                            "Reaction",
                            PremierTheme.legacyTypography.title
                        )
                        Spacer(Modifier.size(16.dp))

                        // Reaction size paired with an active primary variant and a left icon.
                        OldButton(
                            title = "Like",
                            variant = OldButtonProperties.Variant.Primary,
                            state = OldButtonProperties.State.Active,
                            size = OldButtonProperties.Size.Reaction,
                            leftIcon = PreviewIcon,
                            onClick = {},
                        )
                        Spacer(Modifier.size(16.dp))

                        CoreText(
                            "Round",
                            PremierTheme.legacyTypography.title
                        )
                        Spacer(Modifier.size(16.dp))

                        // Round variant at Small size, with no title, so only the icon shows.
                        OldButton(
                            variant = OldButtonProperties.Variant.Round,
                            state = OldButtonProperties.State.Active,
                            size = OldButtonProperties.Size.Small,
                            leftIcon = PreviewIcon,
                            onClick = {},
                        )
                    }
                }
            }
            // Index 4 uses TV theme background and spacing tokens around an empty lazy list.
            4 -> {
                // fillMaxSize comes before background and padding, so the background covers the
                // whole screen and the Padding.x16 inset lies inside it.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(TvPremierTheme.colorScheme.bg)
                        .padding(Padding.x16),
                    verticalArrangement = Arrangement.spacedBy(Padding.x8)
                ) {
                }
            }
            // Index 5 shows a 24dp search icon with a tooltip modifier attached.
            5 -> {
                // The tint argument recolors the drawable with the atomic theme's primary icon
                // color.
                Icon(
                    painterResource(R.drawable.ic_menu_search),
                    null,
                    Modifier
                        .size(24.dp)
                        .tooltip(
                            tooltip = "search",
                        ),
                    tint = AtomicPremierTheme.colors.colorIconPrimary,
                )
            }
            // Indexes 6 and 7 emit nothing.
            6 -> {
            }
            7 -> {
            }
            // Index 8 stacks horizontal cell buttons in several states; where type or state is
            // omitted, the component's default arguments apply.
            8 -> {
                // spacedBy(Padding.x8) puts a fixed gap between the cells instead of using
                // spacers.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(PremierTheme.colorScheme.bg),
                    verticalArrangement = Arrangement.spacedBy(Padding.x8),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each plain call and each call with only the LogOut01 icon type appears twice
                    // here.
                    CellButtonHorizontal()
                    CellButtonHorizontal(
                        type = CellButtonProperties.Type.Icon(IconsGeneral.LogOut01)
                    )
                    CellButtonHorizontal()
                    CellButtonHorizontal(
                        type = CellButtonProperties.Type.Icon(IconsGeneral.LogOut01)
                    )
                    // The disabled calls cover the default type once and the icon type twice.
                    CellButtonHorizontal(
                        state = CellButtonProperties.State.Disabled
                    )
                    CellButtonHorizontal(
                        state = CellButtonProperties.State.Disabled,
                        type = CellButtonProperties.Type.Icon(IconsGeneral.LogOut01)
                    )
                    CellButtonHorizontal(
                        state = CellButtonProperties.State.Disabled,
                        type = CellButtonProperties.Type.Icon(IconsGeneral.LogOut01)
                    )
                }
                // Skeleton-state icon cells.
                CellButtonHorizontal(
                    state = CellButtonProperties.State.Skeleton,
                    type = CellButtonProperties.Type.Icon(IconsGeneral.LogOut01)
                )
                CellButtonHorizontal(
                    state = CellButtonProperties.State.Skeleton,
                    type = CellButtonProperties.Type.Icon(IconsGeneral.LogOut01)
                )
            }
            // Index 9 shows three vertical cell buttons: default state, Disabled and Skeleton.
            9 -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(PremierTheme.colorScheme.bg),
                    verticalArrangement = Arrangement.spacedBy(Padding.x8),
                    horizontalAlignment = Alignment.Start
                ) {
                    CellButtonVertical()
                    CellButtonVertical(
                        state = CellButtonProperties.State.Disabled
                    )
                    CellButtonVertical(
                        state = CellButtonProperties.State.Skeleton
                    )
                }
            }
            // Index 10 delegates to the legacy checkbox preview.
            10 -> {
                CheckBoxPreview()
            }
            // Index 11 shows TV checkboxes: checked and unchecked in the Default and Disabled
            // states, plus one unchecked Skeleton, five in total.
            11 -> {
                // fillMaxSize comes before background, then the Padding.x14 inset, so the whole
                // area is painted in the TV theme background.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(TvPremierTheme.colorScheme.bg)
                        .padding(Padding.x14),
                    verticalArrangement = Arrangement.spacedBy(Padding.x8),
                    horizontalAlignment = Alignment.Start
                ) {
                    Checkbox(
                        isChecked = true,
                        state = CheckboxProperties.State.Default
                    )
                    Checkbox(
                        isChecked = false,
                        state = CheckboxProperties.State.Default
                    )
                    Checkbox(
                        isChecked = true,
                        state = CheckboxProperties.State.Disabled
                    )
                    Checkbox(
                        isChecked = false,
                        state = CheckboxProperties.State.Disabled
                    )
                    Checkbox(
                        isChecked = false,
                        state = CheckboxProperties.State.Skeleton
                    )
                }
            }
            // Index 12 stretches the mobile checkbox preview across the full width but leaves its
            // height to the content.
            12 -> {
                CheckboxPreview(
                    modifier = Modifier
                        .fillMaxWidth()
                )
            }
            // Index 13 delegates to the legacy checkbox list preview.
            13 -> {
                CheckboxListPreview()
            }
            // Indexes 14 and 15 emit nothing.
            14 -> {
            }
            15 -> {
            }
            // Index 16 draws the button-style text on its own, with the same 14dp horizontal and
            // 12dp vertical padding as inside renderControlsSurface but without the colored
            // surface.
            16 -> {
                ButtonText(
                    "Button",
                    Modifier.padding(14.dp, 12.dp)
                )
            }
            // Index 17 draws that same text inside the rounded colored surface.
            17 -> {
                this.renderControlsSurface()
            }
            // Index 18 emits nothing.
            18 -> {
            }
            // Indexes 19 to 28 each call exactly one private helper declared above, one helper per
            // index.
            19 -> {
                this.renderBackIcon()
            }
            20 -> {
                this.renderTopBarBox()
            }
            21 -> {
                this.renderDownloadsCancelText()
            }
            22 -> {
                this.renderDownloadsCancelTextAlt()
            }
            23 -> {
                this.renderEditIcon()
            }
            24 -> {
                this.renderCloseIcon()
            }
            25 -> {
                this.renderErrorOrganism()
            }
            26 -> {
                this.renderExpandableText()
            }
            27 -> {
                this.renderExposedDropdownPlaceholder()
            }
            28 -> {
                this.renderHeadingSamples()
            }
            else -> {
                // Catch-all branch: any index not listed above, such as -1 or 29, draws the help
                // menu on the atomic theme background.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AtomicPremierTheme.colors.colorBg),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Every title is a fixed Russian string wrapped with toTextResource, and all
                    // seven callbacks are empty, so taps on the menu items do nothing.
                    HelpMenuView(
                        state = HelpMenuViewState(
                            rootScreenTitle = "Помощь".toTextResource(),
                            aboutTitle = "О приложении".toTextResource(),
                            termsOfServiceTitle = "Пользовательское соглашение".toTextResource(),
                            privacyPolicyTitle = "Политика конфиденциальности".toTextResource(),
                            feedbackTitle = "Обратная связь".toTextResource(),
                            faqTitle = "FAQ".toTextResource(),
                            designSystemTitle = "Дизайн система".toTextResource()
                        ),
                        callbacks = HelpMenuViewCallbacks(
                            onBackClick = {},
                            onAboutClick = {},
                            onTermsOfServiceClick = {},
                            onPrivacyPolicyClick = {},
                            onFeedbackClick = {},
                            onFaqClick = {},
                            onDesignSystemClick = {}
                    ))
                }
            }
        }
    }
}
