/*
 * Bundles up to six captured arguments, a selector and a set of change flags into one callable
 * object, so one class can re-run the body of many different composables when called with a
 * Composer and an Int. A constructor fills the slots first to sixth and changed and fixes kind,
 * either taking it as a parameter or hard-coding it. invoke switches on kind, casts each slot back
 * to the type the chosen callee expects and calls it with the Composer from p1. Kinds 0 to 21
 * other than 17 set the lowest change-flag bit and ignore p2, while 22 onward forward changed and
 * p2 unchanged. Kind 17 runs a row body itself and caches its content in the composer.
 */
package valvovia

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.BottomSheetScaffoldKt
import androidx.compose.material3.ModalWideNavigationRailDialog
import androidx.compose.material3.ModalWideNavigationRailProperties
import androidx.compose.material3.RailPredictiveBackState
import androidx.compose.material3.SheetState
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.lifecycle.ViewModelProvider
import androidx.paging.compose.LazyPagingItems

import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.channels.ReceiveChannel

import one.premier.composeatomic.mobile.dialogs.TabletTransformerDialog
import one.premier.feature.showcases.ui.mobile.rows.promo.PromoShowTrackingEffect
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.player.controls.TimebarPreviewContent
import one.premier.features.player.model.RenritecTimebarPreviewViewModel
import one.premier.features.player.mss.SuccessEpisodesList
import one.premier.features.player.mss.episodeSpacing
import one.premier.features.player.restriction.BoxAnimatedVisibility2
import one.premier.features.shorts.presentationlayer.stores.ShortsStore
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionController
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionState
import one.premier.handheld.presentationlayer.compose.organisms.catalog.filterListItem
import one.premier.handheld.presentationlayer.compose.pages.catalog.WatchAllCatalogResultsErrorContent
import one.premier.handheld.presentationlayer.compose.templates.shorts.ShortsMainScreenTemplate
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupSuccessViewCallbacks
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupView
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupViewCallbacks
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupViewState
import one.premier.ui.top.bar.handheld.TopBarScreenHandheldUiFeature
import one.premier.ui_core.ValidationState
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_core.image.ImageSource
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_mobile.molecules.avatar.AvatarProperties
import one.premier.ui_mobile.molecules.avatar.LargeAvatarTokens
import one.premier.ui_mobile.molecules.avatar.impl.LargeAvatar
import one.premier.ui_mobile.molecules.cell.CellProperties
import one.premier.ui_mobile.molecules.cell.baseCell
import one.premier.ui_mobile.molecules.input.Skeleton
import one.premier.ui_mobile.molecules.input.StandardInputColors
import one.premier.ui_mobile.molecules.input.StandardInputProperties
import one.premier.ui_mobile.molecules.input.StandardInputTokens
import one.premier.ui_mobile.molecules.progressindicator.ProgressIndicatorColors
import one.premier.ui_mobile.molecules.progressindicator.ProgressIndicatorImpl
import one.premier.ui_mobile.molecules.progressindicator.ProgressIndicatorProperties
import one.premier.ui_mobile.organisms.benefitcard.BenefitCardTokens
import one.premier.ui_mobile.organisms.benefitcard.HeaderBenefitCard
import one.premier.ui_tv.molecules.buttonsimple.ButtonSimpleColors
import one.premier.ui_tv.molecules.buttonsimple.ButtonSimpleImpl
import one.premier.ui_tv.molecules.buttonsimple.ButtonSimpleProperties
import one.premier.ui_tv.molecules.buttonsimple.ButtonSimpleTokens
import one.premier.ui_tv.molecules.select.SelectColors
import one.premier.ui_tv.molecules.select.SelectImpl
import one.premier.ui_tv.molecules.select.SelectProperties
import one.premier.ui_tv.molecules.select.SelectTokens
import one.premier.ui_tv.molecules.tabcomb.TabCombState
import one.premier.ui_tv.molecules.tabcomb.TabCombTokens
import one.premier.ui_tv.organisms.keyboard.KeyboardProperties
import one.premier.ui_tv.organisms.keyboard.KeyboardTokens
import one.premier.ui_tv.organisms.keyboard.common.KeysMatrix

