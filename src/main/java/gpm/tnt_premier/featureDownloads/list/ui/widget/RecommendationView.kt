/*
 * A vertical LinearLayout whose children come from the view_recommendation layout, inflated into
 * it whichever of its three constructors runs.
 */
package gpm.tnt_premier.featureDownloads.list.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import gpm.tnt_premier.featureDownloads.R

class RecommendationView : LinearLayout {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The static inflate call attaches the inflated layout's views directly to this view as
        // their root.
        FrameLayout.inflate(context, R.layout.view_recommendation, this)
        orientation = VERTICAL
    }

}
