/*
 * When the effect is disposed, it reads the model's mutedState and calls onClickButton only while
 * that state is true; otherwise disposal does nothing.
 */
package one.premier.features.player.ui.promo

import androidx.compose.runtime.DisposableEffectResult
import one.premier.features.player.controls.models.HeaderMuteViewModel

private class HeaderMuteDisposable(
    private val model: HeaderMuteViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        if (model.mutedState.value) {
            model.onClickButton()
        }
    }
}
