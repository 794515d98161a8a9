/*
 * Each invocation returns the wrapped state's permissions whose status is not Granted, keeping
 * their order.
 */
package com.google.accompanist.permissions

@ExperimentalPermissionsApi
internal class a_2(private val g: MutableMultiplePermissionsState) : () -> List<PermissionState> {
    override fun invoke(): List<PermissionState> {
        return this.g.permissions
            .filterNot { it.status == PermissionStatus.Granted }
    }
}
