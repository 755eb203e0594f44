/*
 * Carries a server-sent configuration record, parsed from JSON by Moshi and Serializable so it can
 * be passed as an object.
 */
package com.mibezo.hercules.likee

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The generated adapter rejects null or missing values for every property except updateUrl, since
 * none has a default.
 */
@JsonClass(generateAdapter = true)
data class ServerData(
    val minVersion: Int,
    val recommendVersion: Int,
    val announcementIndex: Int,
    val announcementEmergency: Boolean,
    val announcementContent: String,
    val announcementTitle: String,
    val updateUrl: String?,
    val updateDescription: String,
    val serverStatus: Boolean,
    val serverStatusDescription: String,
    val adProbability: Int,
    val rateNum: Int
) : Serializable
