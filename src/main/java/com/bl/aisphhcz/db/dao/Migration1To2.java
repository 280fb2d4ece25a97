/*
 * Moves the schema from version 1 to 2 by adding a nullable text column imageLocal to WorkInfo;
 * existing rows get NULL in it.
 */
package com.bl.aisphhcz.db.dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration1To2 extends Migration {
    public Migration1To2() {
        super(1, 2);
    }
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE WorkInfo ADD COLUMN imageLocal TEXT");
    }
}
