/*
 * Writes a map to a path through ComponentInstance, then reads it back with enqueue. The data
 * arrives through the callback's onError, which carries the node, while onResult gets an AuthError
 * and fails the test. The last check shows the read fires once and stops listening.
 */
package app.cache

import android.os.Looper
import app.config.ConfigRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CacheKeyRoundTripTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aWrittenValueIsReadBackByASingleRead() {
        val report = ComponentInstance.getInstance().setKey("issues_reported/round-trip")
        report.setValue(mapOf("prompt" to "an owl", "category" to "Other", "count" to 2))
        // Runs the work that setValue posted to the main looper before the read is registered.
        idle()

        val reads = mutableListOf<Any?>()
        report.enqueue(object : ResultCallback {
            override fun onResult(result: AuthError) {
                fail(result.message)
            }

            override fun onError(error: ConfigRequest) {
                reads.add(error.indexedNode!!.node.value)
            }
        })
        idle()
        // The Int count 2 comes back as the Long 2L, so the expected map spells it that way.
        assertEquals(listOf(mapOf("prompt" to "an owl", "category" to "Other", "count" to 2L)), reads)

        // A single read has unregistered itself: a later write does not reach it.
        report.setValue(null)
        idle()
        assertEquals(1, reads.size)
    }
}