import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.nickname.presentation.NicknameControllerKt
import ru.evtatia.sdk.auth.nickname.presentation.NicknameScreenKt
import ru.evtatia.sdk.auth.nickname.presentation.NicknameUiState
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmScreenKt
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmUiState
import ru.evtatia.sdk.auth.phone.countries.presentation.PhoneCountriesBottomSheetKt
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoControllerKt
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Restartable composable call: [kind] selects which composable is re-invoked with the captured
 * arguments, and [changed] carries the caller's change flags.
 */
class ComposeLambdaSwitch : Function2<Any?, Any?, Any?> {
  /**
   * Selects the branch in invoke: 0 to 28 each match a case, and any other value, negative or
   * larger, falls into the else branch.
   */
  @JvmField val kind: Int
  /**
   * Slots are stored untyped; which slot feeds which callee parameter is decided per branch in
   * invoke, so a slot's name need not match its argument position.
   */
  @JvmField val first: Any?
  @JvmField val second: Any?
  @JvmField val third: Any?
  @JvmField val fourth: Any?
  @JvmField val changed: Int
  /**
   * A slot that a branch casts to a non-null type must hold such a value, or that branch's cast
   * throws when invoke runs.
   */
  @JvmField val fifth: Any?
  @JvmField val sixth: Any?

  constructor(
    first: FocusRequester?,
    second: TabCombTokens?,
    third: TabCombState?,
    fourth: ImmutableList<*>?,
    changed: Int,
    fifth: Function1<*, *>?,
    sixth: ButtonParams?
  ) {
    // Kind 17 sends invoke to the TabComb row body, the only branch that reads p2 as its own
    // change flags and runs the composable logic inline.
    this.kind = 17
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
    this.changed = changed
    this.fifth = fifth
    this.sixth = sixth
  }

  /**
   * Declares fourth before third, the same order the kind 27 branch passes them, so a caller can
   * list values in the callee's argument order.
   */
  constructor(
    first: CharSequence?,
    second: CharSequence?,
    fourth: Function0<*>?,
    third: String?,
    fifth: Function0<*>?,
    sixth: CharSequence?,
    changed: Int
  ) {
    // Kind is fixed to 27 here, so this signature always reaches the payment-contract branch.
    this.kind = 27
    this.first = first
    this.second = second
    this.fourth = fourth
    this.third = third
    this.fifth = fifth
    this.sixth = sixth
    this.changed = changed
  }

  /**
   * Caller supplies kind, and slots are taken in their natural order; this suits any branch that
   * reads first to sixth in sequence.
   */
  constructor(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    fifth: Any?,
    sixth: Any?,
    changed: Int,
    kind: Int
  ) {
    // Nothing checks kind here; a value with no matching case is only noticed when invoke takes
    // the else branch.
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
    this.fifth = fifth
    this.sixth = sixth
    this.changed = changed
  }

  /**
   * Takes third after fifth, the order branches 12 and 16 pass their arguments (first, second,
   * fourth, fifth, third, sixth); only third is typed, as String?, and kind still comes from the
   * caller.
   */
  constructor(
    first: Any?,
    second: Any?,
    fourth: Any?,
    fifth: Any?,
    third: String?,
    sixth: Any?,
    changed: Int,
    kind: Int
  ) {
    this.kind = kind
    this.first = first
    this.second = second
    this.fourth = fourth
    this.fifth = fifth
    this.third = third
    this.sixth = sixth
    this.changed = changed
  }

  /**
   * Parameter order third, fourth, first, second mirrors the baseCell call in branch 4, which
   * passes the two String slots first.
   */
  constructor(
    third: String?,
    fourth: String?,
    first: CellProperties.State?,
    second: CellProperties.Type?,
    fifth: ImageVector?,
    sixth: Function0<*>?,
    changed: Int
  ) {
    // Fixing kind to 4 ties this signature to baseCell, whose third slot must be a non-null String
    // while fourth may be null.
    this.kind = 4
    this.third = third
    this.fourth = fourth
    this.first = first
    this.second = second
    this.fifth = fifth
    this.sixth = sixth
    this.changed = changed
  }

