package app.server

import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The status POST sends data as a form field and returns the parsed Data as a Deferred.
 */
interface ServerApi {
    @FormUrlEncoded
    @POST("status")
    fun postData(@Field("data") data: String): Deferred<Data>
}
