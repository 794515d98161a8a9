/*
 * Wraps the given message in an ApiException with the fixed code 1400.
 */
package gpm.tnt_premier.objects.exceptions

import gpm.tnt_premier.objects.ApiException

class BadRequestException(message: String) : ApiException(1400, message)
