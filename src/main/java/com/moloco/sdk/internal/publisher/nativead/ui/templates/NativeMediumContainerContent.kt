/*
 * Draws one fixed line of text in the column that NativeMediumTemplates.mediumContainerContent
 * passes to TemplateContent in the medium preview.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object NativeMediumContainerContent {
    @Composable
    fun ColumnScope.renderMediumContainer() {
        Text(text = "content")
    }
}
