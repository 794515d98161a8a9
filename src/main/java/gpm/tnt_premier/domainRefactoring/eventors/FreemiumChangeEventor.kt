package gpm.tnt_premier.domainRefactoring.eventors

import javax.inject.Inject
import javax.inject.Singleton
import relay.RelayFactory

/**
 * Only one instance is provided per injector that holds it.
 */
@Singleton
class FreemiumChangeEventor @Inject constructor() {

    init {
        // The created relay is not kept.
        RelayFactory.create<Unit>(1)
    }
}
