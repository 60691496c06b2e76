/*
 * Checks that the Koin graph started by the application resolves the repository, both view models
 * and the two state holders. It also checks that the repository holds the same DAO object the
 * graph returns on a direct lookup, and that the image API address is available as a Koin
 * property.
 */
package ai.art.image.photo.generator.di

import ai.art.image.photo.generator.database.daos.ArtiDao
import app.artwork.ArtworkRepository
import app.artwork2.ArtworkViewModel
import app.artwork2.GenerationState
import app.artwork2.GenerationViewModel
import app.artwork2.SelectionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppModuleTest {

    @Test
    fun graphBuildsTheRepositoryTheViewModelsAndTheDao() {
        // The manifest's App has started the graph.
        val koin = GlobalContext.get()

        val repository = koin.get<ArtworkRepository>()
        // assertSame shows that the repository and a direct lookup receive one shared DAO object.
        assertSame(koin.get<ArtiDao>(), repository.dao)
        koin.get<ArtworkViewModel>()
        koin.get<GenerationViewModel>()
        koin.get<GenerationState>()
        koin.get<SelectionState>()
        // The image API's address comes from image_api.properties: the stand-in on this machine.
        assertEquals("http://127.0.0.1:8765/", koin.getProperty<String>(API_BASE_URL))
    }
}
