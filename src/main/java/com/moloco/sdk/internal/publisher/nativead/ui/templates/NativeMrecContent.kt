/*
 * Renders a sample native ad at MREC size, 300 by 250 dp, by handing MainImageTemplateContent a
 * MainImageTemplate filled with fixed values: an icon, a main image, a title, a body, a rating of
 * 4 with a count of 5, and a call-to-action. Every click handler, including onMediaClick and
 * onAdChoicesClick, is the execute method of an empty object in this package, so a tap on any part
 * has no effect. NativeMrecTemplates.mrecContent wraps renderMrec as a composable lambda.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object NativeMrecContent {
    @Composable
    fun renderMrec() {
        // The main image reuses TemplateData.Icon, so it takes a uri and an onClick in the same
        // way as the small icon.
        MainImageTemplateContent(
            modifier = Modifier
                .size(width = 300.dp, height = 250.dp), // MREC size
            data = MainImageTemplate(
                icon = TemplateData.Icon(
                    uri = "https://cdn.pixabay.com/photo/2018/04/22/12/27/butterfly-3340921_1280.png",
                    onClick = NativeMrecIconClick::execute
                ),
                mainImage = TemplateData.Icon(
                    uri = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s",
                    onClick = NativeMrecImageClick::execute,
                ),
                title = TemplateData.Text(
                    text = "Bubble Pop! Puzzle Game Legend",
                    onClick = NativeMrecTitleClick::execute
                ),
                body = TemplateData.Text(
                    text = "Example Studio",
                    onClick = NativeMrecAdvertiserClick::execute
                ),
                rating = TemplateData.Rating(
                    rating = 4f,
                    count = 5,
                    onClick = NativeMrecRatingClick::execute
                ),
                cta = TemplateData.CallToAction(
                    text = "Download Now",
                    onClick = NativeMrecButtonClick::execute
                ),
                onMediaClick = NativeMrecDismissAction::execute,
                onAdChoicesClick = NativeMrecInfoAction::execute,
            )
        )
    }
}
