/*
 * Supplies Compose preview and slot content chosen by an integer index. ComposePreviewLambda2 is a
 * two-argument function object whose invoke passes the composer and the change flags on to
 * PreviewContent, which draws one UI sample for each index. Index 4 is instead a no-op (String,
 * Boolean) callback, and case 3 hands that callback to each episode row. Several samples also pass
 * their arguments to logArgumentChanges, which keeps one holder per argument in the composer's
 * remembered slots and builds a text of changed values with their hash codes for the recompose
 * logger. That helper must read and write remembered values in the same order on every
 * composition, because the composer returns slots by position.
 */
package valvovia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp

import com.vk.compose.test.tag.applier.applyTestTag
import com.vk.recompose.logger.DataDiffHolder
import com.vk.recompose.logger.RecomposeLoggerConfig
import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2

import gpm.tnt_premier.objects.FilmVideo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import one.premier.composeatomic.theme.PremierTheme as AtomicPremierTheme
import one.premier.feature.in_app_review.ui.api.entity.DialogMode
import one.premier.feature.in_app_review.ui.impl.preview.buildPreviewSate
import one.premier.feature.in_app_review.ui.impl.ui.DefaultDialogParams
import one.premier.feature.in_app_review.ui.impl.view.InAppReviewDialog
import one.premier.features.onboardings.impl.presentation.molecules.progress.ProgressIndicatorMobile
import one.premier.features.onboardings.impl.presentation.popup.mock.buildOnboardingDialogPreviewState
import one.premier.features.player.PlaybackSpeedSettingsIcon
import one.premier.features.player.QualitySettingsIcon
import one.premier.features.player.SubtitlesSettingsIcon
import one.premier.features.player.data.states.mapVideoEntityToMssEpisode
import one.premier.features.player.mss.`ComposableSingletons$MssEpisodeMoleculeKt$lambda_1351663658$lambda$7$$inlined$RecomposeLogger$1`
import one.premier.features.player.mss.`ComposableSingletons$MssTopBarKt$lambda__431003515$lambda$2$$inlined$RecomposeLogger$1`
import one.premier.features.player.mss.MssEpisodeErrorLayout
import one.premier.features.player.mss.MssEpisodeMolecule
import one.premier.features.player.mss.MssEpisodeSkeleton
import one.premier.features.player.mss.TopBar
import one.premier.features.player.mss.createPreviewFilmVideoUiModel
import one.premier.features.player.settings.`ComposableSingletons$PlayerSettingsDialogOrganismKt$lambda_1875611041$lambda$2$$inlined$RecomposeLogger$1`
import one.premier.features.player.settings.`ComposableSingletons$PlayerSettingsDialogOrganismKt$lambda_712029856$lambda$1$$inlined$RecomposeLogger$1`
import one.premier.features.player.settings.`ComposableSingletons$PlayerSettingsDialogOrganismKt$lambda__1314503703$lambda$0$$inlined$RecomposeLogger$1`
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.handheld.presentationlayer.dialogs.onboarding.tabletPreview
import one.premier.handheld.presentationlayer.dialogs.payment.ui.ProcessingOrganism
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_core.localcomposition.localDeviceScreenConfiguration
import one.premier.ui_mobile.atoms.radiobutton.RadioButtonStatePreview
import one.premier.ui_mobile.atoms.text.Text as MobileText
import one.premier.ui_mobile.molecules.link.LinkPreview
import one.premier.ui_mobile.theme.PremierTheme as MobilePremierTheme
import one.premier.ui_tv.atoms.pagination.Pagination
import one.premier.ui_tv.atoms.pagination.PaginationProperties
import one.premier.ui_tv.atoms.pagination.rememberPaginationState
import one.premier.ui_tv.atoms.radiobutton.RadioButton
import one.premier.ui_tv.atoms.radiobutton.RadioButtonProperties
import one.premier.ui_tv.theme.PremierTheme

/**
 * Preview and slot content selected by [index]. Invoked as (Composer, Int) content,
 * except index 4, which is a no-op (String, Boolean) callback.
 */
class ComposePreviewLambda2(val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Both argument shapes arrive as Any?, so invoke casts them itself according to index; the
     * casts are not checked against generic types, which is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only index 4 takes plain values; every other index, including those whose content is
        // empty, must be called with a Composer and an Int.
        when (index) {
            4 -> {
                // These casts only check the types: a non-String p1 or a non-Boolean p2 throws,
                // and so does a null p2, while valid arguments are otherwise ignored.
                p1 as String
                p2 as Boolean
            }

            else -> {
                // A new lambda is created on each call and captures index, so PreviewContent picks
                // the branch matching this instance.
                val content: @Composable () -> Unit = { PreviewContent(index) }
                // A composable lambda is compiled to a (Composer, Int) function.
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
            }
        }
        // Both branches end here, so invoke always returns Unit.
        return Unit
    }
}

