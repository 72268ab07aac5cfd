/*
 * Hub message carrying an AuthenticationPayload; its type defaults to authentication, so callers
 * need to supply only the payload.
 */
package io.evdadex.android.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationMessage(
    override var type: MessageType = MessageType.authentication,
    var payload: AuthenticationPayload
) : EvdadexHubInteropMessage()
