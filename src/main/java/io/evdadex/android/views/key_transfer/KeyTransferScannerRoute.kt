/*
 * Scanner destination: hands KeyTransferScanner the host sheet, view model and back wrapper, and
 * opens the progress route when the scanner's trailing callback fires.
 */
package io.evdadex.android.views.key_transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class KeyTransferScannerRoute(
    private val hostController: KeyTransferBottomSheet,
    private val viewModel: KeyTransferViewModel,
    private val backFn: () -> Boolean,
    private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        val invokeBackFn: () -> Unit = remember(backFn) {
            { backFn() }
        }

        KeyTransferScanner(hostController, viewModel, invokeBackFn) {
            // The string must name a destination in the navigation graph, or navigate throws.
            navController.navigate("key_transfer_progress")
        }
    }
}
