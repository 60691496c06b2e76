/*
 * Removes one saved generation's database row through the store's repository DAO.
 */
package app.artwork2

import ai.art.image.photo.generator.database.entities.UserGeneration

internal suspend fun deleteGeneration(store: GenerationViewModel, generation: UserGeneration) {
    store.repository.dao.deleteUserGeneration(generation)
}
