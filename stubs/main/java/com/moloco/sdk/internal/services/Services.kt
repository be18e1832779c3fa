// Stand-in for the ad SDK's app lifecycle and audio services.
package com.moloco.sdk.internal.services

interface AppLifecycleTrackerService

interface AudioService
