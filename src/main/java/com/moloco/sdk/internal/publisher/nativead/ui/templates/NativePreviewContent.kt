package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.runtime.Composable

object NativePreviewContent {
    @Composable
    fun renderPreview() {
        // For the preview, debug is on and impression and click go to no-op actions.
        TemplateContainer(
            debug = true,
            onImpression = NativeEmptyActionOne::execute,
            onClick = NativeEmptyActionTwo::execute,
            container = NativeAdTemplates.containerContent
        )
    }
}
