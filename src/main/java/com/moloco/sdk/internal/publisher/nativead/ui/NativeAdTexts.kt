/*
 * Holds the small Compose pieces of the ad header: one-line title and body texts in fixed styles,
 * and a 48dp icon loaded from a uri. Each piece gets its click through clickableIfNotNull.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * Text cut with an ellipsis after maxLines.
 */
@Composable
internal fun NativeAdText(
    text: String,
    maxLines: Int,
    fontWeight: FontWeight?,
    fontSize: TextUnit,
    textAlign: TextAlign?,
    modifier: Modifier = Modifier,
) {
    // A null fontWeight or textAlign leaves Text's own default in place.
    Text(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        fontWeight = fontWeight,
        fontSize = fontSize,
        textAlign = textAlign,
    )
}

@Composable
internal fun TitleText(text: String, onClick: (() -> Unit)?) {
    // Draws one bold line at 14sp; a longer title ends in an ellipsis.
    NativeAdText(text, 1, FontWeight.Bold, 14.sp, null, Modifier.clickableIfNotNull(onClick))
}

@Composable
internal fun BodyText(text: String, onClick: (() -> Unit)?) {
    // Keeps the title's one-line limit, at normal weight and 12sp.
    NativeAdText(text, 1, FontWeight.Normal, 12.sp, null, Modifier.clickableIfNotNull(onClick))
}

/**
 * The ad's icon, loaded from its uri.
 */
@Composable
internal fun IconUriImage(uri: String, onClick: (() -> Unit)?) {
    // Coil's AsyncImage fetches the uri in the background and draws it into a fixed 48dp square
    // once it has loaded.
    AsyncImage(
        model = uri,
        contentDescription = "icon",
        modifier = Modifier
            .size(48.dp)
            .clickableIfNotNull(onClick)
    )
}
