/*
 * Navigation destination passing the bottom sheet host, shared view model and a wrapped back
 * callback to KeyTransferProgress.
 */
package io.evdadex.android.views.key_transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

internal class KeyTransferProgressRoute(
    private val hostController: KeyTransferBottomSheet,
    private val backFn: () -> Boolean,
    private val viewModel: KeyTransferViewModel
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // This is the same remembered wrapper as in the other routes, and backFn's Boolean result
        // is ignored.
        val invokeBackFn: () -> Unit = remember(backFn) {
            { backFn() }
        }
        KeyTransferProgress(hostController, invokeBackFn, viewModel)
    }
}
