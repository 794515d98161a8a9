/*
 * Wraps the given message in an ApiException with the fixed code 1405.
 */
package gpm.tnt_premier.objects.exceptions

import gpm.tnt_premier.objects.ApiException

class RequestDataValidationException(message: String) : ApiException(1405, message)
