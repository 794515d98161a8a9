package gpm.tnt_premier.features.review.businesslayer

import android.app.Activity
import gpm.tnt_premier.features.review.presentationlayer.IReviewListener

/**
 * Opens the store's in-app review. initialize stores the activity that show then uses.
 */
abstract class AbstractReviewRouter {

    protected lateinit var activity: Activity

    abstract fun initialize(activity: Activity)

    abstract fun show(listener: IReviewListener)
}
