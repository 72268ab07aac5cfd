package io.evdadex.android.util

import androidx.compose.ui.graphics.Color

// A string that names no colour gives the default primary colour.
fun convertStringToColor(color: String): Color = try {
    Color(android.graphics.Color.parseColor(color))
} catch (e: IllegalArgumentException) {
    Color(0xFF5B13DF)
}
