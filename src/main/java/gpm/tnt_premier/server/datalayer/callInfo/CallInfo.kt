/*
 * Holds one per-call flag, volatile so writes are seen across threads.
 */
package gpm.tnt_premier.server.datalayer.callInfo

class CallInfo {
    @Volatile
    var connectionEstablished: Boolean = false
}
