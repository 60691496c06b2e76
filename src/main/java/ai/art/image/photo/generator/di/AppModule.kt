package ai.art.image.photo.generator.di

import ai.art.image.photo.generator.database.ArtiDatabase
import ai.art.image.photo.generator.models.retrofit.Api
import android.app.Application
import androidx.room.Room
import app.artwork.ArtworkRepository
import app.artwork2.ArtworkViewModel
import app.artwork2.GenerationState
import app.artwork2.GenerationViewModel
import app.artwork2.SelectionState
import app.prompts.ApiService
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Properties

/** Koin property holding the image API's base URL; its default comes from image_api.properties. */
const val API_BASE_URL = "image_api_base_url"

/**
 * The app's object graph: the Room database and its DAO, the image API, the repository, the
 * network monitor and the view models screens resolve through Koin.
 */
val appModule = module {
    single { Room.databaseBuilder(androidContext(), ArtiDatabase::class.java, "arti_database").build() }
    single { get<ArtiDatabase>().artiDao() }
    single<Api> {
        Retrofit.Builder()
            .baseUrl(getProperty<String>(API_BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }
    single { ArtworkRepository(get(), get()) }
    // One monitor per user: each ArtworkViewModel registers its own callback.
    factory { ApiService(androidContext()) }
    viewModel { ArtworkViewModel(get(), get()) }
    viewModel { GenerationViewModel(get()) }
    viewModel { GenerationState(get()) }
    viewModel { SelectionState() }
}

/** Starts Koin for the application with appModule and the settings in image_api.properties. */
fun startAppKoin(application: Application): KoinApplication {
    val settings = Properties()
    Api::class.java.getResourceAsStream("/image_api.properties")?.use { settings.load(it) }
    return startKoin {
        androidContext(application)
        properties(settings.stringPropertyNames().associateWith { settings.getProperty(it) })
        modules(appModule)
    }
}
