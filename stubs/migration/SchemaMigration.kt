// Name the code uses for Room's Migration.
package migration

typealias SchemaMigration = androidx.room.migration.Migration
