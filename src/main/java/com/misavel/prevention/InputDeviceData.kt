package com.misavel.prevention

/**
 * Class that represents input device information.
 *
 * This class contains all the relevant information about an input device like keyboard, mouse, etc.,
 * connected to a device.
 */
data class InputDeviceData(
    val descriptor: String,
    val id: Int,
    val name: String,
    val productId: Int,
    val vendorId: Int,
    val isVirtual: Boolean
)