  /**
   * Order first, third, fourth, second matches the SelectImpl call in branch 13, so the two
   * Strings sit between the state and the tokens.
   */
  constructor(
    first: SelectProperties.State?,
    third: String?,
    fourth: String?,
    second: SelectTokens?,
    fifth: SelectColors?,
    sixth: Function0<*>?,
    changed: Int
  ) {
    // Kind 13 means invoke casts third and fourth to non-null String, so passing null for either
    // throws at invoke time, not here.
    this.kind = 13
    this.first = first
    this.third = third
    this.fourth = fourth
    this.second = second
    this.fifth = fifth
    this.sixth = sixth
    this.changed = changed
  }

  /**
   * Order first, third, second, fourth mirrors the QrAuthInfoControllerKt.e call in branch 26,
   * where the String comes before the config.
   */
  constructor(
    first: RuntimeViewModel<*, *, *>?,
    third: String?,
    second: QrAuthConfig?,
    fourth: ResourceMapper?,
    fifth: Function0<*>?,
    sixth: Function1<*, *>?,
    changed: Int
  ) {
    // Kind 26 is one of the trailing-flag branches, so the p2 given to invoke reaches the callee
    // as its last argument.
    this.kind = 26
    this.first = first
    this.third = third
    this.second = second
    this.fourth = fourth
    this.fifth = fifth
    this.sixth = sixth
    this.changed = changed
  }

