/*
 * Holds what the splash screen needs across recreation: the live server answer, the animation
 * flag, a parser for the server's JSON, and access to the signing certificates and a native key.
 * The companion's init loads the native library when the class is first initialised, before any
 * external call can run.
 */
package com.mibezo.hercules.likee.launch

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.server.MoshiProvider
import com.mibezo.hercules.likee.ServerData

class LaunchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The application context, so the view model never keeps an activity alive.
     */
    val context: Context = application.applicationContext

    /**
     * The config server's answer, set by FetchServerDataCoroutine; it stays empty when the server
     * can't be reached or its answer can't be read.
     */
    val serverDataLive = MutableLiveData<ServerData>()

    /**
     * True once the splash animation has ended (LaunchAnimatorListener).
     */
    val launchDone = MutableLiveData<Boolean>()

    val serverDataParser = ServerDataParser()

    /**
     * The app's signing certificates as strings.
     */
    @Suppress("DEPRECATION")
    fun fetchKeystore(): List<String> =
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            .signatures.map { it.toCharsString() }

    /**
     * The app's key, from its native library.
     */
    external fun stringFromJNI(): String

    class ServerDataParser {
        /**
         * Built once per parser from the shared Moshi instance and reused for every parse.
         */
        private val adapter = MoshiProvider.moshi.adapter(ServerData::class.java)

        /**
         * Throws when the JSON lacks a required field.
         */
        fun parse(json: String): ServerData = adapter.fromJson(json)!!
    }

    companion object {
        init {
            System.loadLibrary("native-lib")
        }
    }
}
