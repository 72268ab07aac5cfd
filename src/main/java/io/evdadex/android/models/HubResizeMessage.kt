/*
 * Serializable interop message whose type defaults to MessageType.HubResize and which carries a
 * HubResizePayload.
 */
package io.evdadex.android.models

import kotlinx.serialization.Serializable

@Serializable
internal data class HubResizeMessage (
    override var type: MessageType =  MessageType.HubResize,
    var payload: HubResizePayload,
) : EvdadexHubInteropMessage()
