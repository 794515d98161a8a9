/*
 * URL-substring to asset-file pairs for ApiMockInterceptor; the list is empty, so nothing matches.
 */
package one.premier.core.network.impl.data.okhttp.interceptor

internal val mockRules = emptyList<Pair<String, String>>()
