/*
 * One key/value row of the dictionary table, persisted through ORMLite.
 */
package com.zennolor.arbohub.common.model.config;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "dictionary")
public class DictionaryModel {

    /**
     * Zero lets the database assign the id; a nonzero value is inserted as given.
     */
    @DatabaseField(generatedId = true,allowGeneratedIdInsert = true,columnName = "primaryId")
    public long primaryId;

    @DatabaseField
    public String key;

    @DatabaseField
    public String value;

}
