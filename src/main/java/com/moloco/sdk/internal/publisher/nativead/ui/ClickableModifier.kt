package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Applies clickable only for a non-null onClick; a null leaves the modifier unchanged.
 */
internal fun Modifier.clickableIfNotNull(onClick: (() -> Unit)?): Modifier =
    if (onClick != null) clickable(onClick = onClick) else this
