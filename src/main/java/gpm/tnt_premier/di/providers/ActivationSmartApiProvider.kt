/*
 * Gives ApiProvider the activation Retrofit through field injection; the field must be injected
 * before use, because a lateinit property read too early throws.
 */
package gpm.tnt_premier.di.providers

import gpm.tnt_premier.common.di.GpmUmaActivation
import javax.inject.Inject
import retrofit2.Retrofit

class ActivationSmartApiProvider<T>(service: Class<T>) : ApiProvider<T>(service) {
    @Inject
    @GpmUmaActivation
    override lateinit var retrofit: Retrofit
}
