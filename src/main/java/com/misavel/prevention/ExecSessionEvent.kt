/*
 * Event carrying an exec session id string and a Long timestamp.
 */
package com.misavel.prevention

internal class ExecSessionEvent(val execSessionId:String,val timestamp:Long): Event2()
