/*
 * Gson target for one bucket section: string metadata such as ids, name, language and timestamps,
 * plus its items. Only the items field has a Java name that differs from its JSON key ("data").
 */
package com.zennolor.arbohub.hungama.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HungamaNodeModel {

    @SerializedName("total")
    public String total;
    @SerializedName("sectionId") public String sectionId;
    @SerializedName("bucketName") public String bucketName;
    @SerializedName("epoch") public String epoch;
    @SerializedName("language") public String language;
    @SerializedName("bucketId") public String bucketId;
    @SerializedName("data") public List<HungamaDataModel> dataModelList;
    @SerializedName("ts") public String ts;

}
