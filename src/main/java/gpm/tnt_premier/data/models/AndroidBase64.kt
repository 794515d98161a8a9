/*
 * Adapts android.util.Base64 to the Base64Delegate interface, passing strings, byte arrays and
 * flags straight through so domain code avoids the Android class.
 */
package gpm.tnt_premier.data.models

import android.util.Base64
import gpm.tnt_premier.domain.entity.crypt.Base64Delegate
import javax.inject.Inject

class AndroidBase64 @Inject constructor() : Base64Delegate {

    override fun decode(str: String, flags: Int) = Base64.decode(str, flags)

    override fun encodeToString(input: ByteArray, flags: Int): String = Base64.encodeToString(input, flags)

    override val DEFAULT: Int get() = Base64.DEFAULT
}
