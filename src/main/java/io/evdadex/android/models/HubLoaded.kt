/*
 * Serializable interop message whose type defaults to MessageType.HubLoaded.
 */
package io.evdadex.android.models

import kotlinx.serialization.Serializable

@Serializable
internal data class HubLoaded (
    override var type: MessageType = MessageType.HubLoaded
) : EvdadexHubInteropMessage()
