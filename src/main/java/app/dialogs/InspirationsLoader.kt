/*
 * Coroutine body that reads the inspirations JSON raw resource with Gson and stores the string
 * array under "inspirations" in the fragment's pendingItems. pendingItems becomes null when that
 * key is absent.
 */
package app.dialogs

import ai.art.image.photo.generator.R
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import java.io.InputStreamReader

class InspirationsLoader(private val fragment: PreferencesFragment) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        val jsonString = fragment.getResources().openRawResource(R.raw.inspirations)
        // use closes the stream even when parsing throws.
        val jsonElement = InputStreamReader(jsonString).use { JsonParser.parseReader(it) }
        val jsonArray = jsonElement.asJsonObject.getAsJsonArray("inspirations")
        
        val items = jsonArray?.mapTo(ArrayList()) { it.asString }
        fragment.pendingItems = items
    }
}
