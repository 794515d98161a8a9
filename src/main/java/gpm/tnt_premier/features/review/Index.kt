/*
 * Toothpick module that binds the review feature's abstract types to concrete classes.
 * AbstractReviewManager resolves to one shared ReviewManager, and AbstractReviewRouter to one
 * shared GoogleReviewRouter, within the installing scope.
 */
package gpm.tnt_premier.features.review

import android.content.Context
import gpm.tnt_premier.features.review.businesslayer.AbstractReviewManager
import gpm.tnt_premier.features.review.businesslayer.AbstractReviewRouter
import gpm.tnt_premier.features.review.businesslayer.GoogleReviewRouter
import gpm.tnt_premier.features.review.businesslayer.ReviewManager
import toothpick.config.Module

internal class Index(context: Context) : Module() {
    init {
        bind(AbstractReviewManager::class.java)
            .to(ReviewManager::class.java)
            .singletonInScope()
        bind(AbstractReviewRouter::class.java)
            .to(GoogleReviewRouter::class.java)
            .singletonInScope()
    }
}
