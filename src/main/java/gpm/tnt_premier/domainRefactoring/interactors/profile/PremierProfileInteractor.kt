/*
 * Bundles an injected ProfileGateway and CredentialHolder with a ProfileState, a ProfileStore and
 * an item list, each created once per instance. FunctionConsumer lets a ValueCallback be used
 * where a ResultConsumer is expected.
 */
package gpm.tnt_premier.domainRefactoring.interactors.profile

import consumers.ResultConsumer
import credentials.CredentialHolder
import functions.ValueCallback
import javax.inject.Inject
import profiles.ProfileState
import repositories.ProfileGateway
import repositories.ProfileStore

class PremierProfileInteractor @Inject constructor(
    val profileRepo: ProfileGateway,
    private val credentialHolder: CredentialHolder
) {

    companion object {
    }

    /** Adapts a single-argument callback to the consumer interface. */
    class FunctionConsumer(private val function: ValueCallback<Any?>) : ResultConsumer {

        /**
         * Forwards the value unchanged, null included, so the callback receives exactly what the
         * consumer was given.
         */
        override fun accept(t: Any?) {
            function.invoke(t)
        }
    }

    val profileState = ProfileState()

    val profileStore = ProfileStore()

    val items: ArrayList<Any> = ArrayList()

}
