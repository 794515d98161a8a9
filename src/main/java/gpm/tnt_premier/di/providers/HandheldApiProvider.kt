/*
 * Passes a caller-given service class and URL straight to ApiProvider, unchanged.
 */
package gpm.tnt_premier.di.providers

@Deprecated("Needs refactor")
class HandheldApiProvider<T>(
    service: Class<T>,
    url: String,
) : ApiProvider<T>(service, url)
