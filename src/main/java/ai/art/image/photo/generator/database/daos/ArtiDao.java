/*
 * DAO contract for two tables, each with insert, delete and read-all methods. Writes take a
 * Continuation and return Object, the shape of Kotlin suspend functions, while reads return a
 * Flow of all rows.
 */
package ai.art.image.photo.generator.database.daos;

import ai.art.image.photo.generator.database.entities.History;
import ai.art.image.photo.generator.database.entities.UserGeneration;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ArtiDao {
    Object insertHistory(History history, Continuation<? super Unit> continuation);

    Flow<List<History>> getAllHistory();

    Object deleteHistory(History history, Continuation<? super Unit> continuation);

    Object insertUserGeneration(UserGeneration userGeneration, Continuation<? super Unit> continuation);

    Flow<List<UserGeneration>> getAllUserGeneration();

    Object deleteUserGeneration(UserGeneration userGeneration, Continuation<? super Unit> continuation);
}
