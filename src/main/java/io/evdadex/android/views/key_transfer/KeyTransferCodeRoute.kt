/*
 * Navigation destination showing KeyTransferCode with the shared view model and a Unit wrapper
 * around the back callback.
 */
package io.evdadex.android.views.key_transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

internal class KeyTransferCodeRoute(
    private val backFn: () -> Boolean,
    private val viewModel: KeyTransferViewModel
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Keyed on backFn so the wrapper survives recomposition; the Boolean result is discarded.
        val invokeBackFn: () -> Unit = remember(backFn) {
            { backFn() }
        }

        KeyTransferCode(invokeBackFn, viewModel)
    }
}