  /**
   * p1 must be a Composer in every branch; p2 must be an Int in kind 17 and kinds 22 onward, and
   * is otherwise ignored.
   */
  override operator fun invoke(p1: Any?, p2: Any?): Any? {
    // For example, kind 12 calls BoxAnimatedVisibility2 with first, second, fourth, fifth, third,
    // sixth, so the String in third lands as the fifth argument.
    return when (kind) {
      // The flags passed are updateChangedFlags(1 or changed); with changed = 6 that is
      // updateChangedFlags(7), and with changed = 0 it is updateChangedFlags(1).
      0 -> {
        (first as ColumnScope).TimebarPreviewContent(
          second as MediaSessionPlayer,
          third as String,
          fourth as String,
          fifth as String,
          sixth as RenritecTimebarPreviewViewModel,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        // Unit is returned explicitly so invoke yields the same value for every Unit-returning
        // branch.
        Unit
      }
      // All four composable slots are cast to two-argument functions and sixth to SheetState; the
      // call target's name is used as it stands.
      1 -> {
        BottomSheetScaffoldKt.a(
          first as Function2<Any?, Any?, Unit>,
          second as Function2<Any?, Any?, Unit>,
          third as Function2<Any?, Any?, Unit>,
          fourth as Function2<Any?, Any?, Unit>,
          fifth as Function0<Unit>,
          sixth as SheetState,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // Only third may be null here; the icon slot is cast to ImageVector? while the click handler
      // in fourth is required.
      2 -> {
        ButtonSimpleImpl(
          first as ButtonSimpleProperties.Type,
          second as ButtonSimpleProperties.State,
          third as ImageVector?,
          fourth as Function0<Unit>,
          fifth as ButtonSimpleColors,
          sixth as ButtonSimpleTokens,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // Second must be a Filter and third may be a null Filter; sixth is cast to a five-argument
      // function.
      3 -> {
        filterListItem(
          first as Modifier,
          second as Filter,
          third as Filter?,
          fourth as Function1<Any?, Unit>,
          fifth as Function1<Any?, Unit>,
          sixth as Function5<Any?, Any?, Any?, Any?, Any?, Unit>,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // Reads third and fourth before first and second, matching the kind 4 constructor's
      // parameter order.
      4 -> {
        baseCell(
          third as String,
          fourth as String?,
          first as CellProperties.State,
          second as CellProperties.Type,
          fifth as ImageVector?,
          sixth as Function0<Unit>,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // Calls the captured lambda in first with the other five slots untyped; here 1 is ORed after
      // updateChangedFlags, so changed = 4 yields 1 or updateChangedFlags(4).
      5 -> {
        (first as ComposableLambdaImpl).invoke(
          second,
          third,
          fourth,
          fifth,
          sixth,
          p1 as Composer,
          1 or updateChangedFlags(changed)
        )
        Unit
      }
      6 -> {
        HeaderBenefitCard(
          first as BenefitCardTokens,
          second as ImageSource,
          third as String,
          fourth as String,
          fifth as String,
          sixth as Function1<Any?, Unit>,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // Third must be a State and second an ImmutableList; the element types are not checked by
      // the casts.
      7 -> {
        KeysMatrix(
          first as KeyboardProperties.State,
          second as ImmutableList<*>,
          third as State<*>,
          fourth as KeyboardTokens,
          fifth as Function0<Unit>,
          sixth as Function1<Any?, Unit>,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // Both the tokens in third and the image in fourth may be null; the size in fifth must be
      // the LargeAvatar variant.
      8 -> {
        LargeAvatar(
          first as Modifier,
          second as AvatarProperties.State,
          third as LargeAvatarTokens?,
          fourth as AvatarProperties.AvatarImage?,
          fifth as AvatarProperties.Size.LargeAvatar,
          sixth as Function0<Unit>,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // Third is a nullable String and fourth a nullable Int, so null is accepted in those two
      // slots only.
      9 -> {
        val spacing: Arrangement.HorizontalOrVertical = episodeSpacing
        SuccessEpisodesList(
          first as Modifier,
          second as LazyPagingItems<*>,
          third as String?,
          fourth as Int?,
          fifth as Function0<Unit>,
          sixth as Function2<Any?, Any?, Unit>,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // Both fifth and sixth are zero-argument callbacks, and all four properties slots must be
      // non-null.
      10 -> {
        ProgressIndicatorImpl(
          first as ProgressIndicatorProperties.Size,
          second as ProgressIndicatorProperties.Type,
          third as ProgressIndicatorProperties.State,
          fourth as ProgressIndicatorColors,
          fifth as Function0<Unit>,
          sixth as Function0<Unit>,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // Takes the promo controller, the list's LazyListState and section state together, so one
      // restart sees a consistent set of tracking inputs.
      11 -> {
        PromoShowTrackingEffect(
          first as PromoSectionController,
          second as LazyListState,
          third as PromoSectionState,
          fourth as List<*>,
          fifth as PromoImpressionContext,
          sixth as LazyStateSnapshot,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // Second and fourth are the enter and exit transitions; the visibility state in first must
      // be typed for Boolean.
      12 -> {
        BoxAnimatedVisibility2(
          first as MutableTransitionState<Boolean>,
          second as EnterTransition,
          fourth as ExitTransition,
          fifth as Modifier,
          third as String,
          sixth as Function3<Any?, Any?, Any?, Unit>,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // Same argument order as the kind 13 constructor, so a value built there arrives here in
      // place.
      13 -> {
        SelectImpl(
          first as SelectProperties.State,
          third as String,
          fourth as String,
          second as SelectTokens,
          fifth as SelectColors,
          sixth as Function0<Unit>,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // Calls Pager as a member of the ShortsMainScreenTemplate in first, so that object is the
      // receiver rather than an argument.
      14 -> {
        (first as ShortsMainScreenTemplate).Pager(
          second as LazyPagingItems<*>,
          third as PagerState,
          fourth as DeviceScreenConfiguration,
          fifth as ShortsStore.State,
          sixth as Function1<Any?, Unit>,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // Every slot is required; all six are cast to non-null types.
      15 -> {
        SportGroupView(
          first as ShowcasesController,
          second as SportGroupViewState,
          third as SportGroupViewCallbacks,
          fourth as SportGroupSuccessViewCallbacks,
          fifth as IErrorHandler,
          sixth as TopBarScreenHandheldUiFeature,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // The String in third is passed fifth, after the tokens and colors, matching the kind-taking
      // constructor that reorders third.
      16 -> {
        Skeleton(
          first as Modifier,
          second as StandardInputProperties.Size,
          fourth as StandardInputTokens,
          fifth as StandardInputColors,
          third as String,
          sixth as ValidationState,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // Requester, tokens and list state configure the row itself, while the list, params,
      // function and changed only feed the cached item content.
      17 -> {
        // Body of the TabComb content lambda: a focus-restoring row of tabs.
        val requester = first as FocusRequester
        val tokens = second as TabCombTokens
        val state = third as TabCombState
        val list = fourth as ImmutableList<*>
        val function = fifth as Function1<Any?, Unit>
        val params = sixth as ButtonParams
        val composer = p1 as Composer
        // p2 is the flags from this call, distinct from the captured changed, which is only
        // compared as a remembered input.
        val intValue = p2 as Int
        // Example: p2 = 2 gives (2 and 3) == 2, so the first argument is false and the second is
        // 0, letting the composer skip; p2 = 3 gives true and the body runs.
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
          // Trace start and end are paired under the same check, so a trace section opened here is
          // closed after LazyRow.
          if (isTraceInProgress()) {
            traceEventStart(
              1791574867, intValue, -1,
              "one.premier.ui_tv.molecules.tabcomb.TabComb.<anonymous> (TabComb.kt:76)"
            )
          }
          // Focus is requested and restored on the row as a whole, and its height comes from the
          // tokens.
          val modifier = Modifier.focusRequester(requester).focusRestorer().height(tokens.CONTAINER_HEIGHT)
          // The scroll position lives in the TabCombState, so it outlives this restart.
          val listState = state.lazyListState
          val arrangement = Arrangement.spacedBy(Padding.X8)
          val verticalAlignment = Alignment.CenterVertically
          // Each changed check records its value in the composer, so all four must run on every
          // pass and in the same order; non-short-circuit or ensures none is skipped.
          val contentChanged = composer.changed(list) or composer.changed(changed) or
            composer.changed(function) or composer.changedInstance(params)
          // On the first pass this returns Composer.Empty, which the next check treats like a
          // change.
          var content = composer.rememberedValue()
          // The content lambda is rebuilt only when an input changed or nothing is cached;
          // otherwise the stored lambda is reused so LazyRow sees the same instance.
          if (contentChanged || content === Composer.Empty) {
            // The new content captures the list, params, changed, tokens and function with
            // selector 5; tokens is not among the checked inputs, so a new tokens value alone does
            // not rebuild it.
            val lambda = LazyContentSwitch(list, params, changed, tokens, function, 5)
            composer.updateRememberedValue(lambda)
            content = lambda
          }
          // LazyRow gets the modifier, list state, spacing and alignment built above and the
          // cached content; the other positional arguments are fixed values.
          LazyRow(
            modifier, listState, null, false, arrangement, verticalAlignment, null, false, null,
            content as Function1<Any?, Unit>, composer, 196608, 460
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          // When skipping, the composer jumps past this group, so the cached lambda and row are
          // left as last composed.
          composer.skipToGroupEnd()
        }
        // Returns Unit whether the body ran or was skipped.
        Unit
      }
      // The measure policy is taken from fourth and two separate Shape values from fifth and
      // sixth.
      18 -> {
        val timePickerConstant = TimePickerKt.a
        TimePickerKt.g(
          first as Modifier,
          second as TimePickerState,
          third as TimePickerColors,
          fourth as MeasurePolicy,
          fifth as Shape,
          sixth as Shape,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // Third may be null, while fifth and sixth are both three-argument composable lambdas.
      19 -> {
        TabletTransformerDialog(
          first as Modifier,
          second as Modifier,
          third as Function0<Unit>?,
          fourth as Shape,
          fifth as Function3<Any?, Any?, Any?, Unit>,
          sixth as Function3<Any?, Any?, Any?, Unit>,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // First must be a Throwable and second may be null; fourth to sixth are required callbacks.
      20 -> {
        WatchAllCatalogResultsErrorContent(
          first as Throwable,
          second as Function0<Unit>?,
          third as IErrorHandler,
          fourth as Function0<Unit>,
          fifth as Function0<Unit>,
          sixth as Function0<Unit>,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // The dismiss callback in first and the content in sixth are required, and fifth must be a
      // RailPredictiveBackState.
      21 -> {
        ModalWideNavigationRailDialog(
          first as Function0<Unit>,
          second as ModalWideNavigationRailProperties,
          third as Function1<Any?, Unit>,
          fourth as Function0<Unit>,
          fifth as RailPredictiveBackState,
          sixth as Function2<Any?, Any?, Unit>,
          p1 as Composer,
          updateChangedFlags(1 or changed)
        )
        Unit
      }
      // From here on, changed goes through as it is and p2 follows as an extra Int, so the callee
      // gets two flag values; the when returns the callee's result rather than Unit.
      22 -> NicknameControllerKt.a(
        first as RuntimeViewModel<*, *, *>,
        second as ResourceMapper,
        third as String,
        fourth as String,
        fifth as Function1<Any?, Unit>,
        sixth as Function0<Unit>,
        changed,
        p1 as Composer,
        p2 as Int
      )
      // Second must be a ReceiveChannel; its element type is not checked by the cast.
      23 -> NicknameScreenKt.c(
        first as NicknameUiState.Content,
        second as ReceiveChannel<*>,
        third as String,
        fourth as Function1<Any?, Unit>,
        fifth as Function0<Unit>,
        sixth as Function0<Unit>,
        changed,
        p1 as Composer,
        p2 as Int
      )
      // The ScrollState in first comes before the UI state, so a caller must place it in the first
      // slot.
      24 -> PhoneConfirmScreenKt.e(
        first as ScrollState,
        second as PhoneConfirmUiState.Content,
        third as ProcessType,
        fourth as Function1<Any?, Unit>,
        fifth as Function0<Unit>,
        sixth as Function0<Unit>,
        changed,
        p1 as Composer,
        p2 as Int
      )
      // Second is any List and third the selected CountryCallingCode; fifth must be a SheetState.
      25 -> PhoneCountriesBottomSheetKt.b(
        first as ViewModelProvider.Factory,
        second as List<*>,
        third as CountryCallingCode,
        fourth as Function1<Any?, Unit>,
        fifth as SheetState,
        sixth as Function0<Unit>,
        changed,
        p1 as Composer,
        p2 as Int
      )
      // Slot order third before second mirrors the kind 26 constructor.
      26 -> QrAuthInfoControllerKt.e(
        first as RuntimeViewModel<*, *, *>,
        third as String,
        second as QrAuthConfig,
        fourth as ResourceMapper,
        fifth as Function0<Unit>,
        sixth as Function1<Any?, Unit>,
        changed,
        p1 as Composer,
        p2 as Int
      )
      // Fourth is passed before third, as the kind 27 constructor arranges; first, second and
      // sixth accept any CharSequence.
      27 -> ru.evtatia.sdk.kassa.payments.contract.savePayment.c_2.a(
        first as CharSequence,
        second as CharSequence,
        fourth as Function0<Unit>,
        third as String,
        fifth as Function0<Unit>,
        sixth as CharSequence,
        changed,
        p1 as Composer,
        p2 as Int
      )
      // Kind 28 casts its first four slots to types from the payment packages and forwards changed
      // and p2; any kind outside 0 to 28 reaches else, which takes nullable Int values in second
      // and third.
      28 -> ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.b_2.a(
        first as ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.B,
        second as ru.evtatia.sdk.kassa.payments.errorFormatter.b_2,
        third as ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.F,
        fourth as ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.x,
        fifth as Function0<Unit>,
        sixth as Function0<Unit>,
        changed,
        p1 as Composer,
        p2 as Int
      )
      else -> ru.evtatia.sdk.kassa.payments.paymentAuth.x0.a(
        first as ru.evtatia.sdk.kassa.payments.model.j_2,
        second as Int?,
        third as Int?,
        fourth as Function0<Unit>,
        fifth as Function0<Unit>,
        sixth as Function1<Any?, Unit>,
        changed,
        p1 as Composer,
        p2 as Int
      )
    }
  }
}
