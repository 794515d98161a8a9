/*
 * Declares an annotation that carries a message and is kept only in source, so it is absent from
 * compiled output.
 */
package gpm.tnt_premier.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class Attention(val message: String)
