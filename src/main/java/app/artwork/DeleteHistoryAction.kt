/*
 * Deletes the given History row through the repository's DAO, from a coroutine.
 */
package app.artwork

import ai.art.image.photo.generator.database.entities.History

class DeleteHistoryAction(
    private val repository: ArtworkRepository,
    private val history: History
) {
    suspend operator fun invoke() {
        repository.dao.deleteHistory(history)
    }
}
