/*
 * Shows the hub page inside a bottom sheet and acts on the messages it sends. The AndroidView
 * factory inflates the layout, points the web view's onMessage at handle, and loads the page for
 * the configured subdomain. handle turns each message into either a view change or a repository
 * call. Authentication, and passkey or Google sign-ins that succeed, dismiss the sheet. Sign-out
 * and challenge messages leave it open. The progress bar stays visible until the page reports
 * HubLoaded.
 */
package io.evdadex.android.views

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.viewinterop.AndroidView
import com.composables.core.SheetDetent
import io.evdadex.android.databinding.HubViewLayoutBinding
import io.evdadex.android.evdadex
import io.evdadex.android.models.AuthChallengeClearedMessage
import io.evdadex.android.models.AuthChallengeInitiatedMessage
import io.evdadex.android.models.AuthenticationMessage
import io.evdadex.android.models.EvdadexHubInteropMessage
import io.evdadex.android.models.HubLoaded
import io.evdadex.android.models.HubResizeMessage
import io.evdadex.android.models.SignInWithPasskeyMessage
import io.evdadex.android.models.SignOutMessage
import io.evdadex.android.models.SignUpWithPasskeyMessage
import io.evdadex.android.models.TriggerSignInWithGoogleMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The hub: a web page in a bottom sheet whose messages sign the user in and out.
 */
internal class HubBottomSheet(
    activity: EvdadexBottomSheetActivity,
    onDismiss: () -> Unit = {}
) : ComposableBottomSheet(activity, onDismiss) {
    // Works together with the onLoadingChange(false) call in handle, which ends the loading state
    // once the page reports HubLoaded.
    override val shouldDisplayLoader: Boolean = true

    @Composable
    override fun Content(
        animateSheetToDetent: (SheetDetent) -> Unit,
        onLoadingChange: (Boolean) -> Unit,
        onTouchDismissChange: (Boolean) -> Unit
    ) {
        // The sign-in coroutines launched from handle run in this composition's scope. They are
        // cancelled if the content leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // The factory runs once per AndroidView, so the message handler is set and the page is
        // loaded only once, not on every recomposition.
        AndroidView(factory = { context ->
            val binding = HubViewLayoutBinding.inflate(LayoutInflater.from(context))
            binding.hubWebview.onMessage = { handle(it, binding, onLoadingChange, coroutineScope) }
            val subdomain = evdadex.store.currentState.appConfig.config.subdomain
            binding.hubWebview.loadUrl("https://$subdomain.evdadex.io")
            binding.root
        })
    }

    private fun handle(
        message: EvdadexHubInteropMessage,
        binding: HubViewLayoutBinding,
        onLoadingChange: (Boolean) -> Unit,
        coroutineScope: CoroutineScope
    ) {
        val authRepo = evdadex.config.authRepo
        when (message) {
            is HubLoaded -> {
                binding.hubProgressBar.visibility = View.GONE
                onLoadingChange(false)
            }
            is HubResizeMessage -> message.payload.height?.toFloatOrNull()?.let { height ->
                val webView = binding.hubWebview
                // Assigning layoutParams, rather than only changing the height field, asks the
                // view for a new layout pass, so the new height takes effect.
                webView.layoutParams = webView.layoutParams.apply {
                    this.height = (height * webView.resources.displayMetrics.density).toInt()
                }
            }
            is AuthenticationMessage -> {
                // authenticate is a plain call here, so the repository is updated before the sheet
                // is dismissed.
                authRepo.authenticate(message.payload)
                dismiss()
            }
            is SignOutMessage -> authRepo.signOut()
            is AuthChallengeInitiatedMessage -> evdadex.config.signInRepo.setAuthChallenge(message.payload)
            is AuthChallengeClearedMessage -> evdadex.config.signInRepo.clearAuthChallenge()
            is SignInWithPasskeyMessage -> signIn(coroutineScope) { authRepo.signInWithPasskey() }
            is SignUpWithPasskeyMessage -> signIn(coroutineScope) { authRepo.signUpWithPasskey() }
            is TriggerSignInWithGoogleMessage -> signIn(coroutineScope) { authRepo.signInWithGoogle(message.payload) }
        }
    }

    // Dismisses the sheet after a sign-in; a failure leaves the user signed out and is logged.
    private fun signIn(coroutineScope: CoroutineScope, block: suspend () -> Unit) {
        coroutineScope.launch {
            try {
                block()
                // Reached only when block returns without throwing.
                dismiss()
            } catch (e: Exception) {
                Log.w(TAG, "Sign-in failed", e)
            }
        }
    }

    companion object {
        private const val TAG = "HubBottomSheet"
    }
}
