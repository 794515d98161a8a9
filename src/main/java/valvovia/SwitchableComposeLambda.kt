/*
 * Runs one of several two-argument callbacks, chosen by an integer mode that is fixed at
 * construction. Modes 0 and 1 cast their arguments and then call the stored function. Every other
 * mode treats the arguments as a Compose composer and its change flags, and emits UI: a close
 * image, a bookmark icon, an about screen backed by a view model resolved through Koin, or a
 * technical break page. The stored function serves as a click handler, a bookmark supplier or a
 * close callback depending on the mode, so its real type must match the cast that mode makes.
 */
package valvovia

import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity
import gpm.tnt_premier.features.video.businesslayer.objects.isAdded
import gpm.tnt_premier.uikit.R
import one.premier.base.composekit.presentationlayer.AbstractPage
import one.premier.handheld.presentationlayer.compose.pages.TechnicalBreakPage
import one.premier.ui.about.handheld.impl.ui.`RootViewKt$RootView$lambda$3$$inlined$koinUniqueViewModel$1`
import one.premier.ui.about.handheld.impl.ui.view.AboutViewCallbacks
import one.premier.ui.about.handheld.impl.ui.view.AboutView
import one.premier.ui.about.handheld.impl.ui.viewmodel.AboutViewModel
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * The onClick slot is untyped. Each mode casts it or its result to what that mode needs, and
 * unchecked casts are suppressed for this.
 */
@Suppress("UNCHECKED_CAST")
class SwitchableComposeLambda(
    val onClick: () -> Any?,
    val mode: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * Both parameters arrive untyped, so a call for the wrong mode fails with ClassCastException
     * at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when(mode) {
            0 -> {
                // These casts are non-null. A null or wrongly typed touch argument throws before
                // onClick is reached.
                val view = p1 as View
                val event = p2 as MotionEvent

                onClick()
            }
            1 -> {
                // These casts are nullable, so null initializers and a null throwable still reach
                // onClick.
                val initializers = p1 as List<*>?
                val e = p2 as Throwable?

                onClick()
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int

                // The composer decides from the change flags whether the body must run. If it
                // doesn't, the else branch skips to the group end and keeps the output from the
                // last composition.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(1579042755, changed, -1,
                            "one.premier.handheld.presentationlayer.compose.organisms.catalog.SearchTextField.<anonymous> (CatalogFilterOptionsOrganism.kt:203)"
                    );

                    // The 24 dp close icon calls onClick when tapped, so onClick must really be a
                    // () -> Unit here.
                    Image(
                        painter = painterResource(R.drawable.ic_close_filter_24, composer, 0),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                            .clickable(onClick = onClick as () -> Unit),
                        composer,
                        Painter.`$stable` or 48,
                        120
                    );

                    if (isTraceInProgress()) traceEventEnd();
                } else {
                    // Skipping keeps the group structure in step with the previous composition.
                    composer.skipToGroupEnd();
                }
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(2077323249, changed, -1,
                            "one.premier.handheld.presentationlayer.compose.molecules.shorts.RightButtonsBarMolecule.<anonymous>.<anonymous> (RightButtonsBarMolecule.kt:99)"
                    );

                    // Here onClick supplies the bookmark rather than handling a click. The filled
                    // icon appears only when the entity is present and isAdded() is true, so a
                    // null entity shows the outline icon.
                    val entity = onClick() as BookmarkEntity?
                    Icon(
                        painter = painterResource(if(entity?.isAdded() == true) one.premier.features.shorts.R.drawable.ic_favorite_filled else one.premier.features.shorts.R.drawable.ic_favorite, composer, 0),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = colorResource(R.color.color_icon_contrast, composer, 0),
                        composer,
                        Painter.`$stable` or 432,
                        0
                    );

                    if (isTraceInProgress()) traceEventEnd();
                } else {
                    composer.skipToGroupEnd();
                }
            }
            4 -> {
                // This mode builds the about screen. It resolves its view model from the current
                // Koin scope and the ViewModelStoreOwner supplied through the composition.
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(-298276419,
                        changed, -1,
                        "one.premier.ui.about.handheld.impl.ui.RootView.<anonymous> (RootView.kt:15)"
                    )

                    // The view model key is saved across recreation and bound to the current Koin scope
                    val scope = currentKoinScope()
                    // The key factory is recreated only when the Koin scope changes.
                    val keyFactory = remember(scope) {
                        `RootViewKt$RootView$lambda$3$$inlined$koinUniqueViewModel$1`(scope)
                    }
                    // Keying on scope.id means a new scope produces a new key, so it resolves a
                    // separate view model instance.
                    val key = rememberSaveable(scope.id, init = keyFactory as () -> String)
                    // Without a ViewModelStoreOwner in the composition, this throws
                    // IllegalStateException with the message below.
                    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    }
                    val extras = defaultExtras(owner)
                    // The class, the owner's store, the saved key and the extras together decide
                    // which AboutViewModel instance is returned or created.
                    val viewModel: AboutViewModel = resolveViewModel(
                        AboutViewModel::class,
                        owner.viewModelStore,
                        key,
                        extras,
                        null,
                        scope,
                        null
                    )
                    // The state flow is collected as Compose state, so AboutView recomposes
                    // whenever it emits.
                    val viewState = viewModel.viewState.collectAsState()
                    // The effect is keyed on the view model. It starts once per instance and
                    // restarts only when a different view model is resolved.
                    LaunchedEffect(viewModel, remember(viewModel) { SwitchableSuspendLambda(6, viewModel, null) })
                    // The callbacks pair a remembered action bound to the view model with onClick,
                    // which this mode uses as the close handler.
                    AboutView(
                        viewState = viewState.value,
                        viewEffects = viewModel.viewEffects,
                        callbacks = AboutViewCallbacks(
                            remember(viewModel) { SwitchableAction(viewModel, 10) },
                            onClick as () -> Unit
                        ),
                        composer,
                        0
                    )

                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any mode outside 0 to 4, negative values included, lands here and shows the
                // technical break page.
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(-1901708352,
                        changed, -1,
                        "one.premier.handheld.presentationlayer.compose.pages.showTechnicalBreak.<anonymous> (TechnicalBreakPage.kt:35)"
                    )

                    // onClick is handed to the page as its callback, then the page is composed
                    // with the current composer.
                    TechnicalBreakPage(onClick as () -> Unit).Create(
                        composer,
                        AbstractPage.`$stable`
                    )

                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
