/*
 * Draws a star rating as a row of identical star icons, filled or empty by their position, at two
 * row heights. RatingSpacer takes the same 12dp height as the small bar. The previews show both
 * bars.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.moloco.sdk.R

/**
 * Tint for stars at or below the rating; EmptyStarColor tints the rest.
 */
private val FilledStarColor = Color(0xFFFFC700)
private val EmptyStarColor = Color(0xFFD9D9D9)

@Composable
private fun RatingBar(
    modifier: Modifier = Modifier,
    rating: Int,
    count: Int,
    onClick: (() -> Unit)?
) {
    // The click sits on the whole row, so a tap on any star or gap reaches the same onClick.
    Row(
        modifier = modifier.clickableIfNotNull(onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A star is filled when its 1-based position is at most rating. For example, rating 3 with
        // count 5 gives three filled stars and two empty ones. A rating of zero or less leaves
        // every star empty, and a count of zero or less draws nothing.
        repeat(count) { index ->
            RatingStar(filled = index + 1 <= rating)
            // Gaps go only between stars, so count 5 gets four 1dp spacers and no trailing gap.
            if (index + 1 != count) {
                Spacer(modifier = Modifier.width(1.dp))
            }
        }
    }
}

@Composable
fun SmallRatingBar(
    modifier: Modifier = Modifier,
    rating: Int,
    count: Int,
    onClick: (() -> Unit)?
) {
    // This differs from LargeRatingBar only in row height: 12dp here versus 15dp there.
    RatingBar(modifier.height(12.dp), rating, count, onClick)
}

/**
 * The same row as SmallRatingBar, but 15dp high; TemplateContent uses this one in the medium
 * header.
 */
@Composable
fun LargeRatingBar(
    modifier: Modifier = Modifier,
    rating: Int,
    count: Int,
    onClick: (() -> Unit)?
) {
    RatingBar(modifier.height(15.dp), rating, count, onClick)
}

@Composable
private fun RatingStar(modifier: Modifier = Modifier, filled: Boolean) {
    // Every star uses the same drawable and only the tint differs. The fixed content description
    // reads the same for filled and empty stars.
    Icon(
        painterResource(id = R.drawable.moloco_star),
        "rating star",
        modifier = modifier,
        tint = if (filled) FilledStarColor else EmptyStarColor
    )
}

/**
 * Keeps a small rating bar's height free.
 */
@Composable
internal fun RatingSpacer(modifier: Modifier = Modifier) {
    // 12dp matches SmallRatingBar's row height, so the spacer fills the same height as a small
    // bar.
    Spacer(modifier = modifier.height(12.dp))
}

@Composable
internal fun NativeAdLayoutPreviews() {
    Column {
        // Rating 3 of 5 shows three filled and two empty stars at 12dp; the next line shows four
        // of five at 15dp.
        SmallRatingBar(rating = 3, count = 5, onClick = null)
        LargeRatingBar(rating = 4, count = 5, onClick = null)
    }
}

@Composable
private fun VerticalSpacer() {
    Spacer(modifier = Modifier.height(80.dp))
}

@Preview(showBackground = true, widthDp = 320, heightDp = 50)
@Composable
private fun RatingPreview() {
    MaterialTheme {
        NativeAdLayoutPreviews()
    }
}
