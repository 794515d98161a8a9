/*
 * Singleton holder of one Unit relay for bookmark changes; subscribers reach it only through
 * getChanges, as an Observable.
 */
package gpm.tnt_premier.domainRefactoring.eventors

import javax.inject.Inject
import javax.inject.Singleton
import relay.Observable
import relay.Relay
import relay.RelayFactory

/**
 * Notifies subscribers about bookmark changes.
 */
@Singleton
class BookmarksChangeEventor @Inject constructor() {

    private val changes: Relay<Unit> = RelayFactory.create(1)

    fun getChanges(): Observable<Unit> = changes.hide()
}
