package com.brinetia.hex

import com.brinetia.common.api.model.ApiResult

/**
 * The analytics events of Hex.
 */
object HexEvents {

    fun noDid(message: String?): AnalyticsEvent =
        AnalyticsEvent("NO_DID").apply { params.put("message", message ?: "") }

    fun loginFail(error: ApiResult.ApiError): AnalyticsEvent = AnalyticsErrorEvent("LOGIN_FAIL", error)

    fun addTimeFail(error: ApiResult.ApiError): AnalyticsEvent = AnalyticsErrorEvent("ADD_TIME_FAIL", error)

    fun addTimeSaved(dailyTime: Long): AnalyticsEvent =
        AnalyticsEvent("ADD_TIME_SAVED").apply { params.put("daily_time", dailyTime) }

    fun addTimeResumed() = AnalyticsEvent("ADD_TIME_RESUMED")

    fun addTimePaused() = AnalyticsEvent("ADD_TIME_PAUSED")

    fun timeTrackingStop() = AnalyticsEvent("TIME_TRACKING_STOP")

    fun termsAccepted() = AnalyticsEvent("TERMS_ACCEPTED")

    fun tutorialShown() = AnalyticsEvent("TUTORIAL_SHOWN")

    fun showTutorial() = AnalyticsEvent("SHOW_TUTORIAL")

    fun hideTutorial() = AnalyticsEvent("HIDE_TUTORIAL")

    fun launchBottomSheetShow() = AnalyticsEvent("LAUNCH_BOTTOM_SHEET_SHOW")

    fun launchBottomSheetAccept() = AnalyticsEvent("LAUNCH_BOTTOM_SHEET_ACCEPT")

    fun progressMeterClick() = AnalyticsEvent("PROGRESS_METER_CLICK")

    fun milestoneShow() = AnalyticsEvent("MILESTONE_SHOW")

    fun laterMilestoneClick() = AnalyticsEvent("LATER_MILESTONE_CLICK")

    fun showNotification() = AnalyticsEvent("SHOW_NOTIFICATION")

    fun hideNotification() = AnalyticsEvent("HIDE_NOTIFICATION")
}

fun timeTrackingStart() = AnalyticsEvent("TIME_TRACKING_START")

fun installBrinetiaClick() = AnalyticsEvent("INSTALL_BRINETIA_CLICK")

fun invalidInstallLink() = AnalyticsEvent("INVALID_INSTALL_LINK")

fun installLinkTimeout() = AnalyticsEvent("INSTALL_LINK_TIMEOUT")
