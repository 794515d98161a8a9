/*
 * Hosts a view-based channel player layout inside Compose and reports its player views to the
 * caller. The outer size comes from the player style. The update block runs after inflation and
 * again on recomposition. Each time it runs, it resets the dimension ratio of three
 * ConstraintLayout children and then calls playerCreated, so the callback can fire more than once.
 */
package one.premier.handheld.presentationlayer.compose.molecules.channels.content

import android.view.View
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.constraintlayout.widget.ConstraintLayout
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.TvChannelPlayerBinding
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingView
import one.premier.features.tvchannels.presentationlayer.stores.PlayerStyle

@Composable
internal fun ChannelPlayerMolecule(
    playerStyle: PlayerStyle,
    modifier: Modifier,
    playerCreated: (playerViewId: Int, processingView: ProcessingView?, adsPlayerStub: View) -> Unit
) {
    val aspectRatio = stringResource(R.string.video_details_player_ratio)

    // Remembered so recompositions reuse one list of the children whose ratio follows the style.
    val ids: List<Int> = remember {
        listOf(
            R.id.vPlayerContainer,
            R.id.vSubscriptionStub,
            R.id.vPlayerProcessing,
        )
    }

    AndroidViewBinding(
        TvChannelPlayerBinding::inflate,
        modifier = when (playerStyle) {
            // aspectRatio sets height to width divided by the ratio; for example, a width of 360
            // gives a height of about 202.5.
            PlayerStyle.MINI -> modifier.aspectRatio(1.7777778f)
            PlayerStyle.FULLSCREEN -> modifier.fillMaxSize()
        },
        {
            // Applies the player ratio to the player views, then hands them over
            ids.forEach { id ->
                root.findViewById<View>(id)?.let { view ->
                    (view.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                        params.dimensionRatio = if (playerStyle == PlayerStyle.MINI) aspectRatio else null
                        // Reassigning the params makes the view pick up the changed ratio. A null
                        // ratio in FULLSCREEN lets the child follow only its constraints. Missing
                        // views, and views whose params are not ConstraintLayout params, are
                        // skipped without error.
                        view.layoutParams = params
                    }
                }
            }
            // The container is passed by id, while the processing and stub views are passed as
            // found, so the processing view can be null.
            playerCreated(
                R.id.vPlayerContainer,
                root.findViewById(R.id.vPlayerProcessing),
                root.findViewById(R.id.vSubscriptionStub),
            )
        }
    )
}
