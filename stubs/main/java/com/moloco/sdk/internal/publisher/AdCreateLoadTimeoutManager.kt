// Stand-in for the ad SDK's load-timeout manager: it keeps what it is given.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.publisher.AdFormatType

class AdCreateLoadTimeoutManager(
    val format: AdFormatType,
    val timeoutMillis: Long,
    val onTimeout: (() -> Unit)?,
)
