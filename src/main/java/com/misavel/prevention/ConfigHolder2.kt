/*
 * Wraps a RemoteConfig2 so it can be passed along as an Event2.
 */
package com.misavel.prevention

class ConfigHolder2(val config: RemoteConfig2) : Event2()
