/*
 * Compose screens for the key transfer flow, all laid out in one padded, centred column. The start
 * screen leads either to the scanner or to the camera-permission screen. The code screen requests
 * a code from the view model on entry and shows it as a QR image and as text. The scanner passes a
 * decoded code to the view model and then moves on. The progress screen renders the view model's
 * transferState. Screens read the view model only through its StateFlows, so they recompose as
 * results arrive.
 */
package io.evdadex.android.views.key_transfer

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.journeyapps.barcodescanner.BarcodeView
import io.evdadex.android.R

/**
 * Shared layout: full width with 24 dp padding, children centred horizontally and spaced 16 dp
 * apart.
 */
@Composable
private fun KeyTransferColumn(content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) { content() }
}

@Composable
internal fun KeyTransferStartContent(
    hostController: KeyTransferBottomSheet,
    onGetCode: () -> Unit,
    onScanCode: () -> Unit,
    onScanQrCode: () -> Unit
) {
    val context = LocalContext.current
    KeyTransferColumn {
        Text(stringResource(R.string.key_transfer_title))
        Button(onGetCode) { Text(stringResource(R.string.key_transfer_get_code)) }
        // Straight to the scanner when the camera may be used, else to the permission screen.
        Button({
            // The permission is checked at click time, so a grant or revoke made since the screen
            // was drawn is respected.
            val permission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
            if (permission == PackageManager.PERMISSION_GRANTED) onScanCode() else onScanQrCode()
        }) { Text(stringResource(R.string.key_transfer_scan_code)) }
    }
}

@Composable
internal fun KeyTransferCode(onBack: () -> Unit, viewModel: KeyTransferViewModel) {
    // Keyed on the view model, so a code is requested each time this screen enters composition.
    // createCode first resets code to null, which shows the spinner.
    LaunchedEffect(viewModel) { viewModel.createCode() }
    val code by viewModel.code.collectAsState()
    KeyTransferColumn {
        val result = code
        when {
            // Null means the request is still running.
            result == null -> CircularProgressIndicator()
            result.isSuccess -> {
                val text = result.getOrThrow()
                val qrCode = remember(text) {
                    // Remembered by text, so the 512×512 bitmap is encoded once per code rather
                    // than on every recomposition. It is drawn at 240 dp.
                    BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, 512, 512).asImageBitmap()
                }
                Text(stringResource(R.string.key_transfer_code_hint))
                // The code string also serves as the image's content description, which tests read
                // back.
                Image(qrCode, text, Modifier.size(240.dp))
                Text(text)
            }
            else -> Text(result.exceptionOrNull()?.message.orEmpty())
        }
        Button(onBack) { Text(stringResource(R.string.key_transfer_back)) }
    }
}

// Asks for the camera, then goes on to the scanner.
@Composable
internal fun KeyTransferScannerPermission(onGranted: () -> Unit) {
    // A denied result does nothing, so the user stays on this screen and can try again with the
    // button.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onGranted()
    }
    // Asks for the permission as soon as the screen first appears.
    LaunchedEffect(Unit) { launcher.launch(Manifest.permission.CAMERA) }
    KeyTransferColumn {
        Text(stringResource(R.string.key_transfer_camera_permission))
        Button({ launcher.launch(Manifest.permission.CAMERA) }) {
            Text(stringResource(R.string.key_transfer_scan_code))
        }
    }
}

// The camera runs while this screen is shown; the first code read goes to the view model.
@Composable
internal fun KeyTransferScanner(
    hostController: KeyTransferBottomSheet,
    viewModel: KeyTransferViewModel,
    onBack: () -> Unit,
    onScanned: () -> Unit
) {
    val context = LocalContext.current
    // Remembered, so recomposition keeps the same view and its one registered decode callback.
    val barcodeView = remember {
        BarcodeView(context).apply {
            // consumeCode runs before onScanned, so transferState is already Working when the
            // progress screen appears.
            decodeSingle { result ->
                viewModel.consumeCode(result.text)
                onScanned()
            }
        }
    }
    // The camera preview resumes when this screen enters composition. It is paused when the screen
    // leaves, for example on a move to the progress screen or a back press.
    DisposableEffect(barcodeView) {
        barcodeView.resume()
        onDispose { barcodeView.pause() }
    }
    KeyTransferColumn {
        AndroidView({ barcodeView }, Modifier.fillMaxWidth().height(320.dp))
        Button(onBack) { Text(stringResource(R.string.key_transfer_back)) }
    }
}

@Composable
internal fun KeyTransferProgress(
    hostController: KeyTransferBottomSheet,
    onBack: () -> Unit,
    viewModel: KeyTransferViewModel
) {
    val state by viewModel.transferState.collectAsState()
    KeyTransferColumn {
        // Binding the delegated state to a local val lets the Failed branch smart-cast and read
        // message.
        when (val current = state) {
            KeyTransferState.Working -> {
                CircularProgressIndicator()
                Text(stringResource(R.string.key_transfer_working))
            }
            KeyTransferState.Done -> {
                Text(stringResource(R.string.key_transfer_done))
                // Closes the whole sheet, not just this screen.
                Button(hostController::dismiss) { Text(stringResource(R.string.key_transfer_close)) }
            }
            is KeyTransferState.Failed -> {
                Text(current.message)
                Button(onBack) { Text(stringResource(R.string.key_transfer_back)) }
            }
        }
    }
}
