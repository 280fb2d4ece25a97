/*
 * Moves the schema from version 5 to 6 by adding a nullable text column error to WorkInfo;
 * existing rows get NULL in it.
 */
package com.bl.aisphhcz.db.dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration5To6 extends Migration {
    public Migration5To6() {
        super(5, 6);
    }
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE WorkInfo ADD COLUMN error TEXT");
    }
}
