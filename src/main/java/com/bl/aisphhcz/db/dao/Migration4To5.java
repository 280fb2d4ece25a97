/*
 * Upgrades schema 4 to 5 by adding a non-null integer type column to WorkInfo, which reads -1 for
 * every existing row.
 */
package com.bl.aisphhcz.db.dao;

import androidx.room.migration.Migration;

import androidx.annotation.NonNull;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration4To5 extends Migration {

    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // SQLite requires a DEFAULT when ALTER TABLE adds a NOT NULL column, and that default also
        // fills every existing row.
        database.execSQL("ALTER TABLE WorkInfo ADD COLUMN type INTEGER NOT NULL DEFAULT -1");
        database.execSQL("UPDATE WorkInfo SET type = -1 WHERE frameRate IS NULL");
    }
}
