/*
 * Puts five composable page and list-item bodies into one Function4 object, and the integer id
 * picks which body runs on each invoke. Ids 1, 2 and 3 are set by the secondary constructors; 0
 * and any other value can only come from the primary one. On invoke, p1 is the receiver scope, p2
 * the page, the index or the back stack entry, p3 the Composer and p4 the changed flags. The
 * captureC–captureF slots hold different types for each id, so each constructor must place its
 * arguments in the order its branch casts them back. Inside a branch, each rememberedValue call
 * takes the next composition slot, so the number and order of those calls must not vary between
 * recompositions.
 */
package valvovia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.vk.compose.test.tag.applier.applyTestTag
import com.vk.recompose.logger.DataDiffHolder
import com.vk.recompose.logger.RecomposeLoggerConfig
import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2
import gpm.tnt_premier.handheld.presentationlayer.models.ChannelCardViewModel
import gpm.tnt_premier.objects.channels.ChannelV2
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KFunction
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.modifiers.conditional
import one.premier.features.onboardings.api.presentation.banner.BannerSmallElement
import one.premier.features.onboardings.api.presentation.banner.BannerSmallState
import one.premier.features.onboardings.impl.presentation.banner.tv.BANNER_DEFAULT_MIN_SIZE
import one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunication
import one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunicationPagerState
import one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunicationState
import one.premier.features.onboardings.impl.presentation.banner.tv.SetBannerFocusedEffect
import one.premier.features.onboardings.impl.presentation.small_banner.mobile.BannerCommunicationSmall
import one.premier.features.player.data.states.MssEpisode
import one.premier.features.player.mss.MssEpisodeMolecule
import one.premier.features.player.mss.`MssEpisodesOrganismKt$SuccessEpisodesList$lambda$13$lambda$12$lambda$10$lambda$9$$inlined$RecomposeLogger$1`
import one.premier.features.tvchannels.presentationlayer.stores.ChannelCardPlayerStore
import one.premier.features.tvchannels.presentationlayer.stores.PlayerStyle
import one.premier.handheld.presentationlayer.compose.molecules.channels.content.ChannelTabChannelCardMolecule
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.LivePlayerUiEventsListener
import one.premier.handheld.presentationlayer.compose.pages.TvChannelCardPage
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceViewProvider

