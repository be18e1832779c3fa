package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.runtime.Composable

object NativePreviewContent {
    @Composable
    fun renderPreview() {
        // For the preview, the rating spacer is on and the AdChoices icon and click go to no-op actions.
        TemplateContainer(
            hasSpacer = true,
            onAdChoicesClick = NativeEmptyActionOne::execute,
            onClick = NativeEmptyActionTwo::execute,
            content = NativeAdTemplates.containerContent
        )
    }
}
