/*
 * Creates a new PartnersApi on each call and returns it as IPartnersApi.
 */
package ru.ralveto.sdk

import ru.ralveto.sdk.datalayer.IPartnersApi

object PartnersApiFactory {
    internal fun createPartnersApi(): IPartnersApi {
        return PartnersApi()
    }
}
