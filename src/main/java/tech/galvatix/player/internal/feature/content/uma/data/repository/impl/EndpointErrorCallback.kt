package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import tech.galvatix.player.internal.feature.content.uma.data.repository.NetworkClient
import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseParser

/**
 * Common callback for all requests.
 */
internal interface EndpointErrorCallback: NetworkClient.Callback, ResponseParser.Callback
