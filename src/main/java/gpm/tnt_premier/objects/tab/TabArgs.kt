package gpm.tnt_premier.objects.tab

import java.io.Serializable

/**
 * One-shot arguments for the tab being selected. They travel in a Bundle as a Serializable, so
 * every implementation must be serializable too.
 */
interface TabArgs : Serializable
