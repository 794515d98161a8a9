/*
 * A message that carries a Preferences2 instance to whichever handler receives it.
 */
package com.misavel.prevention

class PreferencesAction(val preferences: Preferences2) : Event2()
