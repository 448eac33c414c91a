/*
 * Turns failures from network calls into errors a view can show. transformToApiException maps a
 * Retrofit HttpException's JSON error body, a timeout or an unknown host to an ApiException with a
 * code, message, string resource or per-field errors, and returns any other throwable unchanged.
 * consumeThrowable applies this mapping and sends the result to the view that the callback
 * returns.
 */
package com.elrotra.cygnatureesign.data.exceptions

import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.data.entity.ErrorItem
import com.elrotra.cygnatureesign.ui.common.BaseView
import com.elrotra.cygnatureesign.utils.extensions.isValidJson
import com.google.gson.JsonParser
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object ExceptionManager {
    /**
     * The callback is called anew for each report, so a null view drops only that report.
     */
    fun consumeThrowable(callback: () -> BaseView?, errorTag: Any? = null, throwable: Throwable) {
        val error = transformToApiException(throwable)
        when (error) {
            is ApiException -> {
                // A 401 skips all other handling, even when the body also lists field errors.
                if (error.code == 401) {
                    callback()?.showUnAuthorized(error.message)
                    return
                }
                if (error.errors.isNotEmpty()) {
                    error.errors.forEach {
                        callback()?.showError(it.field, errorMessage = it.message.joinToString(","))
                    }
                } else callback()?.showError(errorTag, errorMessage = error.message, error.errorResource)
            }
            else -> callback()?.showError(errorTag, errorMessage = error.message)
        }
    }

    fun transformToApiException(ex: Throwable): Throwable {
        when {
            ex is HttpException -> try {
                val errorBody = ex.response()?.errorBody()
                // Without an error body the original exception is passed on unchanged
                val bodyStr = errorBody?.string() ?: return ex
                // A body that is not JSON, such as an HTML error page, becomes a generic
                // server-error resource that keeps the HTTP code.
                if (bodyStr.isValidJson().not()) return ApiException(ex.code(), errorResource = R.string.message_server_error)
                val json = JsonParser().parse(bodyStr)
                if (json.isJsonObject) {
                    val jsonObject = json.asJsonObject
                    if (jsonObject.has("errors") && jsonObject["errors"].isJsonArray) {
                        val errorList = arrayListOf<ErrorItem>()
                        jsonObject["errors"].asJsonArray.map {
                            // For example, {"field":"email","message":["a","b"]} becomes
                            // ErrorItem("email", ["a","b"]) and is later shown as "a,b". A
                            // malformed item throws and lands in the catch.
                            errorList.add(ErrorItem(it.asJsonObject["field"].asString, it.asJsonObject["message"].asJsonArray.map {
                                it.asString
                            }))
                        }
                        // "errors" takes precedence over "message"; a missing or null top-level
                        // "message" leaves the exception's message null.
                        return ApiException(ex.code(), jsonObject["message"]?.takeUnless { it.isJsonNull }?.asString, errors = errorList)
                    } else if (jsonObject.has("message")) {
                        return ApiException(ex.code(), jsonObject["message"].asString)
                    } else if (jsonObject.has("error")) {
                        return ApiException(ex.code(), jsonObject["error"].asString)
                    }
                }
            } catch (s: Exception) {
                // After a parse failure, control leaves the when and the original HttpException is
                // returned at the end.
                s.printStackTrace()
            }
            // Negative codes mark client-side failures: -1 for a timeout and -2 for no connection.
            ex is SocketTimeoutException -> {
                return ApiException(-1, errorResource = R.string.message_connection_timeout)
            }
            ex is UnknownHostException -> {
                return ApiException(-2, errorResource = R.string.message_no_internet)
            }
        }
        return ex
    }

    class ApiException(val code: Int, override val message: String? = null, val errorResource: Int? = null, val errors: List<ErrorItem> = emptyList()) : Exception(message)
}
