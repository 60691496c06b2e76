/*
 * Runs ArtworkRepository against a local ImageApiServer that expects the given generation and
 * image header pairs. Each test starts the app's Koin graph, points API_BASE_URL at the server and
 * gets the repository from Koin. The generation header name and value are supplied through
 * AdsManager.genKey and genValue. tearDown stops Koin and the server and clears those statics so
 * the next test starts fresh.
 */
package app.artwork

import ai.art.image.photo.generator.di.API_BASE_URL
import ai.art.image.photo.generator.di.startAppKoin
import ai.art.image.photo.generator.models.retrofit.State
import android.app.Application
import app.ads.AdsManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.imageapi.ImageApiServer
import java.net.URL
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArtworkRepositoryTest {
    private val server = ImageApiServer(0, "x-gen-key", "gen-secret", "x-img-key", "img-secret").start()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        AdsManager.genKey = ""
        AdsManager.genValue = ""
    }

    private fun repository(): ArtworkRepository {
        val koin = startAppKoin(RuntimeEnvironment.getApplication()).koin
        koin.setProperty(API_BASE_URL, server.baseUrl)
        return koin.get()
    }

    @Test
    fun generatesAnImageOfTheAskedSize() = runBlocking {
        AdsManager.genKey = "x-gen-key"
        AdsManager.genValue = "gen-secret"

        val state = repository().generateArtwork("an owl on a branch", "640", "384")

        // The returned URL is fetched and decoded, and the image must be exactly the requested 640
        // by 384.
        val image = ImageIO.read(URL((state as State.Successful).url))
        assertEquals(640 to 384, image.width to image.height)
    }

    @Test
    fun aWrongHeaderGivesFailure() = runBlocking {
        AdsManager.genKey = "x-gen-key"
        AdsManager.genValue = "not-the-secret"

        // A header value the server does not accept must come back as State.Failure rather than
        // throwing.
        assertTrue(repository().generateArtwork("an owl on a branch", "512", "512") is State.Failure)
    }
}
