package com.velratro.tmc.net

import com.velratro.tmc.MyApplication
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.common.bean.CommonTravelerResponse
import com.velratro.tmc.common.bean.TraverlersRoot
import com.velratro.tmc.net.exception.ExceptionEngine
import com.velratro.tmc.utils.CommonRequestParams
import com.velratro.tmc.utils.RxGsonConfig
import com.velratro.tmc.utils.SPUtils
import com.velratro.tmc.utils.Url
import com.velratro.tmc.utils.Utils
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

/**
 * Coroutine client of the 12306 account endpoints. It posts the same form as ApiService (data,
 * appkey, sign, globalLoggedKey); a request that fails (HTTP error, no connection) comes back as a
 * reply whose status is ExceptionEngine's code and whose msg is its message.
 */
object INS {
    private const val APP_KEY = "xinglvand"

    interface Service {
        @FormUrlEncoded
        @POST("train/12306/contacts")
        suspend fun getTravelers(@Field("data") data: String, @Field("appkey") appkey: String,
                                 @Field("sign") sign: String, @Field("globalLoggedKey") globalLoggedKey: String): BaseResponseBean<TraverlersRoot>

        @FormUrlEncoded
        @POST("train/12306/login")
        suspend fun login12306(@Field("data") data: String, @Field("appkey") appkey: String,
                               @Field("sign") sign: String, @Field("globalLoggedKey") globalLoggedKey: String): BaseResponseBean<String>

        @FormUrlEncoded
        @POST("train/12306/contact/delete")
        suspend fun delContact(@Field("data") data: String, @Field("appkey") appkey: String,
                               @Field("sign") sign: String, @Field("globalLoggedKey") globalLoggedKey: String): BaseResponseBean<String>
    }

    /**
     * Built from Url.using the first time INS is used; setUrl replaces it.
     */
    private var service: Service = create(Url.using)

    private fun create(position: Int): Service = Retrofit.Builder()
            .baseUrl(Url.getUrl(position))
            .client(OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build())
            .addConverterFactory(GsonConverterFactory.create(RxGsonConfig.createRxGson()))
            .build()
            .create(Service::class.java)

    /**
     * Rebuilds the client for the address of the given Url index.
     */
    @JvmStatic
    fun setUrl(position: Int) {
        // Requests started after this use the new address, since call reads service only when its
        // request runs.
        service = create(position)
    }

    /**
     * The passengers of the bound 12306 account; data.status "459" means the account is not
     * logged in at 12306.
     */
    suspend fun getTravelers(): BaseResponseBean<TraverlersRoot> {
        val data = Gson().toJson(DataManager.getUserIds())
        // On failure the reply holds an empty passenger list whose status is the error code as
        // text, so callers can read data.status and the list without a null check.
        return call({ TraverlersRoot(ArrayList(), it.toString()) }) {
            // The sign is computed over the exact data string that is posted, so changing one
            // without the other breaks the sign.
            service.getTravelers(data, APP_KEY, CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
        }
    }

    /**
     * Logs the bound 12306 account in again with the account and password saved when it was
     * bound; data "100" means success.
     */
    suspend fun login12306(): BaseResponseBean<String> {
        val map = DataManager.getUserIds()
        // With no saved binding, empty strings are sent for account and password rather than
        // leaving the keys out.
        map["account"] = SPUtils.get(Utils.getContext(), "bindingaccount", "")
        map["password"] = SPUtils.get(Utils.getContext(), "bindingpsw", "")
        val data = Gson().toJson(map)
        // On failure data is the error code as text.
        return call({ it.toString() }) {
            service.login12306(data, APP_KEY, CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
        }
    }

    /**
     * Deletes a passenger of the bound 12306 account.
     */
    suspend fun delContact(contact: CommonTravelerResponse): BaseResponseBean<String> {
        val map = DataManager.getUserIds()
        map["passengerName"] = contact.passengerName
        map["certType"] = contact.certType
        map["certNo"] = contact.certNo
        map["passengerType"] = contact.passengerType
        val data = Gson().toJson(map)
        return call({ it.toString() }) {
            service.delContact(data, APP_KEY, CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
        }
    }

    private suspend fun <T> call(failed: (Int) -> T, request: suspend () -> BaseResponseBean<T>): BaseResponseBean<T> {
        return try {
            request()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val apiException = ExceptionEngine.handleException(e)
            BaseResponseBean<T>().apply {
                status = apiException.code
                msg = apiException.displayMessage
                // Data is never left null on failure: each caller builds a value from the error
                // code.
                data = failed(apiException.code)
            }
        }
    }
}
