/*
 * A singleton function that builds a new TvScheduleAdapter on each call and returns it typed as
 * Any.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import gpm.tnt_premier.handheld.presentationlayer.adapters.TvScheduleAdapter

object TvScheduleAdapterProvider : () -> Any {
      override fun invoke(): Any {
          return TvScheduleAdapter()
      }
  }
