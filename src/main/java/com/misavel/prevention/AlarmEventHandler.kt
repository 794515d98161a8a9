/*
 * Wraps every incoming event in a ForwardedMessage and sends it on to the actor passed with it.
 */
package com.misavel.prevention

internal class AlarmEventHandler(alarmClock: AlarmClock) : BaseWorker(alarmClock = alarmClock) {
    override suspend fun handle(v:Event2,q:ActorBase) {
        send(ForwardedMessage(v), q)
    }
}