/**
 * Composable content lambdas sharing one class; [getOrDefaultId] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda18(
    val getOrDefaultId: Int,
    val captureC: Any?,
    val captureD: Any?,
    val captureE: Any?,
    val captureF: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Id 1 stores currentVideoId in captureC, items in captureD, onEpisodeClicked in captureE and
     * isPosterAnimationsEnabled in captureF, which is the order branch 1 casts them back; a
     * mismatched slot fails with ClassCastException only when invoke runs.
     */
    constructor(
        items: LazyPagingItems<*>,
        currentVideoId: State<*>,
        isPosterAnimationsEnabled: Function0<*>,
        onEpisodeClicked: Function2<*, *, *>,
    ) : this(1, currentVideoId, items, onEpisodeClicked, isPosterAnimationsEnabled)

    /**
     * Id 3 stores state in captureC, channels in captureD, onChannelSelected in captureE and
     * selectedUmaId in captureF, matching the casts in branch 3.
     */
    constructor(
        channels: List<*>,
        selectedUmaId: String,
        state: State<*>,
        onChannelSelected: Function1<*, *>,
    ) : this(3, state, channels, onChannelSelected, selectedUmaId)

    /**
     * Id 2 stores extraCallback in captureD and elementCallback in captureE; both are Function1,
     * so swapping them would still run but call the wrong callback.
     */
    constructor(
        state: BannerSmallState,
        elementCallback: Function1<*, *>,
        action: Function0<*>,
        extraCallback: Function1<*, *>,
    ) : this(2, state, extraCallback, elementCallback, action)

    /**
     * Each branch re-types the captures and p1–p4 for its own body and returns Unit; the scope
     * cast from p1 is not used afterwards but still fails fast if the caller passes the wrong
     * receiver type.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (getOrDefaultId) {
            0 -> {
                val state = captureC as State<BannerCommunicationPagerState>
                val pagerState = captureD as PagerState
                val onEvent = captureE as Function1<Any?, Unit>
                val onAction = captureF as Function0<Unit>
                val scope = p1 as PagerScope
                val page = p2 as Int
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                // traceEventStart and the traceEventEnd at the end of the branch are both guarded
                // by isTraceInProgress, so they stay paired.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1655234408, changedFlags, -1,
                        "one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunicationPager.<anonymous>.<anonymous>.<anonymous> (BannerCommunicationPager.kt:199)"
                    )
                }
                // Reading state.value here and pagerState.currentPage on the next line subscribes
                // this page to both, and the two values become the keys of the effect launched
                // below.
                val pagerFocused = state.value.isPagerFocused
                val currentPage: Int = pagerState.currentPage
                val changed = composer.changed(onEvent)
                // Worked example: if changedFlags and 0x70 is 0, then 0 xor 0x30 = 48 > 32, so
                // page is compared through composer.changed; if it is 0x20, the xor gives 16, the
                // first test fails, and (flags and 0x30) == 32 makes the result true with no
                // comparison.
                val invalid = ((((changedFlags and 0x70) xor 0x30) > 32 && composer.changed(page)) ||
                    (changedFlags and 0x30) == 32) or changed or composer.changed(state) or composer.changed(pagerState)
                // The focus effect is rebuilt when page, onEvent, state or pagerState changes, so
                // the coroutine body always closes over the current values.
                var focusEffect = composer.rememberedValue()
                if (invalid || focusEffect === Composer.Empty) {
                    val effect = SetBannerFocusedEffect(onEvent, page, state, pagerState, null)
                    composer.updateRememberedValue(effect)
                    focusEffect = effect
                }
                // LaunchedMainEffect receives pagerFocused and currentPage as keys, so a change of
                // focus or of the pager's page hands it a new key pair.
                LaunchedMainEffect(pagerFocused, currentPage, focusEffect as Function2<Any?, Any?, Any?>, composer, 0)
                val density = composer.consume(LocalDensity)
                // A height of zero or less means it has not been measured yet, so heightPx becomes
                // null and the default minimum size is used instead.
                val height = state.value.height
                var heightPx: Int? = height
                if (height <= 0) {
                    heightPx = null
                }
                // Example: a height of 300 px at density 2.0 becomes 150.dp; a height of 0 falls
                // back to BANNER_DEFAULT_MIN_SIZE.
                val bannerHeight = if (heightPx != null) with(density) { heightPx.toDp() } else BANNER_DEFAULT_MIN_SIZE
                val changed1 = composer.changed(onEvent)
                // The positioning callback depends only on onEvent, so it is recreated just when
                // onEvent changes and otherwise keeps the same instance across recompositions.
                var positionedCallback = composer.rememberedValue()
                if (changed1 || positionedCallback === Composer.Empty) {
                    positionedCallback = GloballyPositionedCallback(onEvent, 6)
                    composer.updateRememberedValue(positionedCallback)
                }
                // onGloballyPositioned comes before the size modifiers in the chain, and the
                // height is the one worked out above.
                val modifier = Modifier
                    .onGloballyPositioned(positionedCallback as (LayoutCoordinates) -> Unit)
                    .fillMaxWidth()
                    .height(bannerHeight)
                // A Box-style measure policy that places children at top-start and does not pass
                // minimum constraints down to them.
                val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(modifier)
                val nodeCompanion = ComposeUiNode.Companion
                val constructor = nodeCompanion.Constructor
                // The layout node can only be emitted when the composer's applier is an Applier;
                // otherwise invalidApplier is called before any node work starts.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // A new node is created only while inserting; on recomposition the existing node
                // is reused, and endNode below must close what startReusableNode opened.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater<ComposeUiNode>(composer)
                // The policy, composition locals, materialized modifier and key hash are all
                // applied while this node is current, between startReusableNode and endNode.
                LayoutNodeSetup.applyPolicyAndLocals(nodeCompanion, composer, policy, composer, currentCompositionLocalMap)
                updater.set(materialized, CompositeKeyHashSetup.updateKeyHash(nodeCompanion, composer, hashCode, composer))
                // getOrNull returns null for a page beyond the list, for example page 3 with two
                // banners, and that page is left as an empty sized box.
                val banner: BannerCommunicationState? = state.value.banners.getOrNull(page)
                if (banner == null) {
                    // The null and non-null cases use different group keys, so switching between
                    // them replaces the banner's slots instead of reusing them.
                    composer.startReplaceGroup(-1691390432)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1691390431)
                    BannerCommunication(onAction, banner, onEvent, state.value.currentPage, pagerState, composer, 0)
                    composer.endReplaceGroup()
                }
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            1 -> {
                val items = captureD as LazyPagingItems<MssEpisode>
                val currentVideoId = captureC as State<*>
                val isPosterAnimationsEnabled = captureF as Function0<Boolean>
                val onEpisodeClicked = captureE as Function2<Any?, Any?, Unit>
                val scope = p1 as LazyItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                var changedFlags = p4 as Int
                // If index's flag bits are unset, the composer decides: changedFlags 0 becomes 32
                // when index changed and 16 when it did not.
                if ((changedFlags and 0x30) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(index)) 32 else 16)
                }
                // The first argument is false only when (flags and 0x91) equals 144; for example
                // 0x90 can skip, while 0x20 and 0x91 both execute.
                if (composer.shouldExecute((changedFlags and 0x91) != 144, changedFlags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1785841168, changedFlags, -1,
                            "one.premier.features.player.mss.SuccessEpisodesList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MssEpisodesOrganism.kt:126)"
                        )
                    }
                    // Indexing LazyPagingItems returns null for a placeholder, which renders
                    // nothing in its own empty group.
                    val episode = items[index]
                    if (episode == null) {
                        composer.startReplaceGroup(-234273034)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-234273033)
                        // Reading currentVideoId.value during composition recomposes this item
                        // when the playing video changes.
                        val isCurrentlyWatching = episode.videoId == currentVideoId.value
                        MssEpisodeMolecule(
                            Modifier.applyTestTag("MssEpisodesOrganism-SuccessEpisodesList(3309)-MssEpisodeMolecule(5051)"),
                            episode, isCurrentlyWatching, isPosterAnimationsEnabled, onEpisodeClicked, composer, 0, 0
                        )
                        // Parameter names mapped to values for recompose logging; mapOf keeps
                        // insertion order, so each key meets the same per-entry group on every
                        // recomposition.
                        val pairs = arrayOf<Pair<String, Any?>>(
                            Pair("episode", episode),
                            Pair("isCurrentlyWatching", isCurrentlyWatching),
                            Pair("isPosterAnimationsEnabled", isPosterAnimationsEnabled),
                            Pair("onEpisodeClicked", onEpisodeClicked),
                        )
                        val map = mapOf(*pairs)
                        // The Ref is created on first composition and then reused; the counter
                        // function is rebuilt only when a_2.p reports the ref as changed.
                        val refValue = RecomposeGroups.startGroupsAndRemember(-182171574, composer, 1849434622)
                        val ref = (if (refValue === Composer.Empty) a_2.d(composer, 0) else refValue) as Ref
                        val refChanged = a_2.p(composer, 5004770, ref)
                        var counter = composer.rememberedValue()
                        if (refChanged || counter === Composer.Empty) {
                            counter = `MssEpisodesOrganismKt$SuccessEpisodesList$lambda$13$lambda$12$lambda$10$lambda$9$$inlined$RecomposeLogger$1`(ref)
                            composer.updateRememberedValue(counter)
                        }
                        val builder = a_2.h(composer, counter as Function0<*>, composer, 0)
                        // Each entry keeps a DataDiffHolder in a remembered slot, created from the
                        // first value seen.
                        for ((key, value) in map) {
                            composer.startReplaceableGroup(1849434622)
                            var holderValue = composer.rememberedValue()
                            if (holderValue === Composer.Empty) {
                                holderValue = a_2.c(composer, value)
                            }
                            val holder = holderValue as DataDiffHolder
                            // When a_2.q returns true for the holder and the new value, the
                            // previous and current values and their hash codes are assembled into
                            // entry text and appended to builder.
                            if (a_2.q(composer, holder, value)) {
                                val previous = holder.previous
                                val current = holder.current
                                // A null value is logged with hash code 0.
                                val previousHash = previous?.hashCode() ?: 0
                                val currentHash = current?.hashCode() ?: 0
                                val entryText = a_2.i(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
                                a_2.o(entryText, previousHash, "], current=[value=", current, ", hashcode = ")
                                LogTextAppender.appendTail(entryText, currentHash, "]", builder)
                            }
                        }
                        val enabled = RecomposeLoggerConfig.isEnabled
                        if (builder.length > 0 && enabled) {
                            ref.count
                        }
                        composer.endReplaceableGroup()
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // The item is skipped, and the composer keeps its earlier output up to the end
                    // of the group.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val state = captureC as BannerSmallState
                val elementCallback = captureE as Function1<Any?, Unit>
                val action = captureF as Function0<Unit>
                val extraCallback = captureD as Function1<Any?, Unit>
                val scope = p1 as PagerScope
                val index = p2 as Int
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -309338000, changedFlags, -1,
                        "one.premier.feature.showcases.ui.mobile.rows.banner.ShowcaseBannerSmallBlock.<anonymous> (ShowcaseBannerSmallBlock.kt:43)"
                    )
                }
                // The pager index selects the element directly, and the cast assumes
                // state.elements holds BannerSmallElement items.
                val element = state.elements[index] as BannerSmallElement
                val width = 0.dp
                val flags = BannerSmallState.`$stable` or 0x180
                // The small banner receives the whole state together with its element, a width of
                // 0.dp and the three callbacks.
                BannerCommunicationSmall(
                    state, element, width, elementCallback, action, extraCallback, composer,
                    (BannerSmallElement.`$stable` shl 3) or flags
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            3 -> {
                val channels = captureD as List<*>
                val selectedUmaId = captureF as String
                val state = captureC as State<*>
                val onChannelSelected = captureE as Function1<*, *>
                val scope = p1 as LazyItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                var changedFlags = p4 as Int
                if ((changedFlags and 0x30) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((changedFlags and 0x91) != 144, changedFlags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            469904599, changedFlags, -1,
                            "one.premier.handheld.presentationlayer.compose.organisms.channels.content.TvChannelCardChannelsOrganism.<anonymous>.<anonymous>.<anonymous> (TvChannelCardChannelsOrganism.kt:84)"
                        )
                    }
                    // The channel is cast from the untyped list, so a non-ChannelV2 entry fails
                    // here.
                    val channel = channels[index] as ChannelV2
                    // Example: a channel whose umaId equals selectedUmaId is shown as selected;
                    // all other channels are not.
                    val isSelected = channel.umaId == selectedUmaId
                    // The click callback is rebuilt only when state or onChannelSelected changes,
                    // and otherwise keeps the same instance.
                    val invalid = composer.changed(state) or composer.changed(onChannelSelected)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ChannelSelectCallback(13, onChannelSelected, state)
                        composer.updateRememberedValue(onClick)
                    }
                    // The last argument moves index's flag bits into the molecule's
                    // first-parameter position: flags 0x20 shr 3 = 4, and 4 and 0xe = 4.
                    ChannelTabChannelCardMolecule(
                        index, channel, isSelected, onClick as Function1<Any?, Unit>, composer,
                        (changedFlags shr 3) and 0xe
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any id besides 1, 2 and 3, including 0's neighbours not handled above, ends here
                // as the body of a navigation destination that builds the TV channel card screen.
                val compose = captureC as TvChannelCardFragmentCompose
                val controller = captureD as NavHostController
                val listState = captureE as LazyListState
                val toolbarState = captureF as CollapsingToolbarScaffoldState
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                // The boolean returned for the scope and entry decides whether this body starts a
                // trace section.
                if (ParameterChecks.checkNotNullAndTracing(scope, "\$this\$composable", entry, "it")) {
                    traceEventStart(
                        -1126343405, changedFlags, -1,
                        "one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose.Content.<anonymous>.<anonymous>.<anonymous> (TvChannelCardFragmentCompose.kt:291)"
                    )
                }
                // screenState is passed whole to the page instead of being read here, so changes
                // in the player state do not recompose this body themselves.
                val screenState = compose.playerViewModel.stateFlow.collectAsStateWithLifecycle(
                    null as LifecycleOwner?, null as Lifecycle.State?, null as CoroutineContext?, composer, 0, 7
                )
                val unit = Unit
                // changedInstance compares by identity, so a new fragment or controller instance
                // rebuilds the launch effect.
                val invalid = composer.changedInstance(compose) or composer.changedInstance(controller)
                var launchEffect = composer.rememberedValue()
                if (invalid || launchEffect === Composer.Empty) {
                    launchEffect = FragmentLaunchEffect(compose, controller, null, 20)
                    composer.updateRememberedValue(launchEffect)
                }
                // The effect is keyed on Unit, a key that never changes between recompositions.
                LaunchedMainEffect(unit, launchEffect as Function2<Any?, Any?, Any?>, composer, 6)
                // Reading the player store's value here recomposes this body when its playerStyle
                // moves into or out of FULLSCREEN.
                val isFullscreen = (compose.cardViewModel.controllerPlayer.state().collectAsStateWithLifecycle(
                    null as LifecycleOwner?, null as Lifecycle.State?, null as CoroutineContext?, composer, 0, 7
                ).value as ChannelCardPlayerStore.State).playerStyle == PlayerStyle.FULLSCREEN
                val notFullscreen = !isFullscreen
                // The conditional modifier block is remembered once with no keys, and conditional
                // applies it only while the player is not fullscreen.
                var conditionalBlock = composer.rememberedValue()
                if (conditionalBlock === Composer.Empty) {
                    conditionalBlock = ConditionalModifierBlock(0)
                    composer.updateRememberedValue(conditionalBlock)
                }
                val modifier = Modifier
                    .conditional(notFullscreen, conditionalBlock as Function1<Modifier, Modifier>)
                    .testTag("TvDetailFragment")
                val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(modifier)
                val nodeCompanion = ComposeUiNode.Companion
                val constructor = nodeCompanion.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater<ComposeUiNode>(composer)
                LayoutNodeSetup.applyPolicyAndLocals(nodeCompanion, composer, policy, composer, currentCompositionLocalMap)
                updater.set(materialized, CompositeKeyHashSetup.updateKeyHash(nodeCompanion, composer, hashCode, composer))
                // The model, error handler, UI listener and surface provider are read from the
                // fragment on each recomposition and are not remembered.
                val model: ChannelCardViewModel = compose.cardViewModel
                val errorHandler: IErrorHandler = compose.errorViewModel.errorHandler
                val uiEventsListener: LivePlayerUiEventsListener = compose.livePlayerUiEventsListener
                val surfaceViewProvider: PlayerSurfaceViewProvider = compose.playerViewModel.surfaceViewProvider
                // The function reference and the action below are each rebuilt only when the
                // fragment instance changes, so the page receives stable callbacks.
                val changedInstance = composer.changedInstance(compose)
                var functionReference = composer.rememberedValue()
                if (changedInstance || functionReference === Composer.Empty) {
                    functionReference = FragmentFunctionReference(compose, 12)
                    composer.updateRememberedValue(functionReference)
                }
                val function = functionReference as KFunction<*>
                val changedInstance1 = composer.changedInstance(compose)
                var fragmentAction = composer.rememberedValue()
                if (changedInstance1 || fragmentAction === Composer.Empty) {
                    fragmentAction = FragmentAction(4, compose)
                    composer.updateRememberedValue(fragmentAction)
                }
                val action = fragmentAction as Function0<Unit>
                val callback = function as Function1<Any?, Unit>
                // A TvChannelCardPage is built on every recomposition and its Create content is
                // emitted inside the Box node opened above.
                TvChannelCardPage(
                    controller, model, errorHandler, listState, toolbarState, screenState, action, uiEventsListener,
                    surfaceViewProvider, callback
                ).Create(composer, 0)
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return unit
            }
        }
    }
}
