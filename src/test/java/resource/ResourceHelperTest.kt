/*
 * Checks how ResourceHelper maps results to Resource states: a DataResult with a failure code
 * becomes ErrorState with its code and message, one with code 1 becomes Success with its data, and
 * a failed host lookup becomes Error with a fixed network message.
 */
package resource

import com.evsazo.game.busibase.pop.http.common.DataResult
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ResourceHelperTest {

    @Test
    fun envelopeWithFailureCodeBecomesErrorCarryingCodeAndMessage() {
        // The envelope's data is set but should not surface in the error.
        val resp = DataResult("ignored").apply { code = 4001; msg = "token expired" }

        val state = ResourceHelper.fromDataResult(resp) as Resource.ErrorState

        assertEquals(4001, state.error.errCode)
        assertEquals("token expired", state.error.errorMsg)
    }

    @Test
    fun envelopeWithSuccessCodeBecomesItsData() {
        val state = ResourceHelper.success(DataResult("feed").apply { code = 1 })

        assertEquals("feed", (state as Resource.Success).data)
    }

    @Test
    fun networkFailureBecomesErrorWithNetworkMessage() {
        val state = ResourceHelper.error<String>(UnknownHostException("x"))

        assertTrue(state is Resource.Error)
        assertEquals("网络不可用，请检查您的网络连接", (state as Resource.Error).error.errorMsg)
    }
}
