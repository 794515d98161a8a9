/*
 * Implements many unrelated one-argument callbacks as a single Function1 type. Each instance holds
 * one captured object and a caseIndex fixed at construction, and invoke picks a branch by that
 * index. Each branch casts the captured object and the incoming argument to the types it expects,
 * then runs a short body. The bodies render collection and map text, handle back presses, remove
 * fragments, build Compose modifiers, semantics, focus rules and borders, return dispose results,
 * and forward events to listeners and view models. Any index outside 0..28 falls through to the
 * final back-stack branch.
 */
package valvovia

import android.speech.SpeechRecognizer
import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.`BasicTooltipKt$BasicTooltipBox$lambda$1$0$$inlined$onDispose$1`
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.createRoundRectPath
import androidx.compose.foundation.drawContentWithoutBorder
import androidx.compose.foundation.drawRectBorder
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.`BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$1$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.`BasicEdgeToEdgeDialog_androidKt$BasicEdgeToEdgeDialog$lambda$9$lambda$8$$inlined$onDispose$1`
import androidx.compose.material3.internal.`BasicTooltipKt$BasicTooltipBox$lambda$4$lambda$3$$inlined$onDispose$1`
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.navigation3.runtime.NavEntry
import androidx.sqlite.db.SupportSQLiteDatabase
import coil3.compose.AsyncImagePainter
import gpm.premier.component.presentationlayer.dialogs.AbstractComposeTransformerDialog
import gpm.tnt_premier.handheld.presentationlayer.components.pages.AuthByCodePage
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.AbstractTabFragment
import java.util.Locale
import kotlin.Unit
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.math.min
import one.premier.features.canceltrial.presentation.models.CancelTrialSubscriptionViewModel
import one.premier.features.canceltrial.presentation.stores.CancelTrialSubscriptionAction
import one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunicationState
import one.premier.features.pages.Screen
import one.premier.features.player.model.RenritecTimebarPreviewViewModel
import one.premier.features.specialoffer.presentation.SpecialOfferAction
import one.premier.handheld.presentationlayer.dialogs.account.CancelTrialSubscriptionDialogFragment
import one.premier.handheld.presentationlayer.dialogs.specialoffer.CancelSubscriptionFailFragment
import one.premier.handheld.presentationlayer.fragments.catalog.CatalogFilterOptionsListFragmentCompose
import one.premier.handheld.presentationlayer.models.specialoffer.PurchaseUndefinedViewModel
import one.premier.ui_core.snackbar.SnackbarHostProperties
import one.premier.ui_tv.organisms.keyboard.button.`ButtonKeyboardKt$ButtonKeyboardVoice$lambda$32$lambda$31$$inlined$onDispose$1`
import one.premier.video.presentationlayer.adapters.holders.CardViewHolder
import one.premier.video.presentationlayer.contentcard.BaseContentCardController

// Shared one-argument callback; caseIndex selects which body runs on the captured object.
class CallbackDispatcher5(
    val captured: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * The return type depends on the branch: Unit for side-effect branches, Boolean for the
     * predicate branches (7, 8, 13), String for the rendering branches (0, 2), and a Modifier,
     * dispose result or draw result elsewhere. If the captured object or argument does not match
     * the types a branch casts to, the call throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Case 0 renders one element of a collection's text form. The identity check makes
                // a collection that contains itself print a placeholder instead of recursing
                // forever; a null element becomes "null".
                val it = arg
                val col = captured as AbstractCollection<*>
                if (it === col) "(this Collection)" else it?.toString() ?: "null"
            }
            1 -> {
                // Case 1 ignores the argument and forwards the tap to the dialog's tablet
                // outside-tap listener.
                val dialog = captured as AbstractComposeTransformerDialog
                dialog.onTapOustideListener.onTapOutsideTablet()
                Unit
            }
            2 -> {
                // Case 2 renders one map entry as key=value, for example ("a", 1) gives "a=1". If
                // the key or value is the map itself, it prints "(this Map)", which stops
                // self-referencing maps from recursing. A null key or value is appended as "null".
                val entry = arg as Map.Entry<*, *>
                val self = captured as AbstractMap<*, *>
                val sb = StringBuilder()
                val k = entry.key
                if (k === self) sb.append("(this Map)") else sb.append(k)
                sb.append('=')
                val v = entry.value
                if (v === self) sb.append("(this Map)") else sb.append(v)
                sb.toString()
            }
            3 -> {
                val fragment = captured as AbstractTabFragment
                // Case 3 handles a back press; the callback argument itself is not read.
                val event = arg as OnBackPressedCallback
                // A null tab also counts as not Main, so it navigates to the main screen; only on
                // Main does the hosting activity finish, and only if one is attached.
                if (fragment.tab()?.screen != Screen.Main) {
                    fragment.appNavigator.openMainScreen()
                } else {
                    fragment.activity?.finish()
                }
                Unit
            }
            4 -> {
                // Case 4 reads LocalContext at call time, so the menu content is built with the
                // node's current Android context.
                val modifierNode = captured as ContentModifierNode
                val builder = arg as TextContextMenuBuilderScope
                val androidContext = modifierNode.currentValueOf(LocalContext)
                modifierNode.content(builder, androidContext)
                Unit
            }
            5 -> {
                // Case 5 publishes cursor-handle semantics. The position comes from the provider
                // each time this block runs, with a Middle anchor and the visible flag set to
                // true.
                val provider = captured as OffsetProvider
                val semantics = arg as SemanticsPropertyReceiver
                val size = AndroidCursorHandle_androidKt.a
                val edgeDpRect = provider.provide()
                val handleInfo = SelectionHandleInfo(
                    Handle.Cursor,
                    edgeDpRect,
                    SelectionHandleAnchor.Middle,
                    true
                )
                semantics.`set`(SelectionHandleInfoKey, handleInfo)
            }
            6 -> {
                // Case 6 finds the fragment hosted in the container view by the view's id and
                // removes it.
                val view = arg as FragmentContainerView
                val mgr = captured as FragmentManager?
                val fragment = mgr?.findFragmentById(view.id)
                // Nothing happens when there is no manager or fragment, or when the manager's
                // state is already saved; committing after a state save would throw
                // IllegalStateException.
                if (fragment != null && mgr != null && !mgr.isStateSaved) {
                    val tx = mgr.beginTransaction().remove(fragment)
                    // commitNow runs synchronously, so the fragment is already removed when this
                    // branch returns.
                    tx.commitNow()
                }
                Unit
            }
            7 -> {
                // Case 7 is a predicate that matches an animation item to a snackbar using equals,
                // not identity.
                val item = arg as SnackbarHostProperties.SnackbarAnimationItem
                val snackbar = captured as SnackbarHostProperties.SnackbarData
                item.snackbar == snackbar
            }
            8 -> {
                // Case 8 collects modifier elements whose runtime class name matches exactly, and
                // returns whether the element was added. A subclass with a different name is not
                // collected.
                val element = arg as Modifier.Element
                val search = captured as AnimationSearch.AnimateContentSizeSearch
                if (element::class.java.name == "androidx.compose.animation.SizeAnimationModifierElement") {
                    search.animations.add(element)
                    true
                } else {
                    false
                }
            }
            9 -> {
                // Case 9 copies each animated value into the bar's heightOffset. The value goes
                // through Number, so any numeric animated type is accepted.
                val transform = arg as AnimationScope<*, *>
                val state = captured as BottomAppBarState
                state.heightOffset = (transform.value as Number).toFloat()
                Unit
            }
            10 -> {
                // Case 10 subtracts the translation from the current offset; for example, an
                // offset of -20 and a translation of 5 give -25.
                val translation = arg as Float
                val scroll = captured as BottomAppBarScrollBehavior
                val state = scroll.state
                state.heightOffset = state.heightOffset - translation
                Unit
            }
            11 -> {
                // Case 11 forwards every code change to the page's listener.
                val code = arg as String
                val page = captured as AuthByCodePage
                page.listener.onCodeChanged(code)
                Unit
            }
            12 -> {
                // Case 12 applies the captured locale to the database it is given.
                val it = arg as SupportSQLiteDatabase
                val locale = captured as Locale
                it.setLocale(locale)
                Unit
            }
            13 -> {
                // Case 13 is a predicate: two entries match when their contentKey values are equal
                // by equals.
                val it = arg as NavEntry<*>
                val entry = captured as NavEntry<*>
                it.contentKey == entry.contentKey
            }
            14 -> {
                val dp = arg as Float
                val state = captured as BackdropScaffoldState
                val revealPeek = BackdropScaffoldKt.c
                state.a().toPx(revealPeek)
            }
            15 -> {
                // Case 15 lets the element take focus only while the banner is not cross-focused.
                // The flag is read each time focus properties are resolved.
                val state = arg as FocusProperties
                val outer = captured as BannerCommunicationState
                state.canFocus = !outer.isCrossFocused
                Unit
            }
            16 -> {
                // Case 16 returns the source modifier with a rectangular border that uses the
                // captured stroke's width and brush.
                val source = arg as Modifier
                val stroke = captured as BorderStroke
                source.border(stroke, RectangleShape)
            }
            17 -> {
                // Case 17 hands the error to the card controller.
                val throwable = arg as Throwable
                val controller = captured as BaseContentCardController
                controller.dispatchError(throwable)
                Unit
            }
            18 -> {
                // Case 18 shows the dialog when the effect enters composition. It returns a
                // dispose result built around the same dialog.
                val scope = arg as DisposableEffectScope
                val edgeToEdge = captured as EdgeToEdgeDialog
                edgeToEdge.show()
                `BasicEdgeToEdgeDialog_androidKt$BasicEdgeToEdgeDialog$lambda$9$lambda$8$$inlined$onDispose$1`(edgeToEdge)
            }
            19 -> {
                val scope = arg as DisposableEffectScope
                // Cases 19, 20, 21 and 24 run nothing on entry. Each only returns a dispose result
                // built around its captured object.
                val provider = captured as BasicTextContextMenuProvider
                `BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$1$0$$inlined$onDispose$1`(provider)
            }
            20 -> {
                val scope = arg as DisposableEffectScope
                val state = captured as TooltipState
                `BasicTooltipKt$BasicTooltipBox$lambda$4$lambda$3$$inlined$onDispose$1`(state)
            }
            21 -> {
                val scope = arg as DisposableEffectScope
                val state = captured as BasicTooltipState
                `BasicTooltipKt$BasicTooltipBox$lambda$1$0$$inlined$onDispose$1`(state)
            }
            22 -> {
                // Case 22 builds a BorderModifierNode's border drawing inside a draw cache, with a
                // strategy chosen by the outline type. The cache block reruns only when size or
                // state it reads changes; the returned draw block runs on every draw.
                val self = arg as CacheDrawScope
                val outer = captured as BorderModifierNode
                // A border is drawn only if its pixel width is not negative and both sides are
                // positive. A 100x0 size has minDimension 0, so it draws content only.
                if (!(self.toPx(outer.width) >= 0f && self.size.minDimension > 0f)) {
                    self.drawContentWithoutBorder()
                } else {
                    // Hairline maps to exactly one pixel. Other widths round up to whole pixels:
                    // 1.2dp at density 2 is 2.4px, which becomes 3.
                    val roundBorderToPx = if (outer.width == Dp.Hairline) {
                        1f
                    } else {
                        Math.ceil(self.toPx(outer.width).toDouble()).toFloat()
                    }
                    // The border is capped at half the shorter side, rounded up. A 10px border on
                    // a 12x30 box becomes min(10, 6) = 6.
                    val borderSize = min(roundBorderToPx, Math.ceil((self.size.minDimension / 2f).toDouble()).toFloat())
                    // A stroke is centred on its path, so the rectangle is inset by half the
                    // border. With a border of 6, topLeft is (3,3) and the size is (w-6, h-6).
                    val strokeWidthPx = borderSize / 2f
                    val topLeft = Offset(strokeWidthPx, strokeWidthPx)
                    // Generic paths are stroked at twice the border width, and the half that falls
                    // outside the shape is cleared later. That leaves one border width inside the
                    // outline.
                    val strokeWidthFloat = borderSize * 2f
                    val borderWidth = Size(
                        self.size.width - borderSize,
                        self.size.height - borderSize
                    )
                    // The border overlaps when twice its width exceeds the shorter side. A border
                    // of 6 on an 11px-wide box (ceil of 5.5 is 6) gives 12 > 11, so it overlaps.
                    val isBorderOverlapping = strokeWidthFloat > self.size.minDimension
                    val outline = outer.shape.createOutline(
                        self.size, self.layoutDirection, self
                    )
                    when (outline) {
                        is Outline.Generic -> {
                            if (isBorderOverlapping) {
                                // An overlapping generic outline skips the offscreen bitmap and
                                // passes the outline and brush to LambdaDispatcher6 branch 18.
                                self.onDrawWithContent(LambdaDispatcher6(18, outline, outer.brush))
                            } else {
                                // Stroke the path offscreen, then clear everything outside it
                                val brush = outer.brush
                                var colorFilter: ColorFilter? = null
                                // A solid colour is drawn into an Alpha8 mask and tinted later
                                // through an opaque colour filter. Any other brush needs a full
                                // ARGB bitmap.
                                val imageBitmapConfig = if (brush is SolidColor) {
                                    colorFilter = ColorFilter.tint(brush.value.copy(alpha = 1.0F))
                                    ImageBitmapConfig.Alpha8
                                } else {
                                    ImageBitmapConfig.Argb8888
                                }
                                val path = outline.path
                                val bounds = path.getBounds()
                                // The cache lives on the node and is created lazily, so its path,
                                // bitmap, canvas and draw scope are reused across cache rebuilds.
                                if (outer.borderCache == null) {
                                    outer.borderCache = BorderDrawCache()
                                }
                                val bitmapCache = outer.borderCache!!
                                val path2 = bitmapCache.path
                                val localPath = path2 ?: Path().also { bitmapCache.path = it }
                                // The cached path is reset to the bounds rectangle, then the
                                // outline is subtracted from it in place. What remains is the area
                                // inside the bounds but outside the shape.
                                localPath.reset()
                                localPath.addRect(bounds)
                                localPath.op(localPath, outline.path, PathOperation.Difference)
                                val finalBitmap = Ref.ObjectRef<ImageBitmap?>()
                                // Bitmap sides round the bounds up to whole pixels, so a width of
                                // 10.2 gives 11.
                                val bitmapWidth = Math.ceil((bounds.right - bounds.left).toDouble()).toFloat().toInt()
                                val heightInt = Math.ceil((bounds.bottom - bounds.top).toDouble()).toFloat().toInt()
                                val bitmapSize = IntSize(bitmapWidth, heightInt)
                                var bitmapCacheItem = bitmapCache
                                var bitmap = bitmapCacheItem.bitmap
                                var canvas = bitmapCacheItem.canvas
                                val boxedConfig = bitmap?.config
                                val argb8888Config = ImageBitmapConfig.Argb8888
                                // An existing Argb8888 bitmap is accepted for either requested
                                // config; any other config must equal the requested one.
                                val configIsSame = if (boxedConfig != null && boxedConfig == argb8888Config) true else imageBitmapConfig == bitmap?.config
                                // The bitmap is rebuilt only if it or its canvas is missing, it is
                                // too small on either side, or the config check fails. A larger
                                // bitmap is kept as it is.
                                if (bitmap == null || canvas == null || (bitmapSize.width > bitmap.width || bitmapSize.height > bitmap.height || !configIsSame)) {
                                    val newBitmap = ImageBitmap(bitmapSize.width, bitmapSize.height, imageBitmapConfig)
                                    bitmapCacheItem.bitmap = newBitmap
                                    canvas = Canvas(newBitmap)
                                    bitmapCacheItem.canvas = canvas
                                    bitmap = newBitmap
                                }
                                val canvasDrawScope = bitmapCacheItem.drawScope ?: CanvasDrawScope().also { bitmapCacheItem.drawScope = it }
                                val intSize = bitmapSize.toSize()
                                val rootLayoutDirection = self.layoutDirection
                                // The shared draw scope's density, direction, canvas and size are
                                // saved, then pointed at the bitmap. They are put back after
                                // drawing, so the scope does not stay bound to this bitmap.
                                val paramsObj = canvasDrawScope.drawParams
                                val oldDensity = paramsObj.component1()
                                val oldLayoutDirection = paramsObj.component2()
                                val oldCanvas = paramsObj.component3()
                                val oldSize = paramsObj.component4()
                                val paramsObj2 = canvasDrawScope.drawParams
                                paramsObj2.density = self
                                paramsObj2.layoutDirection = rootLayoutDirection
                                paramsObj2.canvas = canvas
                                paramsObj2.size = intSize
                                // This canvas save is paired with the restore after drawing
                                // finishes.
                                canvas.save()
                                val black = Color.Black
                                // The bitmap is cleared first, because a reused bitmap still holds
                                // pixels from its previous use.
                                canvasDrawScope.drawRect(color = black, size = intSize, blendMode = BlendMode.Clear)
                                val translationX = -bounds.left
                                val translationY = -bounds.top
                                // This translation moves the bounds' top-left corner to the bitmap
                                // origin; the finally block undoes it even if drawing throws.
                                canvasDrawScope.drawContext.transform.translate(translationX, translationY)
                                try {
                                    // The doubled-width stroke is centred on the outline, so half
                                    // of it lands outside the shape.
                                    canvasDrawScope.drawPath(outline.path, brush, style = Stroke(strokeWidthFloat))
                                    // The clearing path is scaled about the centre so it grows by
                                    // one pixel per dimension in total; for a width of 100 the
                                    // factor is 1.01.
                                    val scaleX = (canvasDrawScope.size.width + 1f) / canvasDrawScope.size.width
                                    val scaleY = (canvasDrawScope.size.height + 1f) / canvasDrawScope.size.height
                                    val centerOffset = canvasDrawScope.center
                                    val drawContext = canvasDrawScope.drawContext
                                    val sizeValue = drawContext.size
                                    // The scale is applied between its own save and restore, and
                                    // the draw size is put back afterwards, so later drawing is
                                    // not scaled.
                                    drawContext.canvas.save()
                                    try {
                                        drawContext.transform.scale(scaleX, scaleY, centerOffset)
                                        // Clearing the area outside the shape removes the outer
                                        // half of the stroke and keeps the inner band.
                                        canvasDrawScope.drawPath(localPath, brush, blendMode = BlendMode.Clear)
                                    } finally {
                                        drawContext.canvas.restore()
                                        drawContext.size = sizeValue
                                    }
                                } finally {
                                    canvasDrawScope.drawContext.transform.translate(-translationX, -translationY)
                                }
                                canvasDrawScope.also {
                                    val p = canvasDrawScope.drawParams
                                    p.density = oldDensity
                                    p.layoutDirection = oldLayoutDirection
                                    p.canvas = oldCanvas
                                    p.size = oldSize
                                }
                                canvasDrawScope.also { canvas.restore() }
                                val finalBitmapImage = bitmap
                                // The finished bitmap goes into an ObjectRef so DrawLambda can
                                // read it. prepareToDraw readies it before the first draw.
                                finalBitmap.element = finalBitmapImage
                                finalBitmapImage.prepareToDraw()
                                self.onDrawWithContent(DrawLambda(bounds, finalBitmap, bitmapSize, colorFilter, 1))
                            }
                        }
                        is Outline.Rounded -> {
                            val brush = outer.brush
                            // A simple round rect, where all corners share one radius with equal x
                            // and y, is stroked directly by RoundedBorderDraw using the inset
                            // rectangle and border width.
                            if (outline.roundRect.isSimple) {
                                val cornerRadius = outline.roundRect.topLeftCornerRadius
                                val borderStroke = Stroke(borderSize)
                                self.onDrawWithContent(RoundedBorderDraw(isBorderOverlapping, brush, cornerRadius, strokeWidthPx, borderSize, topLeft, borderWidth, borderStroke))
                            } else {
                                // Round rects with mixed corners reuse the cached path, which
                                // createRoundRectPath fills from the border width and overlap
                                // flag. The result is drawn through LambdaDispatcher6 branch 17.
                                if (outer.borderCache == null) {
                                    outer.borderCache = BorderDrawCache()
                                }
                                val bitmapCache = outer.borderCache!!
                                val path3 = bitmapCache.path
                                val localPath2 = path3 ?: Path().also { bitmapCache.path = it }
                                val roundRectPath = createRoundRectPath(localPath2, outline.roundRect, borderSize, isBorderOverlapping)
                                self.onDrawWithContent(LambdaDispatcher6(17, roundRectPath, brush))
                            }
                        }
                        is Outline.Rectangle -> {
                            // A plain rectangle is drawn by drawRectBorder using the inset origin
                            // and size.
                            self.drawRectBorder(outer.brush, topLeft, borderWidth, isBorderOverlapping, borderSize)
                        }
                    }
                }
            }
            23 -> {
                // Case 23 forwards every image-painter state change to the view model.
                val state = arg as AsyncImagePainter.State
                val outer = captured as RenritecTimebarPreviewViewModel
                outer.onPreviewStateChanged(state)
                Unit
            }
            24 -> {
                val scope = arg as DisposableEffectScope
                val recognizer = captured as SpeechRecognizer
                `ButtonKeyboardKt$ButtonKeyboardVoice$lambda$32$lambda$31$$inlined$onDispose$1`(recognizer)
            }
            25 -> {
                // Case 25 makes the modifier focusable and reports its focus interactions to the
                // captured source.
                val modifier = arg as Modifier
                val interactionSource = captured as MutableInteractionSource
                modifier.focusable(interactionSource = interactionSource)
            }
            26 -> {
                val action = arg as SpecialOfferAction
                val fragment = captured as CancelSubscriptionFailFragment
                (fragment.viewModelLazy.value as PurchaseUndefinedViewModel).obtainEvent(action)
                Unit
            }
            27 -> {
                val action = arg as CancelTrialSubscriptionAction
                val fragment = captured as CancelTrialSubscriptionDialogFragment
                (fragment.viewModelLazy.value as CancelTrialSubscriptionViewModel).handleAction(action)
                Unit
            }
            28 -> {
                val item = captured as CardViewHolder
                val loaded = arg as Boolean
                val njsItem = item.item
                // The listener is told only when loading succeeded and an item is bound. The item
                // is read at call time, so a late callback after rebinding reports the item bound
                // at that moment.
                if (loaded && njsItem != null) {
                    item.listener.onCardImageLoaded(njsItem)
                }
                Unit
            }
            else -> {
                // The default branch pops the parent fragment manager's back stack and ignores the
                // callback argument. popBackStack is asynchronous, so the pop has not happened yet
                // when this returns.
                val fragment = captured as CatalogFilterOptionsListFragmentCompose
                val event = arg as OnBackPressedCallback
                fragment.parentFragmentManager.popBackStack()
                Unit
            }
        }
    }
}
