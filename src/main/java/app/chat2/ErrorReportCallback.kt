/*
 * Ignores the outcome of error uploads: failures are dropped and responses are closed to release
 * the connection.
 */
package app.chat2

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class ErrorReportCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
    }

    override fun onResponse(call: Call, response: Response) {
        response.close()
    }

}
