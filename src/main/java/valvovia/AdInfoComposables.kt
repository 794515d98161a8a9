/*
 * Draws the internal ad info view with its button hidden, a fixed title and no provider name,
 * exposed as a composable that is invoked directly on the object with the caller's modifier.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.composable.AdInfoViewInternal
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.viewmodel.AdInfoViewModel

internal object AdInfoComposables {
    @Composable
    operator fun invoke(modifier: Modifier) {
        AdInfoViewInternal(
            modifier = modifier,
            isButtonVisible = false,
            adTitleInfo = AdInfoViewModel.AdTitleInfo(
                title = "Реклама",
                adProviderName = null,
            ),
        )
    }
}
