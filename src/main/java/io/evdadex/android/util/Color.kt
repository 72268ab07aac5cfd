package io.evdadex.android.util

import androidx.compose.ui.graphics.Color

// A string that names no colour (an empty one too) gives the default primary colour.
fun convertStringToColor(color: String): Color = try {
    Color(android.graphics.Color.parseColor(color))
} catch (e: RuntimeException) {
    Color(0xFF5B13DF)
}
