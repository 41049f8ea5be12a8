/*
 * Holds one language's album, song and playlist bucket ids. Gson writes it as JSON under the
 * "hungama_bucket_id" preference and uses these field names as the keys, so renaming a field stops
 * stored values from reading back.
 */
package com.zennolor.arbohub.hungama.model;

public class HungamaBucketIdModel {
    public String lang;
    public int albumBucketId, songBucketId;
    public int playlistBucketId;

    public HungamaBucketIdModel(String lang, int albumBucketId, int songBucketId, int playlistBucketId) {
        this.lang = lang;
        this.albumBucketId = albumBucketId;
        this.songBucketId = songBucketId;
        this.playlistBucketId = playlistBucketId;
    }
}
