// Stand-in for Firebase Analytics (not available here): the members the app calls, doing nothing; no event is
// recorded or sent anywhere.
package com.google.firebase.analytics

import android.app.Activity
import android.os.Bundle

class FirebaseAnalytics internal constructor() {

    fun logEvent(name: String, params: Bundle?) = Unit

    fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) = Unit

    internal companion object {
        val instance = FirebaseAnalytics()
    }
}
