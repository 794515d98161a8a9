package gpm.tnt_premier.server

import io.reactivex.Scheduler

/**
 * Interface to provide Schedulers
 */
interface SchedulersProvider {

    /**
     * Provides io scheduler
     */
    fun io(): Scheduler

    /**
     * Provides ui scheduler
     */
    fun ui(): Scheduler

    /**
     * Provides computation scheduler
     */
    fun computation(): Scheduler
}
