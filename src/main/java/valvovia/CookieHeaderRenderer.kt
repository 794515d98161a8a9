/*
 * Wraps Ktor's top-level renderCookieHeader as a function-reference object. A Cookie passed to the
 * shared instance comes back rendered as a header string.
 */
package valvovia

import io.ktor.http.Cookie
import io.ktor.http.renderCookieHeader
import kotlin.jvm.internal.FunctionReferenceImpl

class CookieHeaderRenderer(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Cookie) -> Any? {

  /**
   * The return type is narrowed to String from the Any? of the (Cookie) -> Any? function type.
   */
  override fun invoke(c: Cookie): String {
    return renderCookieHeader(c)
  }

  companion object {
    // function reference to the top-level renderCookieHeader(Cookie)
    @JvmField
    val instance = CookieHeaderRenderer(
      1,
      Class.forName("io.ktor.http.CookieKt"),
      "renderCookieHeader",
      "renderCookieHeader(Lio/ktor/http/Cookie;)Ljava/lang/String;",
      1,
    )
  }

}
