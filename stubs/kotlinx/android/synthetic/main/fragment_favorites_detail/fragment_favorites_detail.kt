// Stand-in for Kotlin Android Extensions (kotlin-android-extensions plugin, dropped from Kotlin):
// the synthetic view accessors it generated from layout fragment_favorites_detail. Each looks its view up by id.
package kotlinx.android.synthetic.main.fragment_favorites_detail

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import gpm.tnt_premier.featureBase.ui.view.AdaptiveRecyclerView
import gpm.tnt_premier.featureBase.ui.view.DisableableSwipeRefreshLayout
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView
import gpm.tnt_premier.featureFavorites.R

val Fragment.processingView: ProcessingLargeView
    get() = view!!.findViewById<ProcessingLargeView>(R.id.processingView)!!

val Fragment.toolbar: Toolbar
    get() = view!!.findViewById<Toolbar>(R.id.toolbar)!!

val Fragment.recyclerView: AdaptiveRecyclerView
    get() = view!!.findViewById<AdaptiveRecyclerView>(R.id.recyclerView)!!

val Fragment.swipeRefresh: DisableableSwipeRefreshLayout
    get() = view!!.findViewById<DisableableSwipeRefreshLayout>(R.id.swipeRefresh)!!

val Fragment.pagingLoader: View
    get() = view!!.findViewById<View>(R.id.pagingLoader)!!
