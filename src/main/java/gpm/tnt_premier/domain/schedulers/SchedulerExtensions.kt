/*
 * Adds helpers that set where Rx work runs and where its results are delivered. By default, work
 * runs on the provider's io scheduler and delivery happens on its ui scheduler. The three schedule
 * overloads apply subscribeOn and then observeOn to a Single, Completable or Observable. single
 * and completable wrap a plain lambda with fromCallable and pass it through the same schedule, so
 * the lambda runs lazily on each subscription.
 */
package gpm.tnt_premier.domain.schedulers

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

fun <T> Single<T>.schedule(
    schedulersProvider: SchedulersProvider,
    subscribeOn: Scheduler = schedulersProvider.io,
    observeOn: Scheduler = schedulersProvider.ui
): Single<T> = this
    .subscribeOn(subscribeOn)
    .observeOn(observeOn)

fun Completable.schedule(
    schedulersProvider: SchedulersProvider,
    subscribeOn: Scheduler = schedulersProvider.io,
    observeOn: Scheduler = schedulersProvider.ui
): Completable = this
    .subscribeOn(subscribeOn)
    .observeOn(observeOn)

fun <T> Observable<T>.schedule(
    schedulersProvider: SchedulersProvider,
    subscribeOn: Scheduler = schedulersProvider.io,
    observeOn: Scheduler = schedulersProvider.ui
): Observable<T> = this
    .subscribeOn(subscribeOn)
    .observeOn(observeOn)

/**
 * Each default scheduler is read from the provider at call time, and either side can be overridden
 * by passing a scheduler.
 */
fun <T> single(
    schedulersProvider: SchedulersProvider,
    subscribeOn: Scheduler = schedulersProvider.io,
    observeOn: Scheduler = schedulersProvider.ui,
    action: () -> T
): Single<T> = Single.fromCallable { action() }.schedule(schedulersProvider, subscribeOn, observeOn)

/**
 * The action's Unit result is dropped, and an exception it throws reaches the Completable's
 * onError.
 */
fun completable(
    schedulersProvider: SchedulersProvider,
    subscribeOn: Scheduler = schedulersProvider.io,
    observeOn: Scheduler = schedulersProvider.ui,
    action: () -> Unit
): Completable = Completable.fromCallable { action() }.schedule(schedulersProvider, subscribeOn, observeOn)
