/*
 * Holds one string constant, exposed to Java under the class name PageNotFoundPageKt.
 */
@file:JvmName("PageNotFoundPageKt")

package one.premier.composeatomic.mobile.widgets.error

const val PAGE_NOT_FOUND_TAG = "PAGE_NOT_FOUND_TAG"
