package app.server

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiService {
    val retrofit: Retrofit = Retrofit.Builder()
        // The "likee.api.url" setting points the app at another config server (the runs and tests use
        // this machine's stand-in).
        .baseUrl(System.getProperty("likee.api.url", "http://server.example/api/"))
        .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.moshi))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
    val serverData: ServerApi = retrofit.create(ServerApi::class.java)
}
