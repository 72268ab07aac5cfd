// Stand-in for the camera, for tests and the example only: there is no camera here, so this hands
// a QR code's text to the barcode view on screen the way its decoder thread would when it reads one.
package io.evdadex.stubs

import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.android.R
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView

object CameraStub {
    fun showQrCode(root: View, text: String) {
        val barcodeView = findBarcodeView(root) ?: throw IllegalStateException("No scanner on screen")
        val resultCallback = BarcodeView::class.java.getDeclaredField("resultCallback").apply { isAccessible = true }
        val result = BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null)
        (resultCallback.get(barcodeView) as Handler.Callback)
            .handleMessage(Message.obtain(null, R.id.zxing_decode_succeeded, result))
    }

    private fun findBarcodeView(view: View): BarcodeView? = when (view) {
        is BarcodeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findBarcodeView(view.getChildAt(it)) }
        else -> null
    }
}
