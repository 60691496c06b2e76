/*
 * Abstract Room database whose only accessor returns the ArtiDao for history and user generations.
 */
package ai.art.image.photo.generator.database;

import ai.art.image.photo.generator.database.daos.ArtiDao;

import androidx.room.RoomDatabase;

public abstract class ArtiDatabase extends RoomDatabase {
    public abstract ArtiDao artiDao();
}
