/*
 * Declares the three Rx schedulers that the schedule helpers choose from: io, computation and ui.
 */
package gpm.tnt_premier.domain.schedulers

import io.reactivex.Scheduler

interface SchedulersProvider {
    val io: Scheduler
    val computation: Scheduler
    val ui: Scheduler
}
