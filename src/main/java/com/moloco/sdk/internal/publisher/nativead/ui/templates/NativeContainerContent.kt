/*
 * Draws two fixed lines of text as the column content that NativeAdTemplates.containerContent
 * gives the preview's TemplateContainer.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object NativeContainerContent {
    @Composable
    fun ColumnScope.renderContainer(toggle: Boolean) {
        Text(text = "adfd as aass asdsa dasd asasd a ds asd s")
        Text(text = "adfd ")
    }
}
