package com.bl.aisphhcz.db.dao;

import OO888ou3007.u30070u3007oO08_2;

import u3007o08u30078888.u30070O880OO_2;

import O8Oo0o080.o8u30070u3007_2;

public class Migration4To5 extends u30070u3007oO08_2 {

    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public void Oo0(@u30070O880OO_2 o8u30070u3007_2 database) {
        // SQLite needs a default when adding a NOT NULL column, so every existing row starts with
        // type -1.
        database.o〇0("ALTER TABLE WorkInfo ADD COLUMN type INTEGER NOT NULL DEFAULT -1");
        database.o〇0("UPDATE WorkInfo SET type = -1 WHERE frameRate IS NULL");
    }
}
