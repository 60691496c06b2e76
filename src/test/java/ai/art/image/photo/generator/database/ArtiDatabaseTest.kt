/*
 * Exercises the Room database through its DAO under Robolectric, building a fresh instance over
 * the same named file on each open. One test inserts two history rows, checks that the first
 * emission of the history Flow lists them newest first, and deletes one. The other writes a
 * generation, closes the database and opens it again before reading, so the row must persist on
 * disk. It then deletes that row through a copy whose prompt differs.
 */
package ai.art.image.photo.generator.database

import ai.art.image.photo.generator.database.entities.History
import ai.art.image.photo.generator.database.entities.UserGeneration
import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ArtiDatabaseTest {

    /**
     * Each call builds a new instance over the same file, so rows written through one instance can
     * be read after another is opened.
     */
    private fun open() = Room.databaseBuilder(
        RuntimeEnvironment.getApplication(), ArtiDatabase::class.java, "arti_test.db"
    ).build()

    @Test
    fun historyRowsAreInsertedReadNewestFirstAndDeleted() = runBlocking {
        val dao = open().artiDao()
        dao.insertHistory(History(prompt = "an owl"))
        dao.insertHistory(History(prompt = "a castle"))

        val rows = dao.getAllHistory().first()
        assertEquals(listOf("a castle", "an owl"), rows.map { it.prompt })

        // rows[0] is the newest entry, "a castle", so only "an owl" should remain.
        dao.deleteHistory(rows[0])
        assertEquals(listOf("an owl"), dao.getAllHistory().first().map { it.prompt })
    }

    @Test
    fun generationsSurviveReopeningAndAreDeletedById() = runBlocking {
        val first = open()
        first.artiDao().insertUserGeneration(
            UserGeneration(0, "Anime", "1:1", "512", "512", "a fox", "/a", "/b", "/c", "/d")
        )
        first.close()

        // Opening again checks the stored schema and identity hash against the generated ones.
        val dao = open().artiDao()
        val stored = dao.getAllUserGeneration().first().single()
        assertEquals(listOf("Anime", "a fox", "/d"), listOf(stored.style, stored.prompt, stored.img4Path))

        // The copy keeps the id but changes the prompt, and the row is still removed, so deletion
        // matches on the id alone.
        dao.deleteUserGeneration(stored.copy(prompt = "other"))
        assertEquals(emptyList<UserGeneration>(), dao.getAllUserGeneration().first())
    }
}
