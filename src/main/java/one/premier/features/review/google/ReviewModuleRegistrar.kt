/*
 * Serves as a function over a module: it adds the review router binding with factory and the
 * review manager binding with single. Each binding is keyed by its abstract class, has null as its
 * first argument and uses a shared provider instance.
 */
package one.premier.features.review.google

import gpm.tnt_premier.features.review.businesslayer.AbstractReviewManager
import gpm.tnt_premier.features.review.businesslayer.AbstractReviewRouter
import one.premier.base.injector.AbstractModule

internal class ReviewModuleRegistrar : (AbstractModule) -> Unit {
    override fun invoke(module: AbstractModule) {
        module.factory(null, AbstractReviewRouter::class.java, ReviewRouterProvider.instance)
        module.single(null, AbstractReviewManager::class.java, ReviewManagerProvider.instance)
    }

    companion object {
        val instance = ReviewModuleRegistrar()
    }
}
