/*
 * Renders a fixed advertising label by passing AdInfoViewInternal the title "Реклама" with null as
 * the title's second argument.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.composable.AdInfoViewInternal
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.viewmodel.AdInfoViewModel

/**
 * Label "Реклама"
 *
 */
object AdLabelComposable {

    /**
     * Called as AdLabelComposable(modifier); the false flag is passed unchanged on every call.
     */
    @Composable
    operator fun invoke(modifier: Modifier) = AdInfoViewInternal(
        modifier,
        false,
        AdInfoViewModel.AdTitleInfo("Реклама", null)
    )
}
