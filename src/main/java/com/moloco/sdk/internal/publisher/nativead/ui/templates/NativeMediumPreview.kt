package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object NativeMediumPreview {
    @Composable
    fun renderMediumPreview() {
        // Unlike the MREC sample, this passes a content lambda to TemplateContent together with
        // the data, and there is no main image. The size is the same 300 by 250 dp. All values are
        // hard-coded samples and every callback is an empty object method, so no tap has any
        // effect.
        TemplateContent(
            modifier = Modifier
                .size(width = 300.dp, height = 250.dp), // MREC size
            content = NativeMediumTemplates.mediumContainerContent,
            data = TemplateData(
                title = TemplateData.Text(
                    text = "Bubble Pop! Puzzle Game Legend",
                    onClick = NativeMediumTitleClick::execute
                ),
                body = TemplateData.Text(
                    text = "Example Studio",
                    onClick = NativeMediumAdvertiserClick::execute
                ),
                icon = TemplateData.Icon(
                    uri = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s",
                    onClick = NativeMediumImageClick::execute,
                ),
                rating = TemplateData.Rating(
                    rating = 4f,
                    count = 5,
                    onClick = NativeMediumRatingClick::execute
                ),
                cta = TemplateData.CallToAction(
                    text = "Download Now",
                    onClick = NativeMediumButtonClick::execute
                ),
                onMediaClick = NativeMediumDismissAction::execute,
                onAdChoicesClick = NativeMediumInfoAction::execute,
            )
        )
    }
}
