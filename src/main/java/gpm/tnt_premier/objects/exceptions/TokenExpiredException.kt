/*
 * Wraps the given message in an ApiException with the fixed code 1402.
 */
package gpm.tnt_premier.objects.exceptions

import gpm.tnt_premier.objects.ApiException

class TokenExpiredException(message: String) : ApiException(1402, message)
