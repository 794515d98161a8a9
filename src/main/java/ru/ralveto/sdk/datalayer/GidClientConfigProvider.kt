package ru.ralveto.sdk.datalayer

import ru.ralveto.sdk.objects.GidClientConfig

/**
 * Holds one process-wide, mutable GidClientConfig, which starts as a default instance until a
 * caller assigns another one.
 */
object GidClientConfigProvider {
    var clientConfig: GidClientConfig = GidClientConfig()
}
