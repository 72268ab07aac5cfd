/*
 * Start screen destination that maps each of KeyTransferStartContent's three choices to a navigate
 * call: get code, scan code, or the scanner permission route.
 */
package io.evdadex.android.views.key_transfer

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class KeyTransferStartRoute(
    private val hostController: KeyTransferBottomSheet,
    private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        KeyTransferStartContent(
            hostController,
            onGetCode = {
                navController.navigate("key_transfer_code")
            },
            onScanCode = {
                navController.navigate("key_transfer_scanner")
            },
            onScanQrCode = {
                navController.navigate("key_transfer_scanner_permission")
            }
        )
    }
}
