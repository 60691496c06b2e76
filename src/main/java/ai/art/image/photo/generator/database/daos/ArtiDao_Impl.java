/*
 * Implements ArtiDao over a RoomDatabase with one adapter per write. The constructor builds insert
 * and delete adapters that bind entity fields to SQL placeholders. Each write method runs its
 * adapter inside a transaction, within a Callable handed to CoroutinesRoom.execute together with the
 * caller's Continuation. Each read method builds its query once and wraps, in a Room flow, a Callable that
 * maps every cursor row to an entity and lists the table it reads. History rows hold an id and a
 * prompt; user generation rows add style, ratio, width, height and four image paths.
 */
package ai.art.image.photo.generator.database.daos;

import ai.art.image.photo.generator.database.entities.History;
import ai.art.image.photo.generator.database.entities.UserGeneration;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ArtiDao_Impl implements ArtiDao {
    /**
     * All adapters and queries run against this one database, which also owns the transactions
     * opened below.
     */
    private final RoomDatabase db;
    private final EntityInsertionAdapter insertionAdapterOfHistory;
    private final EntityInsertionAdapter insertionAdapterOfUserGeneration;
    private final EntityDeletionOrUpdateAdapter deletionAdapterOfHistory;
    private final EntityDeletionOrUpdateAdapter deletionAdapterOfUserGeneration;

    public ArtiDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapterOfHistory = new EntityInsertionAdapter(database) {
            public void bind(SupportSQLiteStatement statement, History entity) {
                // Placeholder positions follow the column list in createQuery: 1 is id, 2 is
                // prompt.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getPrompt());
            }

            // Overrides the adapter's untyped bind; it casts, so passing anything other than a
            // History throws ClassCastException.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (History) entity);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL when the bound id is 0, so id 0 becomes NULL while id 7
                // stays 7. OR ABORT makes a constraint conflict, such as a duplicate id, fail the
                // statement with an error instead of replacing the row.
                return "INSERT OR ABORT INTO `history` (`id`,`prompt`) VALUES (nullif(?, 0),?)";
            }
        };
        this.insertionAdapterOfUserGeneration = new EntityInsertionAdapter(database) {
            // Ten placeholders in column order: id first, then style, ratio, width, height, prompt
            // and the four image paths, all bound as strings except id.
            public void bind(SupportSQLiteStatement statement, UserGeneration entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getStyle());
                statement.bindString(3, entity.getRatio());
                statement.bindString(4, entity.getWidth());
                statement.bindString(5, entity.getHeight());
                statement.bindString(6, entity.getPrompt());
                statement.bindString(7, entity.getImg1Path());
                statement.bindString(8, entity.getImg2Path());
                statement.bindString(9, entity.getImg3Path());
                statement.bindString(10, entity.getImg4Path());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (UserGeneration) entity);
            }

            @Override
            public String createQuery() {
                // Same nullif rule as history: a UserGeneration with id 0 is inserted with a NULL
                // id.
                return "INSERT OR ABORT INTO `user_generations` (`id`,`style`,`ratio`,`width`,`height`,`prompt`,`img1Path`,`img2Path`,`img3Path`,`img4Path`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapterOfHistory = new EntityDeletionOrUpdateAdapter(database) {
            public void bind(SupportSQLiteStatement statement, History entity) {
                // Only the id is bound, so deletion matches by id alone and ignores the entity's
                // other fields.
                statement.bindLong(1, entity.getId());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (History) entity);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `history` WHERE `id` = ?";
            }
        };
        this.deletionAdapterOfUserGeneration = new EntityDeletionOrUpdateAdapter(database) {
            public void bind(SupportSQLiteStatement statement, UserGeneration entity) {
                // As with history, only the id picks the row to delete.
                statement.bindLong(1, entity.getId());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (UserGeneration) entity);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `user_generations` WHERE `id` = ?";
            }
        };
    }

    /**
     * No type converters are needed, because every column is bound as a long or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public Object insertHistory(final History history, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            public Unit call() {
                // setTransactionSuccessful is reached only if insert returns normally. If insert
                // throws, endTransaction in finally ends the transaction without that mark, so the
                // insert is rolled back.
                ArtiDao_Impl.this.db.beginTransaction();
                try {
                    ArtiDao_Impl.this.insertionAdapterOfHistory.insert(history);
                    ArtiDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ArtiDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    public Flow<List<History>> getAllHistory() {
        // The SQL has no bind placeholders, and this one statement object is reused by every run
        // of the Callable below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from history ORDER BY id DESC", 0);
        // The table array names history, the only table this query reads.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"history"}, new Callable<List<History>>() {
            // finalize runs _statement.release() only when this Callable is garbage collected, because
            // every call shares the statement.
            public void finalize() {
                _statement.release();
            }

            public List<History> call() {
                Cursor query = DBUtil.query(ArtiDao_Impl.this.db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop, rather than for
                    // each row.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "prompt");
                    // Presized to the cursor's row count; an empty table yields an empty list, not
                    // null.
                    ArrayList<History> arrayList = new ArrayList<>(query.getCount());
                    // ORDER BY id DESC puts the highest id first, so ids 1, 2, 3 come back as 3,
                    // 2, 1.
                    while (query.moveToNext()) {
                        arrayList.add(new History(query.getInt(columnIndex), query.getString(columnIndex2)));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the cursor even if a row fails to map.
                    query.close();
                }
            }
        });
    }

    public Object deleteHistory(final History history, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            public Unit call() {
                // Same transaction pattern as insertHistory: the delete is rolled back if handle
                // throws.
                ArtiDao_Impl.this.db.beginTransaction();
                try {
                    ArtiDao_Impl.this.deletionAdapterOfHistory.handle(history);
                    ArtiDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ArtiDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    public Object insertUserGeneration(final UserGeneration userGeneration, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            public Unit call() {
                ArtiDao_Impl.this.db.beginTransaction();
                try {
                    ArtiDao_Impl.this.insertionAdapterOfUserGeneration.insert(userGeneration);
                    ArtiDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ArtiDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    public Flow<List<UserGeneration>> getAllUserGeneration() {
        // Same shape as getAllHistory, but over user_generations and its ten columns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from user_generations ORDER BY id DESC", 0);
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"user_generations"}, new Callable<List<UserGeneration>>() {
            public void finalize() {
                _statement.release();
            }

            public List<UserGeneration> call() {
                Cursor query = DBUtil.query(ArtiDao_Impl.this.db, _statement, false, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "style");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "ratio");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "width");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "height");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "prompt");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "img1Path");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "img2Path");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "img3Path");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "img4Path");
                    ArrayList<UserGeneration> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // Values are passed in the column order of the insert: id, style, ratio,
                        // width, height, prompt, then img1Path to img4Path.
                        arrayList.add(new UserGeneration(query.getInt(columnIndex), query.getString(columnIndex2), query.getString(columnIndex3), query.getString(columnIndex4), query.getString(columnIndex5), query.getString(columnIndex6), query.getString(columnIndex7), query.getString(columnIndex8), query.getString(columnIndex9), query.getString(columnIndex10)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    public Object deleteUserGeneration(final UserGeneration userGeneration, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            public Unit call() {
                // The success mark is set only after handle returns, so a failing delete leaves no
                // partial change.
                ArtiDao_Impl.this.db.beginTransaction();
                try {
                    ArtiDao_Impl.this.deletionAdapterOfUserGeneration.handle(userGeneration);
                    ArtiDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ArtiDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }
}
