/*
 * Runtime-retained qualifier naming the metrics preferences binding.
 */
package gpm.tnt_premier.data.prefs

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class PrefsMetrica
