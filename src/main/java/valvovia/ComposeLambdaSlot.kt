/*
 * Runs one of eight composable bodies chosen by [kind]. Each body reads its inputs from the four
 * captured slots and gets its receiver, Composer and change flags through invoke. Kinds 0 to 6 are
 * matched by number, and every other value falls to the last branch, which builds a two-item
 * action sheet. The secondary constructors set up kinds 7 and 2, putting their arguments into the
 * slots those branches read back. Each branch casts its slots to fixed types, so a slot holding
 * the wrong type throws ClassCastException when invoke runs. Kinds 3, 4 and 6 use the receiver,
 * and only kind 4 returns something other than Unit.
 */
@file:Suppress("UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.material.AndroidMenu_androidKt
import androidx.compose.material.IconButtonKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.ComposableInvoker
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.feed.ObjectResultsItemCardgroup
import gpm.tnt_premier.objects.feed.ObjectTypeCardgroup
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlinx.collections.immutable.ExtensionsKt
import kotlinx.collections.immutable.PersistentList
import me.onebone.toolbar.CollapsingToolbarScaffoldKt
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarState
import one.premier.Icons
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpaceKt
import one.premier.composeatomic.mobile.buttons.ButtonsKt
import one.premier.composeatomic.mobile.texts.TextsKt
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.presentationlayer.CatalogFiltersState
import one.premier.features.catalog.presentationlayer.CatalogState
import one.premier.features.catalog.presentationlayer.CatalogStateData
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.`ComposableSingletons$TransitionSuccessDialogOrganismKt`
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.TransitionToPremierStartSuccessState
import one.premier.handheld.presentationlayer.compose.organisms.showcases.AboutContentTextUtilKt
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ViewingProgressModalActionsState
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogResultsPage
import one.premier.icons.general.IconsGeneralKt
import one.premier.icons.general.info.InfoCircleLineKt
import one.premier.icons.general.trash.Trash02Kt
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetItem
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetKt
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetList
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetProperties
import one.premier.ui_mobile.theme.PremierThemeKt
import one.premier.ui_tv.organisms.tooltip.TooltipKt
import one.premier.ui_tv.organisms.tooltip.TooltipTokens

// Several composable lambda bodies share this class; [kind] selects the body that invoke runs
class ComposeLambdaSlot(
    @JvmField val kind: Int,
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the action-sheet slot with kind 7, which no numbered branch matches, so invoke
     * reaches its last branch. cardgroup goes to captured0, onDelete to captured1, onAbout to
     * captured2 and state to captured3. That branch reads state from captured3 and onAbout from
     * captured2, so the parameter order and the slot order differ, and both sides must change
     * together.
     */
    constructor(
        cardgroup: ResultsItemCardgroup,
        onDelete: Function2<*, *, *>,
        state: ViewingProgressModalActionsState,
        onAbout: Function1<*, *>,
    ) : this(7, cardgroup, onDelete, onAbout, state)

    /**
     * Builds the dropdown slot for kind 2: items in captured0, menuState in captured1,
     * onItemSelected in captured2 and itemContent in captured3. These are the slots that branch
     * reads, even though the parameters arrive in a different order.
     */
    constructor(
        items: List<*>,
        onItemSelected: Function1<*, *>,
        menuState: MutableState<*>,
        itemContent: Function1<*, *>,
    ) : this(2, items, menuState, onItemSelected, itemContent)

    /**
     * Every branch casts composerArg to Composer and changed to Int. receiver is cast only by
     * kinds 3 (PaddingValues), 4 (Modifier) and 6 (ColumnScope) and is ignored elsewhere. The
     * result is the Modifier built by kind 4, or Unit for every other kind.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        return when (kind) {
            0 -> {
                // content is a five-argument composable that takes the filter, onChange, a select
                // action, the composer and a flags value of 0.
                val content = captured0 as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
                val filter = captured1 as Filter
                val onChange = captured2 as Function1<Any?, Any?>
                val onSelect = captured3 as Function1<Any?, Any?>
                val composer = composerArg as Composer
                val flags = changed as Int
                // shouldExecute decides from the change flags whether anything this body reads may
                // have changed. When it says no, skipToGroupEnd keeps the output of the last
                // composition and nothing below runs; the other branches with this check behave
                // the same way.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(55743583, flags, -1,
                            "one.premier.handheld.presentationlayer.compose.organisms.catalog.FilterListItem.<anonymous>.<anonymous>.<anonymous> (CatalogFilterTabsOrganism.kt:135)")
                    }
                    // On first composition rememberedValue returns the Empty sentinel, so the
                    // select action is built then. Afterwards it is rebuilt only when onSelect
                    // differs from the stored one, so the same action instance survives
                    // recompositions while still pointing at the latest onSelect. The other
                    // branches cache their callbacks with this same changed-then-remember pattern.
                    val selectChanged = composer.changed(onSelect)
                    var selectAction = composer.rememberedValue()
                    if (selectChanged || selectAction === Composer.Companion_2.getEmpty()) {
                        selectAction = FilterMenuActionLambda(onSelect, 5)
                        composer.updateRememberedValue(selectAction)
                    }
                    // The remembered action goes in place of onSelect itself, so content receives
                    // a no-argument callback rather than the one-argument function.
                    content.invoke(filter, onChange, selectAction as Function0<Unit>, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // Kind 1 has no skip check and runs its whole body on every invocation.
                val filtersState = captured0 as CatalogFiltersState
                val catalogState = captured1 as CatalogState
                val page = captured2 as CatalogResultsPage
                val configuration = captured3 as DeviceScreenConfiguration
                val composer = composerArg as Composer
                val flags = changed as Int
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1511392739, flags, -1,
                        "one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogResultsPage.ContentView.<anonymous> (CatalogResultsPage.kt:127)")
                }
                // The toolbar state is keyed on filtersState. When a different filters state
                // arrives, a new CollapsingToolbarState replaces the old one, so the scaffold does
                // not keep the toolbar state built for the previous filters.
                val filtersChanged = composer.changed(filtersState)
                var toolbarState = composer.rememberedValue()
                if (filtersChanged || toolbarState === Composer.Companion_2.getEmpty()) {
                    toolbarState = CollapsingToolbarState(0, 1, null)
                    composer.updateRememberedValue(toolbarState)
                }
                val scaffoldState: CollapsingToolbarScaffoldState =
                    CollapsingToolbarScaffoldKt.rememberCollapsingToolbarScaffoldState(
                        toolbarState as CollapsingToolbarState, composer, 0, 0)
                // Only a pending state of type Fail yields an error. Any other pending state, or
                // none at all, leaves error null, and that null is what the content lambda
                // receives.
                val pendingState: States<CatalogStateData>? = catalogState.getPendingState()
                val fail: Fail<CatalogStateData>? = if (pendingState is Fail) {
                    pendingState as Fail<CatalogStateData>
                } else {
                    null
                }
                val error: Throwable? = if (fail != null) fail.getError() else null
                // The page body is rendered inside the app theme wrapper. It goes through a
                // remembered composable lambda that captures the scaffold state, error, page and
                // configuration.
                PremierThemeKt.PremierTheme(null,
                    ComposableLambdaKt.rememberComposableLambda(1932863794, true,
                        CatalogResultsContentLambda(1, scaffoldState, error, page, configuration), composer, 54)
                        as Function2<Composer, Int, Unit>, composer, 48, 1)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                Unit
            }
            2 -> {
                // The loop below emits one dropdown entry per item, in list order. An empty list
                // emits no entries but still opens and closes the trace.
                val items = captured0 as List<Any?>
                val onItemSelected = captured2 as Function1<Any?, Any?>
                val menuState = captured1 as MutableState<Any?>
                val itemContent = captured3 as Function1<Any?, Any?>
                val composer = composerArg as Composer
                val flags = changed as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-542394787, flags, -1,
                            "gpm.tnt_premier.handheld.presentationlayer.components.common.DropDownMenuComponent.<anonymous>.<anonymous> (DropDownMenuComponent.kt:94)")
                    }
                    for (item in items) {
                        // Remember slots inside the loop are matched by position, not by item.
                        // changedInstance(item) therefore rebuilds the click action when a
                        // different item lands at the same index, for example after the list is
                        // reordered. A new onItemSelected rebuilds the action of every item.
                        val itemChanged = composer.changed(onItemSelected) or composer.changedInstance(item)
                        var onClick = composer.rememberedValue()
                        if (itemChanged || onClick === Composer.Companion_2.getEmpty()) {
                            onClick = MenuItemClickLambda(onItemSelected, item, menuState, 9)
                            composer.updateRememberedValue(onClick)
                        }
                        // Each entry gets onClick, its cached per-item action, and content from
                        // itemContent applied to that item through a remembered composable lambda.
                        AndroidMenu_androidKt.DropdownMenuItem(onClick as Function0<Unit>, null, false, null, null,
                            ComposableLambdaKt.rememberComposableLambda(-788103357, true,
                                MenuItemContentLambda(itemContent, 1, item), composer, 54)
                                as Function3<Any?, Composer, Int, Unit>, composer, 196608, 30)
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                // Kind 3 shows one composable picked by class and method name. Its argument is the
                // element of parameters at the index held in parameterIndex.
                val className = captured0 as String
                val methodName = captured1 as String
                val parameters = captured2 as Array<Any?>
                val parameterIndex = captured3 as MutableIntState
                val values = receiver as PaddingValues
                val composer = composerArg as Composer
                var flags = changed as Int
                // When the caller left the receiver's change bits unset, the composer compares the
                // padding values itself and adds the result to flags. This way the skip check
                // below also reacts to a change of padding.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(values)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(57310875, flags, -1,
                            "androidx.compose.ui.tooling.PreviewActivity.setParameterizedContent.<anonymous>.<anonymous> (PreviewActivity.android.kt:107)")
                    }
                    // The padding values become a padding modifier on a box whose children stack
                    // at the top start.
                    val modifier: Modifier = PaddingKt.padding(Modifier.Companion_2, values)
                    val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                        Alignment.Companion_2.getTopStart(), false)
                    // The composite key hash, the current composition locals and the materialized
                    // modifier are gathered before the node opens, so they can be written into it
                    // straight after.
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val materialized: Modifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion_2
                    val constructor: Function0<ComposeUiNode> = nodeCompanion.getConstructor()
                    // Emitting a layout node needs an applier; invalidApplier is called when the
                    // composer has none.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // startReusableNode must be matched by the endNode further down. createNode
                    // runs while new content is being inserted; on recomposition, useNode takes
                    // the node already in place.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and locals are written through NodeUpdates, and the
                    // modifier through Updater, with the key hash passed via NodeKeys, all on the
                    // same composer.
                    val nodeComposer: Composer = Updater.constructor_impl(composer)
                    NodeUpdates.setPolicyAndLocals(nodeCompanion, nodeComposer, policy, nodeComposer, localMap)
                    Updater.set_impl_2(nodeComposer, materialized,
                        NodeKeys.applyKeyHash(nodeCompanion, nodeComposer, keyHash, nodeComposer))
                    // parameterIndex is read here during composition, so changing its value
                    // recomposes this body and shows the chosen argument. An index outside the
                    // parameters array throws ArrayIndexOutOfBoundsException.
                    ComposableInvoker.INSTANCE.invokeComposable(className, methodName, composer,
                        parameters[parameterIndex.getIntValue()])
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                // Kind 4 builds the modifier that draws a text field's cursor on top of the
                // receiver modifier.
                val brush = captured0 as Brush
                val textFieldState = captured1 as LegacyTextFieldState
                val value = captured2 as TextFieldValue
                val mapping = captured3 as OffsetMapping
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                val flags = changed as Int
                // This replace group wraps the whole body and is closed by the endReplaceGroup
                // just before the result, so every path must reach that call.
                composer.startReplaceGroup(-84507373)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-84507373, flags, -1,
                        "androidx.compose.foundation.text.cursor.<anonymous> (TextFieldCursor.kt:46)")
                }
                // The blink setting comes from a composition local. The cursor animation state is
                // rebuilt when that setting flips, so a state made for one setting is never reused
                // for the other.
                val blinkEnabled: Boolean = composer.consume(CompositionLocalsKt.getLocalCursorBlinkEnabled())
                val blinkChanged = composer.changed(blinkEnabled)
                var cachedCursorState = composer.rememberedValue()
                if (blinkChanged || cachedCursorState === Composer.Companion_2.getEmpty()) {
                    cachedCursorState = CursorAnimationState(blinkEnabled)
                    composer.updateRememberedValue(cachedCursorState)
                }
                val cursorState = cachedCursorState as CursorAnimationState
                // 16L is the packed value of an unspecified colour
                val brushVisible = !(brush is SolidColor && brush.getValue_0d7_KjU() == 16L)
                val result: Modifier
                // The cursor is drawn only when the window has focus, the field has focus, the
                // selection is collapsed and the brush is visible. Example: a selection of 3..3 is
                // collapsed and passes, while 2..5 is a range and falls to the else branch. A
                // brush the check above marks as not visible also falls to the else branch.
                if (composer.consume(CompositionLocalsKt.getLocalWindowInfo()).isWindowFocused()
                    && textFieldState.getHasFocus() && TextRange.getCollapsed_impl(value.getSelection_d9O1mEE())
                    && brushVisible
                ) {
                    // Each branch opens its own replace group under a distinct key. Switching
                    // between cursor and no cursor therefore replaces the group's contents instead
                    // of matching slots left by the other branch.
                    composer.startReplaceGroup(-707487962)
                    val annotatedString: AnnotatedString = value.getAnnotatedString()
                    // The selection is boxed into a TextRange so it can serve as an effect key
                    // next to the text.
                    val range: TextRange = TextRange.box_impl(value.getSelection_d9O1mEE())
                    val cursorChanged = composer.changedInstance(cursorState)
                    var blinkEffect = composer.rememberedValue()
                    if (cursorChanged || blinkEffect === Composer.Companion_2.getEmpty()) {
                        blinkEffect = CursorBlinkEffectLambda(11, cursorState, null)
                        composer.updateRememberedValue(blinkEffect)
                    }
                    // The blink effect is keyed on the text and the selection, so typing or moving
                    // the cursor cancels the running effect and starts it again.
                    EffectsKt.LaunchedEffect(annotatedString, range, blinkEffect as Function2<Any?, Any?, Any?>, composer, 0)
                    // The draw lambda captures five inputs. A change to any one of them builds a
                    // new lambda, so drawing does not use an outdated value, mapping or brush.
                    val drawInputsChanged = composer.changedInstance(cursorState) or composer.changedInstance(mapping) or
                        composer.changed(value) or composer.changedInstance(textFieldState) or composer.changed(brush)
                    var drawCursor = composer.rememberedValue()
                    if (drawInputsChanged || drawCursor === Composer.Companion_2.getEmpty()) {
                        val cursorDraw = CursorDrawLambda(cursorState, mapping, value, textFieldState, brush, 13)
                        composer.updateRememberedValue(cursorDraw)
                        drawCursor = cursorDraw
                    }
                    // drawWithContent is chained onto the receiver modifier, so the remembered
                    // lambda draws around the field's own content.
                    result = DrawModifierKt.drawWithContent(modifier, drawCursor as Function1<Any?, Unit>)
                    composer.endReplaceGroup()
                } else {
                    // The empty group keeps the group structure the same shape in both branches.
                    // The result here is the plain Modifier companion, which adds nothing.
                    composer.startReplaceGroup(-705473241)
                    composer.endReplaceGroup()
                    result = Modifier.Companion_2
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                composer.endReplaceGroup()
                // This is the only branch whose result is not Unit.
                result
            }
            5 -> {
                // Kind 5 lays out a tooltip body: a padded column holding one row, which contains
                // an optional image and the title and subtitle texts.
                val tokens = captured0 as TooltipTokens
                val title = captured1 as String?
                val subtitle = captured2 as String?
                val painter = captured3 as Painter?
                val composer = composerArg as Composer
                val flags = changed as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(328479935, flags, -1,
                            "one.premier.ui_tv.organisms.tooltip.rememberTooltipContent.<anonymous> (Tooltip.kt:161)")
                    }
                    val modifierCompanion: Modifier.Companion = Modifier.Companion_2
                    val padding = Padding.INSTANCE
                    // The column gets padding.getX6 on every side and the same amount between its
                    // children, which are aligned to the start.
                    val columnModifier: Modifier = PaddingKt.padding_3ABfNKs(modifierCompanion, padding.getX6_D9Ej5fM())
                    val arrangement = Arrangement.INSTANCE
                    val vertical: Arrangement.HorizontalOrVertical = arrangement.spacedBy_0680j_4(padding.getX6_D9Ej5fM())
                    val alignment: Alignment.Companion = Alignment.Companion_2
                    val columnPolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(vertical, alignment.getStart(),
                        composer, 48)
                    // The column node is opened first and the row node inside it afterwards, each
                    // with the same applier check and create-or-reuse steps as kind 3.
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val columnLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val columnMaterialized: Modifier = ComposedModifierKt.materializeModifier(composer, columnModifier)
                    val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion_2
                    val columnConstructor: Function0<ComposeUiNode> = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer: Composer = Updater.constructor_impl(composer)
                    NodeUpdates.setPolicyAndLocals(nodeCompanion, columnComposer, columnPolicy, columnComposer, columnLocalMap)
                    Updater.set_impl_2(columnComposer, columnMaterialized,
                        NodeKeys.applyKeyHash(nodeCompanion, columnComposer, columnKeyHash, columnComposer))
                    // The row's minimum height is tokens.minHeight less padding.getX12.
                    val rowModifier: Modifier = SizeKt.`sizeIn_qDBjuR0$default`(modifierCompanion, 0.0f,
                        androidx.compose.ui.unit.Dp.constructor_impl(tokens.minHeight_D9Ej5fM()
                            - padding.getX12_D9Ej5fM()), 0.0f, 0.0f, 13, null)
                    val rowPolicy: MeasurePolicy = RowKt.rowMeasurePolicy(
                        if (!title.isNullOrEmpty() || !subtitle.isNullOrEmpty()) {
                            arrangement.spacedBy_0680j_4(padding.getX4_D9Ej5fM())
                        } else {
                            arrangement.getStart()
                        }, alignment.getCenterVertically(), composer, 48)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val rowLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val rowMaterialized: Modifier = ComposedModifierKt.materializeModifier(composer, rowModifier)
                    val rowConstructor: Function0<ComposeUiNode> = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer: Composer = Updater.constructor_impl(composer)
                    NodeUpdates.setPolicyAndLocals(nodeCompanion, rowComposer, rowPolicy, rowComposer, rowLocalMap)
                    Updater.set_impl_2(rowComposer, rowMaterialized,
                        NodeKeys.applyKeyHash(nodeCompanion, rowComposer, rowKeyHash, rowComposer))
                    // With no painter, an empty replace group keeps the group sequence stable.
                    // Otherwise the image is sized to TooltipTokens.imageSize and cropped to fill
                    // that square.
                    if (painter == null) {
                        composer.startReplaceGroup(600091012)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(600091013)
                        ImageKt.Image(painter, null,
                            SizeKt.size_3ABfNKs(modifierCompanion, TooltipTokens.INSTANCE.imageSize_D9Ej5fM()), null,
                            ContentScale.Companion_2.getCrop(), 0.0f, null, composer, Painter.`$stable` or 0x6030,
                            104)
                        composer.endReplaceGroup()
                    }
                    // TooltipTexts is called even when both texts are absent, so it receives the
                    // nulls or empty strings itself.
                    TooltipKt.TooltipTexts(title, subtitle, composer, 0)
                    // The first endNode closes the row and the second closes the column, matching
                    // the two startReusableNode calls in reverse order.
                    composer.endNode()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                // Kind 6 builds a success dialog body inside the receiver column scope.
                val state = captured0 as TransitionToPremierStartSuccessState
                val onClose = captured1 as Function0<Unit>
                val description = captured2 as String
                val onAction = captured3 as Function0<Unit>
                val scope = receiver as ColumnScope
                val composer = composerArg as Composer
                var flags = changed as Int
                // As in kind 3, the composer compares the scope itself when the caller left its
                // change bits unset.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1897801973, flags, -1,
                            "one.premier.handheld.presentationlayer.compose.organisms.dialogs.TransitionToPremierStartSuccessDialogOrganism.<anonymous> (TransitionSuccessDialogOrganism.kt:51)")
                    }
                    // The side padding is 60 dp on a tablet and 32 dp otherwise.
                    val horizontalPadding = androidx.compose.ui.unit.Dp.constructor_impl(
                        if (state.isTablet()) 60f else 32f)
                    // Only the tablet layout gets the close button: a 32 dp gap, an icon button
                    // that calls onClose, aligned to the end with 32 dp end padding, then a 16 dp
                    // gap. On other devices this body does not use onClose.
                    if (state.isTablet()) {
                        composer.startReplaceGroup(-1530794741)
                        val tabletSpacing = 32f
                        AtomSpaceKt.AtomSpace_ixp7dh8(androidx.compose.ui.unit.Dp.constructor_impl(tabletSpacing), 0.0f,
                            composer, 6, 2)
                        IconButtonKt.IconButton(onClose,
                            PaddingKt.`padding_qDBjuR0$default`(scope.align(Modifier.Companion_2,
                                Alignment.Companion_2.getEnd()), 0.0f, 0.0f,
                                androidx.compose.ui.unit.Dp.constructor_impl(tabletSpacing), 0.0f, 11, null), false, null,
                            `ComposableSingletons$TransitionSuccessDialogOrganismKt`.INSTANCE
                                .`getLambda$_423331298$TntPremier_2_129_0_10919461__Mobile_prodGoogleRelease`(),
                            composer, 24576, 12)
                        AtomSpaceKt.AtomSpace_ixp7dh8(androidx.compose.ui.unit.Dp.constructor_impl(16f), 0.0f,
                            composer, 6, 2)
                    } else {
                        // The non-tablet path opens an empty group under a different key. The
                        // shared endReplaceGroup below closes whichever group was opened.
                        composer.startReplaceGroup(-1533246035)
                    }
                    composer.endReplaceGroup()
                    val modifierCompanion: Modifier.Companion = Modifier.Companion_2
                    // Modifier order matters here: width is capped at 430 dp before the padding is
                    // added inside it. Text therefore gets up to 430 − 2×32 = 366 dp on a phone
                    // and 430 − 2×60 = 310 dp on a tablet, with 24 dp of bottom padding.
                    val sizedModifier: Modifier = SizeKt.`widthIn_VpY3zN4$default`(
                        SizeKt.`wrapContentSize$default`(modifierCompanion, null, false, 3, null), 0.0f,
                        androidx.compose.ui.unit.Dp.constructor_impl(430f), 1, null)
                    val bottomSpacing = 24f
                    val columnModifier: Modifier = PaddingKt.`padding_qDBjuR0$default`(sizedModifier, horizontalPadding,
                        0.0f, horizontalPadding, androidx.compose.ui.unit.Dp.constructor_impl(bottomSpacing), 2, null)
                    val centerHorizontally: Alignment.Horizontal = Alignment.Companion_2.getCenterHorizontally()
                    // Children are centred both vertically and horizontally in the column.
                    val policy: MeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(),
                        centerHorizontally, composer, 54)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val materialized: Modifier = ComposedModifierKt.materializeModifier(composer, columnModifier)
                    val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion_2
                    val constructor: Function0<ComposeUiNode> = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer: Composer = Updater.constructor_impl(composer)
                    NodeUpdates.setPolicyAndLocals(nodeCompanion, nodeComposer, policy, nodeComposer, localMap)
                    Updater.set_impl_2(nodeComposer, materialized,
                        NodeKeys.applyKeyHash(nodeCompanion, nodeComposer, keyHash, nodeComposer))
                    // Size is applied before padding, so the icon takes 76 dp of layout but draws
                    // in the inner 76 − 2×8 = 60 dp.
                    val iconModifier: Modifier = PaddingKt.padding_3ABfNKs(SizeKt.size_3ABfNKs(modifierCompanion,
                        androidx.compose.ui.unit.Dp.constructor_impl(76f)),
                        androidx.compose.ui.unit.Dp.constructor_impl(8f))
                    ImageKt.Image(PainterResources_androidKt.painterResource(gpm.tnt_premier.uikit.R.drawable.ic_alert_done,
                        composer, 0), null, iconModifier, null, null, 0.0f, null, composer,
                        Painter.`$stable` or 0x1b0, 120)
                    AtomSpaceKt.AtomSpace_ixp7dh8(androidx.compose.ui.unit.Dp.constructor_impl(20f), 0.0f, composer,
                        6, 2)
                    // The title, description and button label come from string resources. The
                    // description resource is formatted with description as its only argument.
                    val title = StringResources_androidKt.stringResource(
                        one.premier.features.billing.yoocassa.R.string.transition_success_title, composer, 0)
                    val theme = PremierTheme.INSTANCE
                    val themeStable = PremierTheme.`$stable`
                    val colorText = theme.getColors(composer, themeStable).getColorText_0d7_KjU()
                    val textAlign: TextAlign.Companion = TextAlign.Companion
                    TextsKt.AtomTextH1_BpUwfb0(title, null, colorText, 0, 0,
                        TextAlign.box_impl(textAlign.getCenter_e0LSkKk()), composer, 0, 26)
                    AtomSpaceKt.AtomSpace_ixp7dh8(androidx.compose.ui.unit.Dp.constructor_impl(12f), 0.0f, composer,
                        6, 2)
                    TextsKt.AtomTextParagraph_BpUwfb0(StringResources_androidKt.stringResource(
                        one.premier.features.billing.yoocassa.R.string.transition_success_description,
                        arrayOf<Any?>(description), composer, 0), null,
                        theme.getColors(composer, themeStable).getColorTextSecondary_0d7_KjU(), 0, 0,
                        TextAlign.box_impl(textAlign.getCenter_e0LSkKk()), composer, 0, 26)
                    AtomSpaceKt.AtomSpace_ixp7dh8(androidx.compose.ui.unit.Dp.constructor_impl(bottomSpacing), 0.0f,
                        composer, 6, 2)
                    // The primary button fills the column width, calls onAction, and is always in
                    // the Active state here.
                    ButtonsKt.AtomPrimaryMediumButton(ButtonContentState.MessageValue(StringResources_androidKt.stringResource(
                        one.premier.features.billing.yoocassa.R.string.transition_success_action, composer, 0),
                        null, 2, null), ButtonState.Active.INSTANCE,
                        SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null), onAction, composer,
                        ButtonContentState.MessageValue.`$stable` or 0x180 or (ButtonState.Active.`$stable` shl 3), 0)
                    // Closes the column node opened above.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // The last branch serves kind 7 and any kind number not matched above, building a
                // modal action sheet for one card group.
                val cardgroup = captured0 as ResultsItemCardgroup
                val onDelete = captured1 as Function2<Any?, Any?, Any?>
                val state = captured3 as ViewingProgressModalActionsState
                val onAbout = captured2 as Function1<Any?, Any?>
                val composer = composerArg as Composer
                val flags = changed as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-345184611, flags, -1,
                            "one.premier.handheld.presentationlayer.compose.organisms.showcases.ViewingProgressModalActions.<anonymous> (ViewingProgressModalActions.kt:64)")
                    }
                    // A card group without a name gets an empty title instead of null.
                    var name: String? = cardgroup.getName()
                    if (name == null) {
                        name = ""
                    }
                    val deleteTitle = StringResources_androidKt.stringResource(
                        gpm.tnt_premier.R.string.main_view_progress_popup_action_delete, composer, 0)
                    val icons = Icons.INSTANCE
                    val trashIcon: ImageVector = Trash02Kt.getTrash02(IconsGeneralKt.getGeneral(icons))
                    // The delete action captures onDelete, the card group and state, and is
                    // rebuilt when any of the three changes.
                    val deleteChanged = composer.changed(onDelete) or composer.changedInstance(cardgroup) or
                        composer.changed(state)
                    var deleteAction = composer.rememberedValue()
                    if (deleteChanged || deleteAction === Composer.Companion_2.getEmpty()) {
                        deleteAction = ViewingProgressActionLambda(onDelete, cardgroup, state, 12)
                        composer.updateRememberedValue(deleteAction)
                    }
                    val onDeleteClick = deleteAction as Function0<Unit>
                    val deleteItem = ActionSheetItem.Icon(deleteTitle, trashIcon, null, onDeleteClick, 4, null)
                    // typeName stays null when the card group has no object API or that API has no
                    // type. That null goes as is to getAboutContentTextId, which picks the string
                    // resource for the about item.
                    var typeName: String? = null
                    val objectApi: ObjectResultsItemCardgroup? = cardgroup.getObjectApi()
                    if (objectApi != null) {
                        val type: ObjectTypeCardgroup? = objectApi.getType()
                        if (type != null) {
                            typeName = type.getName()
                        }
                    }
                    val aboutTitle = StringResources_androidKt.stringResource(
                        AboutContentTextUtilKt.getAboutContentTextId(typeName), composer, 0)
                    val infoIcon: ImageVector = InfoCircleLineKt.getInfoCircleLine(IconsGeneralKt.getGeneral(icons))
                    val aboutChanged = composer.changed(state) or composer.changedInstance(cardgroup) or
                        composer.changed(onAbout)
                    var aboutAction = composer.rememberedValue()
                    if (aboutChanged || aboutAction === Composer.Companion_2.getEmpty()) {
                        aboutAction = ViewingProgressActionLambda(state, cardgroup, onAbout, 13)
                        composer.updateRememberedValue(aboutAction)
                    }
                    // The sheet always lists delete first and about second.
                    val items = arrayOfNulls<ActionSheetItem.Icon>(2)
                    items[0] = deleteItem
                    val onAboutClick = aboutAction as Function0<Unit>
                    items[1] = ActionSheetItem.Icon(aboutTitle, infoIcon, null, onAboutClick, 4, null)
                    val list: PersistentList<ActionSheetItem.Icon?> = ExtensionsKt.persistentListOf(*items)
                    val iconList = ActionSheetList.Icons(list)
                    // The card group name becomes the modal's title, and the two icon items become
                    // its list.
                    val modal = ActionSheetProperties.State.Modal(name, iconList)
                    // The dismiss action depends only on state, so it is rebuilt only when state
                    // changes.
                    val stateChanged = composer.changed(state)
                    var dismissAction = composer.rememberedValue()
                    if (stateChanged || dismissAction === Composer.Companion_2.getEmpty()) {
                        dismissAction = ViewingProgressDismissLambda(state, 20)
                        composer.updateRememberedValue(dismissAction)
                    }
                    ActionSheetKt.ActionSheet(modal, null, dismissAction as Function0<Unit>, composer,
                        ActionSheetProperties.State.Modal.`$stable`, 2)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
