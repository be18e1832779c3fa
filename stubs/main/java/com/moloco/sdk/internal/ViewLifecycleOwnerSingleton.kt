// Stand-in for the ad SDK's lifecycle owner for ad views.
package com.moloco.sdk.internal

interface ViewLifecycleOwnerSingleton
