/*
 * Defines the actions the video tab controller dispatches; the sealed base keeps every subtype in
 * this file, and ROLLBACK_SUBTAB is a single object because it carries no data.
 */
package one.premier.video.presentationlayer.filter

import gpm.tnt_premier.objects.Feeds
import one.premier.base.flux.IAction

sealed class VideoTabActions : IAction {
}

class LOADING(val feedId: Int?, val feedUrl: String?) : VideoTabActions()

class LOADING_SUCCESS(val result: Feeds?) : VideoTabActions()

class LOADING_FAIL(val error: Throwable?) : VideoTabActions()

class INVALID(val error: Throwable?) : VideoTabActions()

class SELECT_TAB(val tabIndex: Int) : VideoTabActions()

class SELECT_SUBTAB(val subtabIndex: Int) : VideoTabActions()

object ROLLBACK_SUBTAB : VideoTabActions()

class PRESELECT(val tabName: String?, val subtabName: String?) : VideoTabActions()
