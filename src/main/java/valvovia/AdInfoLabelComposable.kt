/*
 * Draws the internal ad info view with a fixed title text, a null second title value and false for
 * its boolean flag.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.composable.AdInfoViewInternal
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.viewmodel.AdInfoViewModel

@Composable
fun AdInfoLabelComposable(modifier: Modifier) {
    AdInfoViewInternal(
        modifier,
        false,
        AdInfoViewModel.AdTitleInfo("Реклама", null)
    )
}
