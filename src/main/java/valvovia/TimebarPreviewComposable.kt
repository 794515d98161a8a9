/*
 * Adapts a player provider and a timebar preview view model into a composable call. Each invoke
 * forwards the column scope, preview url, optional from/to texts and view model to
 * TimebarPreviewContent.
 */
package valvovia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import one.premier.features.player.controls.TimebarPreviewContent
import one.premier.features.player.model.RenritecTimebarPreviewViewModel
import ru.renritec.player.mediasession.MediaSessionPlayer

class TimebarPreviewComposable(
    val playerProvider: () -> MediaSessionPlayer,
    val viewModel: RenritecTimebarPreviewViewModel
) {
    @Composable
    operator fun invoke(scope: ColumnScope, url: String, textFrom: String?, textTo: String?) {
        // The provider is called on every invocation, so each composition uses whatever player it
        // returns at that moment.
        val mediaSessionPlayer = playerProvider()
        TimebarPreviewContent(
            scope,
            mediaSessionPlayer,
            url,
            textFrom,
            textTo,
            viewModel
        )
    }
}
