package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import gpm.tnt_premier.R

/**
 * Makes the collapsing toolbar scroll-only and attaches the scroller to the app bar
 * with a scrolling behavior instead of an anchor.
 */
internal fun setupViewsForTests(view: View) {
    val toolbar = view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)!!
    val scroller = view.findViewById<NestedScrollView>(R.id.scroller)!!
    (toolbar.layoutParams as? AppBarLayout.LayoutParams)?.let { params ->
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        toolbar.layoutParams = params
    }
    (scroller.layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
        params.anchorId = View.NO_ID
        params.anchorGravity = Gravity.NO_GRAVITY
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.behavior = AppBarLayout.ScrollingViewBehavior()
        // Reassigning the params makes the views lay out again; either step is skipped if its
        // params are of another type.
        scroller.layoutParams = params
    }
}
