/*
 * Abstract Guava FluentFuture that also implements FutureContract, adding no members.
 */
package valvovia;

import com.google.common.util.concurrent.FluentFuture;

public abstract class FluentFutureBase extends FluentFuture implements FutureContract {
}
