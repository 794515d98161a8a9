/*
 * Base for components that hold their RxJava subscriptions in one CompositeDisposable, with
 * release delegating to SubscriptionsHolder's resetCompositeDisposable.
 */
package gpm.tnt_premier.featureTvDetail.models.mediator.core

import gpm.tnt_premier.domain.entity.SubscriptionsHolder

import io.reactivex.disposables.CompositeDisposable

internal abstract class ComponentLoader : Component, SubscriptionsHolder {
    override val disposable: CompositeDisposable = CompositeDisposable()

    override fun release() = resetCompositeDisposable()
}
