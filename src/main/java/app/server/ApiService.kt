package app.server

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiService {
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("http://server.example/api/")
        .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.moshi))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
    val serverData: ServerApi = retrofit.create(ServerApi::class.java)
}
