/*
 * Discards every call; Logger uses it until initialize installs a real wrapper.
 */
package gpm.tnt_premier.logger

internal class DummyLogWrapper : AbstractLogWrapper() {

    override fun message(tag: String, message: String?) = Unit

    override fun error(tag: String, throwable: Throwable?) = Unit
}
