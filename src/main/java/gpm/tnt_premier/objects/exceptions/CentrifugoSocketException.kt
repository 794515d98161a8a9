/*
 * Passes a caller-chosen code and message straight through to ApiException.
 */
package gpm.tnt_premier.objects.exceptions

import gpm.tnt_premier.objects.ApiException

class CentrifugoSocketException(code: Int, message: String) : ApiException(code, message)
