package i.a.a.a.launch

import android.os.Build
import android.provider.Settings
import android.util.Base64
import app.server.ApiService
import com.mibezo.hercules.likee.launch.LaunchViewModel
import i.f.a.a
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException
import java.util.Locale
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

class FetchServerDataCoroutine(private val viewModel: LaunchViewModel) {
    suspend operator fun invoke() {
        val api = ApiService.serverData
        val date = UUID.randomUUID()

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
                    "\t\"uuid\":" + "\"" + date + "\"\n" +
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
                    "\t\"uuid\":" + "\"" + date + "\"\n" +
                    "}"
        }
        val key = viewModel.stringFromJNI()

        // AES/CBC encryption of the request body, Base64-encoded without line wraps
        val encodedRequestBody = try {
            val secretKey = a.b(key)
            val iv = a.a
            val bytes = serverDataRequestBody.toByteArray(Charsets.UTF_8)
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
            Base64.encodeToString(cipher.doFinal(bytes), Base64.NO_WRAP)
        } catch (e: UnsupportedEncodingException) {
            throw GeneralSecurityException(e)
        }

        val deferredResponse = api.postData(encodedRequestBody)

        try {
            val response = deferredResponse.await()

            val decryptedParameter = a.a(viewModel.stringFromJNI(), response.data)
            val data = viewModel.serverDataParser.parse(decryptedParameter)
            viewModel.serverDataLive.j(data)

        } catch (t: Throwable) {
            t.message
        }
    }
}
