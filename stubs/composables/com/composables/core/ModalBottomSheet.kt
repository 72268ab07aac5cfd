// Stand-in for com.composables:core's modal bottom sheet (not served for Android here): only the
// members the SDK calls. The sheet rests at its detent's height, animates between detents, asks
// confirmDetentChange before moving, and calls onDismiss when it reaches Hidden or the scrim is tapped.
package com.composables.core

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

class SheetDetent(
    val identifier: String,
    val calculateDetentHeight: (containerHeight: Dp, sheetHeight: Dp) -> Dp
) {
    companion object {
        val Hidden = SheetDetent("hidden") { _, _ -> 0.dp }
        val FullyExpanded = SheetDetent("fully-expanded") { _, sheetHeight -> sheetHeight }
    }
}

class ModalBottomSheetState(
    initialDetent: SheetDetent,
    val detents: List<SheetDetent>,
    private val confirmDetentChange: (SheetDetent) -> Boolean
) {
    var currentDetent by mutableStateOf(initialDetent)
        private set

    // Moves to the detent when confirmDetentChange allows it; the sheet animates there.
    suspend fun animateTo(detent: SheetDetent) {
        // This returns as soon as the detent is set, not when the move ends; the library's
        // animateTo suspends until its animation finishes.
        if (detent in detents && confirmDetentChange(detent)) currentDetent = detent
    }
}

@Composable
fun rememberModalBottomSheetState(
    initialDetent: SheetDetent,
    detents: List<SheetDetent> = listOf(SheetDetent.Hidden, SheetDetent.FullyExpanded),
    confirmDetentChange: (SheetDetent) -> Boolean = { true }
): ModalBottomSheetState = remember { ModalBottomSheetState(initialDetent, detents, confirmDetentChange) }

class ModalBottomSheetScope internal constructor(
    internal val state: ModalBottomSheetState,
    internal val containerHeight: Dp,
    internal val onDismiss: () -> Unit
)

@Composable
fun ModalBottomSheet(
    state: ModalBottomSheetState,
    onDismiss: () -> Unit = {},
    content: @Composable ModalBottomSheetScope.() -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    BoxWithConstraints(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.4f))
                .clickable(remember { MutableInteractionSource() }, null) {
                    coroutineScope.launch { state.animateTo(SheetDetent.Hidden) }
                }
        )
        ModalBottomSheetScope(state, maxHeight, onDismiss).content()
    }
}

// The sheet's surface; the sheet's full height is the container's.
@Composable
fun ModalBottomSheetScope.Sheet(content: @Composable () -> Unit) {
    val target = state.currentDetent.calculateDetentHeight(containerHeight, containerHeight)
    val height by animateDpAsState(target, label = "sheet") {
        if (state.currentDetent == SheetDetent.Hidden) onDismiss()
    }
    // The surface has no drag handling, so it moves only through animateTo, unlike the library's
    // Sheet, which the user can drag between detents.
    Box(
        Modifier
            .fillMaxWidth()
            .height(height)
            .clipToBounds()
            .background(Color.White)
            .clickable(remember { MutableInteractionSource() }, null) {}
    ) {
        content()
    }
}
