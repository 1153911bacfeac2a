/*
 * Gives a bean's key value, which DbManager and BaseDbManager pass to existence checks.
 */
package com.dorvoza.db;

public interface DbDao {
    String getPrimaryKey();
}
