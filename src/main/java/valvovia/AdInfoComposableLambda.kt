/*
 * Composable that shows AdInfoViewInternal with the caller's modifier, the flag false and a fixed
 * ad title "Реклама" whose second field is null.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.composable.AdInfoViewInternal
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.viewmodel.AdInfoViewModel

object AdInfoComposableLambda {
    @Composable
    operator fun invoke(modifier: Modifier) {
        return AdInfoViewInternal(modifier,
                false,
            AdInfoViewModel.AdTitleInfo("Реклама", null))
    }
}
