/*
 * Adapts a java.util.Random to kotlin.random.Random by exposing it as the impl that
 * AbstractPlatformRandom reads, and is serializable with a fixed serial version.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

/** Kotlin Random backed by a java.util.Random implementation. */
class PlatformRandomWrapper(@JvmField val random: java.util.Random) : kotlin.random.AbstractPlatformRandom(), java.io.Serializable {
  override val impl: java.util.Random get() = random
  companion object { private const val serialVersionUID: Long = 0L }
}
