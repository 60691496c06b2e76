/*
 * Koin parameter holder with no parameters that builds a SavedStateHandle from the given
 * CreationExtras whenever one is requested by class, and defers every other class to the default
 * lookup.
 */
package app.factories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

class ViewModelFactoryStore(private val owner: CreationExtras) : ParametersHolder(ArrayList()) {

    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(clazz: KClass<*>): T? {
        return if (clazz == SavedStateHandle::class) {
            owner.createSavedStateHandle() as T
        } else {
            super.getOrNull(clazz)
        }
    }
}
