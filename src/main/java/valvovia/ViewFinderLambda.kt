/*
 * Looks up one child of the given view each time the function is invoked, picked by the index
 * fixed at construction. Nothing is cached, so every call repeats findViewById. Most indices
 * return the found view itself, typed as ImageView, TextView, ProgressBar, ComposeView or plain
 * View. Indices 8, 10 and 15 instead wrap the found view in a new handler object. Ids come from
 * two R classes, and several ids recur under more than one index.
 */
package valvovia

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView

import com.google.android.material.appbar.AppBarLayout

import one.premier.features.downloads.ui_handheld.content_card.presentation.entity.DownloadButtonHandler
import one.premier.handheld.presentationlayer.handlers.CollapsingHandler

class ViewFinderLambda(val view: View, val index: Int) : Function0<Any?> {
    /**
     * findViewById returns null when the id is not in this view's subtree, and the plain lookups
     * return that null unchanged.
     */
    override fun invoke(): Any? = when (index) {
        0 -> view.findViewById<ImageView>(gpm.tnt_premier.uikit.R.id.cell_image)
        1 -> view.findViewById<TextView>(gpm.tnt_premier.uikit.R.id.cell_title)
        2 -> view.findViewById<TextView>(gpm.tnt_premier.uikit.R.id.cell_rating)
        3 -> view.findViewById<TextView>(gpm.tnt_premier.uikit.R.id.cell_genre)
        4 -> view.findViewById<TextView>(gpm.tnt_premier.uikit.R.id.cell_age_label)
        5 -> view.findViewById<View>(gpm.tnt_premier.uikit.R.id.notificationButton)
        6 -> view.findViewById<ImageView>(gpm.tnt_premier.uikit.R.id.cell_image)
        7 -> view.findViewById<TextView>(gpm.tnt_premier.uikit.R.id.title)
        // Branches 8 and 10 are identical, and each call builds a new CollapsingHandler.
        8 -> CollapsingHandler(view.findViewById<AppBarLayout>(gpm.tnt_premier.R.id.appbar))
        9 -> view.findViewById<ComposeView>(gpm.tnt_premier.R.id.composeView)
        10 -> CollapsingHandler(view.findViewById<AppBarLayout>(gpm.tnt_premier.R.id.appbar))
        11 -> view.findViewById<TextView>(gpm.tnt_premier.R.id.tvEmpty)
        12 -> view.findViewById<TextView>(gpm.tnt_premier.R.id.title)
        13 -> view.findViewById<TextView>(gpm.tnt_premier.R.id.content)
        14 -> view.findViewById<View>(gpm.tnt_premier.uikit.R.id.layout_download)
        15 -> DownloadButtonHandler(view.findViewById<View>(gpm.tnt_premier.uikit.R.id.layout_download))
        16 -> view.findViewById<ImageView>(gpm.tnt_premier.uikit.R.id.image)
        17 -> view.findViewById<TextView>(gpm.tnt_premier.uikit.R.id.firstName)
        18 -> view.findViewById<TextView>(gpm.tnt_premier.uikit.R.id.lastName)
        19 -> view.findViewById<TextView>(gpm.tnt_premier.uikit.R.id.role)
        20 -> view.findViewById<TextView>(gpm.tnt_premier.uikit.R.id.image_text)
        21 -> view.findViewById<View>(gpm.tnt_premier.R.id.success_btn)
        22 -> view.findViewById<View>(gpm.tnt_premier.R.id.close_btn)
        23 -> view.findViewById<TextView>(gpm.tnt_premier.uikit.R.id.season_title)
        24 -> view.findViewById<ImageView>(gpm.tnt_premier.uikit.R.id.image)
        25 -> view.findViewById<TextView>(gpm.tnt_premier.uikit.R.id.series_title)
        26 -> view.findViewById<TextView>(gpm.tnt_premier.uikit.R.id.duration)
        27 -> view.findViewById<ProgressBar>(gpm.tnt_premier.uikit.R.id.video_progress)
        28 -> view.findViewById<TextView>(gpm.tnt_premier.uikit.R.id.freemium)
        else -> view.findViewById<ProgressBar>(gpm.tnt_premier.uikit.R.id.pending)
    }
}
