/*
 * Wraps the given message in an ApiException with the fixed code 1401.
 */
package gpm.tnt_premier.objects.exceptions

import gpm.tnt_premier.objects.ApiException

class ForbiddenException(message: String) : ApiException(1401, message)
