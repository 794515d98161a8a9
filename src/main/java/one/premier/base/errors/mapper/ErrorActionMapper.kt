/*
 * Declares mapping a possibly null throwable to an optional list of ErrorAction.
 */
package one.premier.base.errors.mapper

import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction

interface ErrorActionMapper {

    fun map(error: Throwable?): List<ErrorAction>?
}
