/*
 * Moves the schema from version 2 to 3 by adding a nullable text column title to WorkInfo;
 * existing rows get NULL in it.
 */
package com.bl.aisphhcz.db.dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration2To3 extends Migration {
    public Migration2To3() {
        super(2, 3);
    }
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE WorkInfo ADD COLUMN title TEXT");
    }
}
