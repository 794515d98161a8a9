package gpm.tnt_premier.domain.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * RxJava's io and computation pools; ui is the Android main thread.
 */
class AppSchedulersProvider : SchedulersProvider {

    override val io: Scheduler = Schedulers.io()

    override val computation: Scheduler = Schedulers.computation()

    override val ui: Scheduler = AndroidSchedulers.mainThread()
}
