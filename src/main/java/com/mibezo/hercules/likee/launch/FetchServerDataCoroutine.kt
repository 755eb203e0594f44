/*
 * Builds a JSON description of the device and app, encrypts it with AESCrypt using a key from the
 * native stringFromJNI, and posts it through ApiService.serverData. The reply's data field is
 * decrypted with the same key, parsed by the view model's serverDataParser and published to
 * serverDataLive. It must run in a coroutine because it suspends on the Deferred response.
 */
package com.mibezo.hercules.likee.launch

import android.os.Build
import android.provider.Settings
import app.server.ApiService
import com.scottyab.aescrypt.AESCrypt
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException
import java.util.Locale
import java.util.UUID

class FetchServerDataCoroutine(private val viewModel: LaunchViewModel) {
    suspend operator fun invoke() {
        val api = ApiService.serverData
        // A new random UUID is sent on every call.
        val uuid = UUID.randomUUID()

        // The two bodies differ only in cpu: the first entry of SUPPORTED_ABIS from Lollipop on,
        // and CPU_ABI before it.
        val serverDataRequestBody: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            "{\n"+
                    "\t\"app\":\"likee\",\n"+
                    "\t\"manufacturer\":" + "\"" + Build.MANUFACTURER + "\",\n" +
                    "\t\"device\":" + "\"" + Build.DEVICE + "\",\n" +
                    "\t\"cpu\":" + "\"" + Build.SUPPORTED_ABIS[0] + "\",\n" +
                    "\t\"androidVersion\":" + "\"" + Build.VERSION.SDK_INT + "\",\n" +
                    "\t\"appVersion\":12,\n"+
                    "\t\"androidID\":" + "\"" + Settings.Secure.getString(viewModel.context.contentResolver,
                Settings.Secure.ANDROID_ID) + "\",\n" +
                    "\t\"country\":" + "\"" + Locale.getDefault().country + "\",\n" +
                    "\t\"language\":" + "\"" + Locale.getDefault().language + "\",\n" +
                    "\t\"keystore\":\"" + viewModel.fetchKeystore()[0] + "\",\n" +
                    "\t\"uuid\":" + "\"" + uuid + "\"\n" +
                    "}"
        } else {
            "{\n"+
                    "\t\"app\":\"likee\",\n"+
                    "\t\"manufacturer\":" + "\"" + Build.MANUFACTURER + "\",\n" +
                    "\t\"device\":" + "\"" + Build.DEVICE + "\",\n" +
                    "\t\"cpu\":" + "\"" + Build.CPU_ABI + "\",\n" +
                    "\t\"androidVersion\":" + "\"" + Build.VERSION.SDK_INT + "\",\n" +
                    "\t\"appVersion\":12,\n"+
                    "\t\"androidID\":" + "\"" + Settings.Secure.getString(viewModel.context.contentResolver,
                Settings.Secure.ANDROID_ID) + "\",\n" +
                    "\t\"country\":" + "\"" + Locale.getDefault().country + "\",\n" +
                    "\t\"language\":" + "\"" + Locale.getDefault().language + "\",\n" +
                    "\t\"keystore\":\"" + viewModel.fetchKeystore()[0] + "\",\n" +
                    "\t\"uuid\":" + "\"" + uuid + "\"\n" +
                    "}"
        }
        // The same native key both encrypts the request and decrypts the reply.
        val key = viewModel.stringFromJNI()

        // AES/CBC encryption of the request body, Base64-encoded without line wraps
        val encodedRequestBody = try {
            AESCrypt.encrypt(key, serverDataRequestBody)
        } catch (e: UnsupportedEncodingException) {
            // Encoding failures surface as GeneralSecurityException and are thrown before any
            // request is made.
            throw GeneralSecurityException(e)
        }

        val deferredResponse = api.postData(encodedRequestBody)

        // Failures from the await, the decryption or the parsing are caught and dropped, leaving
        // serverDataLive unchanged.
        try {
            val response = deferredResponse.await()

            val decryptedParameter = AESCrypt.decrypt(viewModel.stringFromJNI(), response.data)
            val data = viewModel.serverDataParser.parse(decryptedParameter)
            viewModel.serverDataLive.value = data

        } catch (t: Throwable) {
            t.message
        }
    }
}
