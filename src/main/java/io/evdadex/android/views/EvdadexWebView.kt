/*
 * Turns JSON strings posted by the page into typed hub messages. The page calls postMessage on the
 * object registered under JAVASCRIPT_INTERFACE, decode reads the "type" field to choose a
 * serializer, and the result is queued on the view for onMessage. A message that fails to decode
 * is logged and dropped, so onMessage only ever receives a decoded message. The order matters in
 * one place: the interface is registered at construction, before the owner can load any page.
 */
package io.evdadex.android.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import io.evdadex.android.models.AuthChallengeClearedMessage
import io.evdadex.android.models.AuthChallengeInitiatedMessage
import io.evdadex.android.models.AuthenticationMessage
import io.evdadex.android.models.EvdadexHubInteropMessage
import io.evdadex.android.models.HubLoaded
import io.evdadex.android.models.HubResizeMessage
import io.evdadex.android.models.MessageType
import io.evdadex.android.models.SignInWithPasskeyMessage
import io.evdadex.android.models.SignOutMessage
import io.evdadex.android.models.SignUpWithPasskeyMessage
import io.evdadex.android.models.TriggerSignInWithGoogleMessage
import io.evdadex.android.util.evdadexJson
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The hub's web view. The hub posts its JSON messages to [JAVASCRIPT_INTERFACE]`.postMessage`;
 * each one is decoded by its type and handed to [onMessage] on the main thread.
 */
@SuppressLint("SetJavaScriptEnabled")
class EvdadexWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    /**
     * The owner replaces this after construction. Until then, decoded messages go to a handler
     * that does nothing and are lost.
     */
    var onMessage: (EvdadexHubInteropMessage) -> Unit = {}

    init {
        settings.javaScriptEnabled = true
        // The page can only reach the interface with JavaScript turned on. Registering here, in
        // init, means the name exists before any page is loaded into the view.
        addJavascriptInterface(HubInterface(), JAVASCRIPT_INTERFACE)
    }

    inner class HubInterface {
        /**
         * Only methods with this annotation are visible to the page. The bridge calls them on a
         * background thread rather than the main thread, which is why the result is handed on with
         * post.
         */
        @JavascriptInterface
        fun postMessage(message: String) {
            val decoded = try {
                decode(message)
            } catch (e: IllegalArgumentException) {
                Log.w(TAG, "Ignoring hub message: $message", e)
                return
            }
            // Queues the handler on the view's UI thread, so onMessage can touch views and state
            // safely there.
            post { onMessage(decoded) }
        }
    }

    companion object {
        const val JAVASCRIPT_INTERFACE = "EvdadexAndroid"
        private const val TAG = "EvdadexWebView"

        // Throws IllegalArgumentException (SerializationException is one) for a message it can't decode.
        internal fun decode(message: String): EvdadexHubInteropMessage {
            val element = evdadexJson.parseToJsonElement(message)
            // A missing "type" becomes the empty string, which matches no constant. valueOf then
            // throws, just as it does for an unknown name. Names are case-sensitive: "HubLoaded"
            // decodes, "hubloaded" is rejected.
            val type = MessageType.valueOf(element.jsonObject["type"]?.jsonPrimitive?.content.orEmpty())
            // The when is exhaustive over MessageType, so adding a constant won't compile until it
            // is mapped to a serializer here.
            val serializer = when (type) {
                MessageType.HubLoaded -> HubLoaded.serializer()
                MessageType.HubResize -> HubResizeMessage.serializer()
                MessageType.authentication -> AuthenticationMessage.serializer()
                MessageType.signOut -> SignOutMessage.serializer()
                MessageType.AuthChallengeInitiated -> AuthChallengeInitiatedMessage.serializer()
                MessageType.AuthChallengeCleared -> AuthChallengeClearedMessage.serializer()
                MessageType.AuthenticateWithPasskey -> SignInWithPasskeyMessage.serializer()
                MessageType.CreatePasskey -> SignUpWithPasskeyMessage.serializer()
                MessageType.triggerSignInWithGoogle -> TriggerSignInWithGoogleMessage.serializer()
            }
            // Decodes the already parsed element with the chosen serializer instead of parsing the
            // string a second time.
            return evdadexJson.decodeFromJsonElement(serializer, element)
        }
    }
}