/**
 * Draws the sample for the given index; indices with an empty branch, such as 11, 24, 27, 28 and
 * any value not listed, emit nothing rather than fail.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun PreviewContent(index: Int) {
    when (index) {
        // in-app review dialog, mobile
        0 -> {
            // Builds the SentReview state with the sent-review params; the remembered empty lambda
            // keeps one callback instance across recompositions, so the dialog does not see a new
            // argument each time.
            val state = buildPreviewSate(DialogMode.SentReview, params = DefaultDialogParams.sentReview)
            InAppReviewDialog(
                state,
                true,
                remember { {} },
            )
        }

        // in-app review dialog, tablet
        1 -> {
            // Uses the same arguments as index 0.
            val state = buildPreviewSate(DialogMode.SentReview, params = DefaultDialogParams.sentReview)
            InAppReviewDialog(
                state,
                true,
                remember { {} },
            )
        }

        2 -> LinkPreview()

        3 -> {
            // Row labels that the loop reads as texts[index - 1], so the list needs seven entries
            // for rows 1 to 7.
            val texts = listOf(
                "Default",
                "You are watching",
                "No progress",
                "Watched",
                "Teaser",
                "Skeleton",
                "Pagination error",
            )
            // Read once, before the Column, so the episode rows and the error row share the same
            // background colour.
            val bgModalTransparent = MobilePremierTheme.colorScheme.bgModalTransparent
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.LightGray)
                    .padding(12.dp)
                    .then(Modifier.applyTestTag("MssEpisodeMolecule-PreviewItems(9530)-Column(9943)")),
            ) {
                // This loop variable shadows the function's index parameter; 1..<8 runs rows 1 to
                // 7, with rows 1–5 as episode cards, row 6 as the skeleton and row 7 as the error
                // layout, matching the labels.
                for (index in 1..<8) {
                    MobileText(
                        text = texts[index - 1],
                        style = MobilePremierTheme.typography.heading4,
                    )

                    // For row 3 the model gets "3 Серия", a 50-word lorem text, the episode type
                    // code, null in place of 10, 75 from 3 * 25 and false for the index == 4 flag;
                    // row 5 gets null text and a null type. The mapping must return a non-null
                    // episode for each of rows 1–5, because !! throws otherwise. Only row 2,
                    // labelled "You are watching", passes true as the following flag.
                    if (index <= 5) {
                        MssEpisodeMolecule(
                            Modifier
                                .background(bgModalTransparent)
                                .then(Modifier.applyTestTag("MssEpisodeMolecule-PreviewItems(9530)-MssEpisodeMolecule(10364)")),
                            createPreviewFilmVideoUiModel(
                                "$index Серия",
                                if (index != 5) LoremIpsum(50).values.first() else null,
                                if (index != 5) FilmVideo.Type.EPISODE.code else null,
                                if (index == 3) null else 10,
                                index * 25,
                                index == 4,
                            ).mapVideoEntityToMssEpisode()!!,
                            index == 2,
                            remember { {} },
                            remember { ComposePreviewLambda2(4) } as (String, Boolean) -> Unit,
                        )
                    } else if (index == 6) {
                        // The skeleton row gets only its test tag, without the shared background.
                        MssEpisodeSkeleton(
                            Modifier.applyTestTag("MssEpisodeMolecule-PreviewItems(9530)-MssEpisodeSkeleton(11443)"),
                        )
                    } else if (index == 7) {
                        // The error row gets a remembered no-op callback, so the same instance is
                        // reused on recomposition.
                        MssEpisodeErrorLayout(
                            Modifier
                                .background(bgModalTransparent)
                                .then(Modifier.applyTestTag("MssEpisodeMolecule-PreviewItems(9530)-MssEpisodeErrorLayout(11543)")),
                            remember { {} },
                        )
                    }
                    // A 12.dp gap follows every row, including the last one.
                    Spacer(
                        Modifier
                            .height(12.dp)
                            .then(Modifier.applyTestTag("MssEpisodeMolecule-PreviewItems(9530)-Spacer(11800)")),
                    )
                }
            }
            // Logs the Column's modifier as written, without its test tag; the lambda turns the
            // Ref into the side effect that the logger remembers.
            logArgumentChanges(
                currentComposer,
                mapOf("modifier" to Modifier.fillMaxWidth().background(Color.LightGray).padding(12.dp)),
            ) { ref -> `ComposableSingletons$MssEpisodeMoleculeKt$lambda_1351663658$lambda$7$$inlined$RecomposeLogger$1`(ref) }
        }

        5 -> {
            // Remembered once, so TopBar and the logged map receive the same instance on every
            // composition.
            val onClose: () -> Unit = remember { {} }
            TopBar(
                Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .then(Modifier.applyTestTag("MssTopBar-Preview(1836)-TopBar(2007)")),
                true,
                onClose,
            )
            // The logged map lists TopBar's arguments under their parameter names, with the
            // modifier rebuilt without its test tag.
            logArgumentChanges(
                currentComposer,
                mapOf(
                    "modifier" to Modifier.fillMaxWidth().height(40.dp),
                    "isBottomSheetDialog" to true,
                    "onClose" to onClose,
                ),
            ) { ref -> `ComposableSingletons$MssTopBarKt$lambda__431003515$lambda$2$$inlined$RecomposeLogger$1`(ref) }
        }

        // onboarding carousel dialog
        6 -> {
            // The Small, Portrait configuration is given to the content through
            // localDeviceScreenConfiguration, so the onboarding content sees a small portrait
            // screen whatever the preview host is.
            val state = buildOnboardingDialogPreviewState()
            val screenConfig =
                DeviceScreenConfiguration(
                    DeviceScreenConfiguration.DeviceScreenSize.Small,
                    DeviceScreenConfiguration.DeviceScreenOrientation.Portrait,
                )
            // rememberComposableLambda keeps one lambda for this key and updates its captured
            // state, so recomposition does not swap in a new content function.
            CompositionLocalProvider(
                localDeviceScreenConfiguration provides screenConfig,
                content = rememberComposableLambda(862344256, true, OnboardingPreviewContentLambda(state, 0))
                    as @Composable () -> Unit,
            )
        }

        // onboarding fullscreen dialog
        7 -> {
            // Same setup as index 6, with the content lambda built with 1 instead of 0.
            val state = buildOnboardingDialogPreviewState()
            val screenConfig =
                DeviceScreenConfiguration(
                    DeviceScreenConfiguration.DeviceScreenSize.Small,
                    DeviceScreenConfiguration.DeviceScreenOrientation.Portrait,
                )
            CompositionLocalProvider(
                localDeviceScreenConfiguration provides screenConfig,
                content = rememberComposableLambda(-1194477706, true, OnboardingPreviewContentLambda(state, 1))
                    as @Composable () -> Unit,
            )
        }

        // onboarding fullscreen dialog with resource content
        8 -> {
            val state = buildOnboardingDialogPreviewState()
            val screenConfig =
                DeviceScreenConfiguration(
                    DeviceScreenConfiguration.DeviceScreenSize.Small,
                    DeviceScreenConfiguration.DeviceScreenOrientation.Portrait,
                )
            // remember creates the controller and its scope only once for this position; the
            // SupervisorJob keeps one failing child coroutine from cancelling the others, and
            // Main.immediate runs work at once when the caller is already on the main thread.
            val showcasesController =
                remember {
                    ShowcasesController(
                        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
                    )
                }
            // The content lambda captures both the onboarding state and the controller.
            CompositionLocalProvider(
                localDeviceScreenConfiguration provides screenConfig,
                content = rememberComposableLambda(
                    -1485876359,
                    true,
                    OnboardingShowcasePreviewContentLambda(state, showcasesController, 0),
                ) as @Composable () -> Unit,
            )
        }

        // Indices 9 and 10 differ only in the orientation given to tabletPreview.
        9 -> tabletPreview(DeviceScreenConfiguration.DeviceScreenOrientation.Landscape)

        10 -> tabletPreview(DeviceScreenConfiguration.DeviceScreenOrientation.Portrait)

        11 -> {}

        12 -> {
            // The page starts at 10 of 100 pages; since both Pagination calls share
            // paginationState, the default and the skeleton variants always show the same page.
            val currentPage = remember { mutableIntStateOf(10) }
            val paginationState =
                rememberPaginationState(
                    currentPage,
                    totalPages = 100,
                )
            Column(
                modifier = Modifier.padding(Padding.x5),
            ) {
                Pagination(
                    PaginationProperties.State.Default,
                    paginationState,
                )

                Spacer(Modifier.height(20.dp))

                Pagination(
                    PaginationProperties.State.Skeleton,
                    paginationState,
                )
            }
        }

        // Indices 13 and 18 draw the same ProcessingOrganism.
        13 -> ProcessingOrganism()

        14 -> {
            // Indices 14, 15 and 16 each draw one settings icon with 24.dp vertical padding and
            // the secondary icon colour from the theme.
            QualitySettingsIcon(
                Modifier
                    .padding(vertical = 24.dp)
                    .then(Modifier.applyTestTag("PlayerSettingsDialogOrganism-DefaultPlayerSettingsScreen(5983)-QualitySettingsIcon(7272)")),
                AtomicPremierTheme.colors.colorIconSecondary,
            )
            // Logs the icon's modifier, without its test tag, and its tint under the parameter
            // names modifier and tint.
            logArgumentChanges(
                currentComposer,
                mapOf(
                    "modifier" to Modifier.padding(vertical = 24.dp),
                    "tint" to AtomicPremierTheme.colors.colorIconSecondary,
                ),
            ) { ref -> `ComposableSingletons$PlayerSettingsDialogOrganismKt$lambda__1314503703$lambda$0$$inlined$RecomposeLogger$1`(ref) }
        }

        15 -> {
            PlaybackSpeedSettingsIcon(
                Modifier
                    .padding(vertical = 24.dp)
                    .then(Modifier.applyTestTag("PlayerSettingsDialogOrganism-DefaultPlayerSettingsScreen(5983)-PlaybackSpeedSettingsIcon(7820)")),
                AtomicPremierTheme.colors.colorIconSecondary,
            )
            // Same logging as index 14, with the side effect built for this icon.
            logArgumentChanges(
                currentComposer,
                mapOf(
                    "modifier" to Modifier.padding(vertical = 24.dp),
                    "tint" to AtomicPremierTheme.colors.colorIconSecondary,
                ),
            ) { ref -> `ComposableSingletons$PlayerSettingsDialogOrganismKt$lambda_712029856$lambda$1$$inlined$RecomposeLogger$1`(ref) }
        }

        16 -> {
            SubtitlesSettingsIcon(
                Modifier
                    .padding(vertical = 24.dp)
                    .then(Modifier.applyTestTag("PlayerSettingsDialogOrganism-DefaultPlayerSettingsScreen(5983)-SubtitlesSettingsIcon(8575)")),
                AtomicPremierTheme.colors.colorIconSecondary,
            )
            // Same logging as index 14, with the side effect built for this icon.
            logArgumentChanges(
                currentComposer,
                mapOf(
                    "modifier" to Modifier.padding(vertical = 24.dp),
                    "tint" to AtomicPremierTheme.colors.colorIconSecondary,
                ),
            ) { ref -> `ComposableSingletons$PlayerSettingsDialogOrganismKt$lambda_1875611041$lambda$2$$inlined$RecomposeLogger$1`(ref) }
        }

        17 -> {
            // Shows the label "Next" with the default Material text style.
            Text("Next")
        }

        18 -> ProcessingOrganism()

        19 -> {
            // A close icon with no content description that fills all the space it is given,
            // tinted with the secondary icon colour resource.
            Icon(
                painterResource(gpm.tnt_premier.R.drawable.ic_close),
                null,
                Modifier.fillMaxSize(),
                colorResource(gpm.tnt_premier.uikit.R.color.color_icon_secondary),
            )
        }

        20 -> {
            // Indices 20 and 21 differ only in the inner width, 720.dp versus 360.dp, both with
            // 32.dp padding, so the same labels can be checked at two widths.
            Column {
                Column(
                    modifier = Modifier.width(720.dp).padding(32.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The first call leaves out the callback; the other three pass a remembered
                    // no-op and cover an empty label, a long label and a short one.
                    ProgressIndicatorMobile("720.dp hide", false)
                    ProgressIndicatorMobile("", false, remember { {} })
                    ProgressIndicatorMobile("Очень большая строка на 35 символов", false, remember { {} })
                    ProgressIndicatorMobile("строка на 17 букв", false, remember { {} })
                }
            }
        }

        21 -> {
            Column {
                Column(
                    modifier = Modifier.width(360.dp).padding(32.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The same four labels as index 20, here in the narrower 360.dp column.
                    ProgressIndicatorMobile("360.dp hide", false)
                    ProgressIndicatorMobile("", false, remember { {} })
                    ProgressIndicatorMobile("Очень большая строка на 35 символов", false, remember { {} })
                    ProgressIndicatorMobile("строка на 17 букв", false, remember { {} })
                }
            }
        }

        22 -> {
            // Lays out five TV radio buttons on the theme background, spaced by Padding.x30.
            Column(
                modifier =
                    Modifier
                        .background(PremierTheme.colorScheme.bg)
                        .padding(Padding.x30),
                verticalArrangement = Arrangement.spacedBy(Padding.x30),
            ) {
                // Selected and unselected buttons in the Default and Disabled states, then one
                // unselected button in the Skeleton state.
                RadioButton(true, RadioButtonProperties.State.Default)
                RadioButton(false, RadioButtonProperties.State.Default)
                RadioButton(true, RadioButtonProperties.State.Disabled)
                RadioButton(false, RadioButtonProperties.State.Disabled)
                RadioButton(false, RadioButtonProperties.State.Skeleton)
            }
        }

        23 -> RadioButtonStatePreview(Modifier.fillMaxWidth())

        24 -> {}

        25 -> {
            // Indices 25 and 26 draw icons from the shorts feature at their own size with no
            // content description, tinted with the tertiary and contrast colour resources.
            Icon(
                painterResource(one.premier.features.shorts.R.drawable.ic_play_filled),
                null,
                tint = colorResource(gpm.tnt_premier.uikit.R.color.color_icon_tertiary),
            )
        }

        26 -> {
            Icon(
                painterResource(one.premier.features.shorts.R.drawable.ic_share_arrow),
                null,
                tint = colorResource(gpm.tnt_premier.uikit.R.color.color_icon_contrast),
            )
        }

        27 -> {}

        28 -> {}

        // empty slot content
        else -> {}
    }
}

/**
 * Compares each of [arguments] with its value from the previous composition and collects the
 * changes for the recompose logger; [createSideEffect] builds the logger's remembered callback.
 */
