/*
 * Names the methods exchanged over the bridge between the WebView script and native code, from
 * config to the segment and peer families.
 */
package com.dorsaren.core.webview

internal object JsMethods {
  const val CONFIG = "config"
  const val PEER_OPEN = "peer.open"
  const val PEER_CLOSE = "peer.close"
  const val PEERING_MODE_GET = "peeringMode.get"
  const val PEERING_MODE_SET = "peeringMode.set"
  const val CONNECTION_ID_GET = "connectionId.get"
  const val SEGMENT_OPEN = "segment.open"
  const val SEGMENT_CLOSE = "segment.close"
  const val SEGMENT_PAYLOAD = "segment.payload"
  /**
   * Dotted names group methods by subject, and a trailing get, set, open or close names the
   * action.
   */
  const val SEGMENT_PAYLOAD_GET = "segment.payload.get"
  const val SEGMENT_DOWNLOAD = "segment.download"
  const val SEGMENT_STAT_UPLOAD = "segment.stat.upload"
  const val SEGMENT_STAT= "segment.stat"
  const val SEGMENT_STAT_DETAILS= "segment.stat.details"
  const val SEGMENT_STAT_TOTALS= "segment.stat.totals"
  const val BUFFER_SIZE_GET = "bufferSize.get"
}
