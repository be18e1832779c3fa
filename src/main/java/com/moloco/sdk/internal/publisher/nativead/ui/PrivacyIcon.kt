/*
 * Draws the 20dp white AdChoices privacy icon and previews it on a dark background. The icon
 * always takes a click handler, while the other ad parts take optional ones.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.moloco.sdk.R

@Composable
internal fun PrivacyIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // requiredSize holds the icon at 20dp even when the parent offers more or less room. The
    // caller's modifier is applied before the size and the click handler.
    Icon(
        painterResource(id = R.drawable.moloco_privacy),
        "privacy",
        modifier =
        modifier
            .requiredSize(20.dp)
            .clickableIfNotNull(onClick),
        tint = Color.White
    )
}

/**
 * The privacy icon over a dark ad, as it shows.
 */
@Composable
internal fun OverlayPreviews() {
    // The dark gray backdrop makes the white tint visible in the preview.
    Box(Modifier.background(Color.DarkGray)) {
        // A no-op click fills the required handler.
        PrivacyIcon(onClick = {})
    }
}

/**
 * The 320 by 50dp frame leaves room around the icon, which stays at its fixed 20dp.
 */
@Preview(showBackground = true, widthDp = 320, heightDp = 50)
@Composable
private fun PrivacyIconPreview() {
    MaterialTheme {
        OverlayPreviews()
    }
}