private fun logArgumentChanges(
    composer: Composer,
    arguments: Map<String, Any?>,
    createSideEffect: (Ref) -> Function0<*>,
) {
    // Opens the logger's groups and returns the first remembered slot; Composer.Empty means
    // nothing is stored at this position yet, so the Ref comes from a_2.d instead.
    val remembered = ComposerGroupHelpers.startGroupsAndRemembered(-182171574, composer, 1849434622)
    val ref = (if (remembered === Composer.Empty) a_2.d(composer, 0) else remembered) as Ref
    val refChanged = a_2.p(composer, 5004770, ref)
    // The side effect is rebuilt only when the Ref changed or nothing is remembered yet; storing
    // it with updateRememberedValue lets later compositions reuse the same instance.
    var sideEffect = composer.rememberedValue()
    if (refChanged || sideEffect === Composer.Empty) {
        sideEffect = createSideEffect(ref)
        composer.updateRememberedValue(sideEffect)
    }
    // changes collects the text for every argument below; its length decides whether anything was
    // recorded.
    val changes = a_2.h(composer, sideEffect as Function0<*>, composer, 0)
    // Each argument opens a group with the same key and reads its own remembered holder in map
    // order, so the map must keep the same keys in the same order between compositions, or a key
    // would read another argument's holder.
    for ((key, value) in arguments) {
        composer.startReplaceableGroup(1849434622)
        var holderValue = composer.rememberedValue()
        // On the first composition at this position the holder is made from the current value.
        if (holderValue === Composer.Empty) {
            holderValue = a_2.c(composer, value)
        }
        val holder = holderValue as DataDiffHolder
        // A text entry is added only when a_2.q reports a difference for this holder; it names the
        // key and gives the previous and current values with their hash codes.
        if (a_2.q(composer, holder, value)) {
            val previous = holder.previous
            val current = holder.current
            // A null value counts as hash 0; for example a previous null and a current true give 0
            // and 1231, the hash code of Boolean true.
            val previousHash = previous?.hashCode() ?: 0
            val currentHash = current?.hashCode() ?: 0
            val change = a_2.i(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
            a_2.o(change, previousHash, "], current=[value=", current, ", hashcode = ")
            StringBuilderHelpers.appendWithSuffix(change, currentHash, "]", changes)
        }
    }
    val enabled = RecomposeLoggerConfig.isEnabled
    if (changes.length > 0 && enabled) {
        ref.count
    }
    composer.endReplaceableGroup()
}
