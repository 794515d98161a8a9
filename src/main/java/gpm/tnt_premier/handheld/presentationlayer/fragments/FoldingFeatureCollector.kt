/*
 * Forwards the first folding feature from each window layout update to the splash fragment's
 * holder, or null when the display reports none.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo

class FoldingFeatureCollector(private val fragment: SplashFragment) {
    suspend fun update(windowLayoutInfo: WindowLayoutInfo) {
        // Other display feature types are ignored, and only one fold is passed even if several are
        // listed.
        fragment.requireHolder().updateFoldingFeature(
            folding = windowLayoutInfo.displayFeatures.filterIsInstance<FoldingFeature>().firstOrNull()
        )
    }
}
