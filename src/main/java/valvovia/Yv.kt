/*
 * Declares a BufferFillPolicy subclass that can be built only inside the class.
 */
package valvovia

import androidx.core.os.BufferFillPolicy

public class Yv private constructor(capacity: Int) : BufferFillPolicy(capacity)
