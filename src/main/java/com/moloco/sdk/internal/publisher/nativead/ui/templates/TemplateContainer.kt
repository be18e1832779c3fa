/*
 * Gives every template its frame: a white column that fills its space and is clickable as a whole
 * when given a handler, with an optional 20dp top row for a rating spacer and the AdChoices icon.
 * The content lambda runs last and learns whether the top row was drawn. TemplateContent and
 * NativeContainer use that to choose their top padding.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.PrivacyIcon
import com.moloco.sdk.internal.publisher.nativead.ui.RatingSpacer
import com.moloco.sdk.internal.publisher.nativead.ui.clickableIfNotNull

// Background color of the whole container.
private val backgroundColor = Color.White

/**
 * Preview with both the rating spacer and the AdChoices icon, so the top row is drawn.
 */
@Composable
@Preview(showBackground = true, widthDp = 480, heightDp = 200)
private fun Preview() {
    // onClick is null, so the preview container has no click.
    MaterialTheme {
        TemplateContainer(
            hasSpacer = true,
            onAdChoicesClick = {},
            onClick = null
        ) {
            Text("Preview")
        }
    }
}

/**
 * White full-size column with an optional top row. The content lambda is told whether that row was
 * drawn so it can set its own top padding.
 */
@Composable
internal fun TemplateContainer(
    modifier: Modifier = Modifier,
    hasSpacer: Boolean,
    onAdChoicesClick: (() -> Unit)?,
    onClick: (() -> Unit)?,
    content: @Composable ColumnScope.(privacySpacing: Boolean) -> Unit
) {
    // The caller's modifier comes first, then the background and the click, then fillMaxSize, so
    // both the white fill and the click area cover the full size.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .background(backgroundColor)
            .clickableIfNotNull(onClick)
            .fillMaxSize()
    ) {
        // The top row is shown only when it has something to display.
        val privacySpacing = hasSpacer || onAdChoicesClick != null
        // The top row has a fixed 20dp height whenever it is drawn.
        if (privacySpacing) {
            // PrivacyIcon is held at 20dp, the same as this row's height.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.height(20.dp)
            ) {
                // The 12dp spacer plus its 1dp top padding fits inside the 20dp row.
                if (hasSpacer) RatingSpacer(
                    modifier = Modifier.padding(start = 1.dp, top = 1.dp)
                )
                // The weight(1f) spacer takes the free width, pushing the privacy icon to the
                // row's end.
                if (onAdChoicesClick != null) {
                    // Without an AdChoices click, neither the flexible spacer nor the icon is
                    // added, so a drawn row holds only the rating spacer.
                    Spacer(Modifier.weight(1f))
                    PrivacyIcon(
                        onClick = onAdChoicesClick
                    )
                }
            }
        }
        // Content always comes after the top row, whether or not that row was drawn.
        content(privacySpacing)
    }
}
