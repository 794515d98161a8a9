/*
 * Holds the current metrica session id and the time in milliseconds when it was last used.
 */
package gpm.tnt_premier.data.metrica.session

interface MetricaSessionStorage {
  var sessionId: String
  var sessionTimestamp: Long
}
