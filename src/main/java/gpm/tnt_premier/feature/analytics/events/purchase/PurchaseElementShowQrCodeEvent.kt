/*
 * Records the QR code element being shown, with no context or location.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

class PurchaseElementShowQrCodeEvent : AbstractPurchaseEvent(
    action = "element_show",
    label = "qr_kod",
)
