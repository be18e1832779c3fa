/*
 * Holds one fixed theme color, and primary builds a new Color from the same constant on every
 * call.
 */
package com.moloco.sdk.internal

import androidx.compose.ui.graphics.Color

internal object ThemeColors {
    /**
     * Container color of the call-to-action buttons; white labels stay readable on it.
     */
    fun primary(): Color = Color(0xFF1A5FD0)
}
