/*
 * Hosts the key transfer screens in a bottom sheet and moves between them with a navigation graph
 * that starts at key_transfer_start. A single KeyTransferViewModel, taken from the nearest
 * ViewModel store, is shared by the code, scanner and progress routes. That sharing is what lets a
 * code read on the scanner drive the progress screen's state. Each route object is remembered
 * against the nav controller, so recomposition reuses the same instances.
 */
package io.evdadex.android.views.key_transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.composables.core.SheetDetent
import io.evdadex.android.views.ComposableBottomSheet
import io.evdadex.android.views.EvdadexBottomSheetActivity

/**
 * Moves the sign-in to another device: this one shows a code, the other one scans it.
 */
internal class KeyTransferBottomSheet(
    activity: EvdadexBottomSheetActivity,
    onDismiss: () -> Unit = {}
) : ComposableBottomSheet(activity, onDismiss) {
    @Composable
    override fun Content(
        animateSheetToDetent: (SheetDetent) -> Unit,
        onLoadingChange: (Boolean) -> Unit,
        onTouchDismissChange: (Boolean) -> Unit
    ) {
        val navController = rememberNavController()
        val viewModel: KeyTransferViewModel = viewModel()
        // Pops one entry off the stack and returns false when there is nothing left to pop.
        val back: () -> Boolean = remember(navController) { { navController.popBackStack() } }
        val start = remember(navController) { KeyTransferStartRoute(this, navController) }
        val code = remember(navController) { KeyTransferCodeRoute(back, viewModel) }
        val scanner = remember(navController) { KeyTransferScannerRoute(this, viewModel, back, navController) }
        val progress = remember(navController) { KeyTransferProgressRoute(this, back, viewModel) }
        NavHost(navController, startDestination = "key_transfer_start") {
            composable("key_transfer_start") { start(it) }
            composable("key_transfer_code") { code(it) }
            composable("key_transfer_scanner") { scanner(it) }
            composable("key_transfer_scanner_permission") {
                // When the permission is granted, the scanner replaces the permission screen.
                // Because popUpTo is inclusive, the permission screen is removed from the stack,
                // and back from the scanner skips it.
                KeyTransferScannerPermission(onGranted = {
                    navController.navigate("key_transfer_scanner") {
                        popUpTo("key_transfer_scanner_permission") { inclusive = true }
                    }
                })
            }
            composable("key_transfer_progress") { progress(it) }
        }
    }
}
