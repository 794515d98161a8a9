/*
 * Marks toast duration parameters; SOURCE retention means the annotation is gone at runtime.
 */
package one.premier.base.manager.toast

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class ToastDuration
