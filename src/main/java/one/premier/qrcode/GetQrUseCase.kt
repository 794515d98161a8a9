/*
 * Turns a string into a QR code bitmap as a flow that emits one value, handing the drawing to an
 * injected provider.
 */
package one.premier.qrcode

import android.graphics.Bitmap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import one.premier.base.injector.Injector
import one.premier.base.usecase.IFlowUseCase

class GetQrUseCase() : IFlowUseCase<GetQrUseCase.Params, Bitmap> {

    /**
     * size is the side length in pixels, so the default gives a 512×512 image.
     */
    data class Params(
        val qrCodeContent: String,
        val size: Int = 512
    )

    /**
     * The lookup runs on first access, which is when a returned flow is first collected, not when
     * the use case is created.
     */
    private val qrProvider: IQRCodeProvider by lazy {
        Injector.inject(null, IQRCodeProvider::class.java)
    }

    /**
     * flowOn runs the encoding off the collector's thread. Any encoding exception reaches the
     * collector.
     */
    override fun execute(params: Params): Flow<Bitmap> =
        flow { emit(qrProvider.getQrCodeBitmap(params.qrCodeContent, params.size)) }.flowOn(Dispatchers.Default)
}
