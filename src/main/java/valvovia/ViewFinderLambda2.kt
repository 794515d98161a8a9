/*
 * Looks up one child of view on each call, with classId choosing the id: 0 and 4 to 8 use uikit
 * ids, 1 to 3 use app ids, and any other value finds the uikit cell_age_label.
 */
package valvovia

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import gpm.tnt_premier.R
import gpm.tnt_premier.uikit.R as uiR

internal class ViewFinderLambda2 : () -> Any? {
    private val classId: Int
    private val view: View

    constructor(view: View, classId: Int) {
        this.classId = classId
        this.view = view
    }

    /**
     * The result is Any?, so callers must cast it; cases without a declared variable return null
     * when the id is missing.
     */
    override operator fun invoke(): Any? =
        when (classId) {
            0 ->
                view.findViewById<View>(uiR.id.retry)
            1 -> {
                // Assigning to a non-null typed val makes a missing view throw instead of
                // returning null; cases 1 to 3 share this.
                val poweredByInfoLayout: View = view.findViewById(R.id.poweredByInfoLayout)
                poweredByInfoLayout
            }
            2 -> {
                val lottie: View = view.findViewById(R.id.lottie)
                lottie
            }
            3 -> {
                val foldableAdaptationText: TextView = view.findViewById(R.id.foldableAdaptationText)
                foldableAdaptationText
            }
            4 ->
                view.findViewById<TextView>(uiR.id.title)
            5 ->
                view.findViewById<ImageView>(uiR.id.cell_image)
            6 ->
                view.findViewById<TextView>(uiR.id.cell_title)
            7 ->
                view.findViewById<TextView>(uiR.id.cell_rating)
            8 ->
                view.findViewById<TextView>(uiR.id.cell_genre)
            else ->
                view.findViewById<TextView>(uiR.id.cell_age_label)
        }
}
