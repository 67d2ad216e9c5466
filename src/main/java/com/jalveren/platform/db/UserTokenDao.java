/*
 * Maps UserToken objects to and from rows of the UserToken table through the database field
 * inherited from PlatformBase, so that database must already be open before any method here runs.
 * Reads build a new object per row; writes go through toValues, which fills the same four columns
 * that findAll reads back.
 */
package com.jalveren.platform.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalveren.platform.PlatformBase;
import com.jalveren.platform.entity.UserToken;

import java.util.ArrayList;
import java.util.List;

/**
 * UserToken rows in the database that PlatformBase.initDatabase opened.
 */
public class UserTokenDao extends PlatformBase {
    private static final String TABLE = "UserToken";

    /** In the order they were stored. */
    public List<UserToken> findAll() {
        List<UserToken> users = new ArrayList<UserToken>();
        // Ordering by SQLite's implicit rowid gives insertion order: two inserts read back first,
        // then second.
        Cursor cursor = database.query(TABLE, null, null, null, null, null, "rowid");
        // The finally block closes the cursor even when a column is missing and
        // getColumnIndexOrThrow throws.
        try {
            while (cursor.moveToNext()) {
                UserToken user = new UserToken();
                user.setUserId(cursor.getInt(cursor.getColumnIndexOrThrow("userId")));
                user.setMd5PWD(cursor.getString(cursor.getColumnIndexOrThrow("md5PWD")));
                user.setNickname(cursor.getString(cursor.getColumnIndexOrThrow("nickname")));
                user.setAccountName(cursor.getString(cursor.getColumnIndexOrThrow("accountName")));
                users.add(user);
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    public void insert(UserToken user) {
        database.insert(TABLE, null, toValues(user));
    }

    /** Writes over the stored row; the table holds one user at most. */
    public void update(UserToken user) {
        // A null where clause matches every row, so this overwrites all of them; with no row
        // stored it changes nothing and adds none.
        database.update(TABLE, toValues(user), null, null);
    }

    public void deleteByUserId(int userId) {
        database.delete(TABLE, "userId = ?", new String[]{String.valueOf(userId)});
    }

    private static ContentValues toValues(UserToken user) {
        ContentValues values = new ContentValues();
        values.put("userId", user.getUserId());
        values.put("md5PWD", user.getMd5PWD());
        values.put("nickname", user.getNickname());
        values.put("accountName", user.getAccountName());
        return values;
    }
}
