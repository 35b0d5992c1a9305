/*
 * Describes one uploaded image as parsed by Gson: a message plus the stored file's name and path.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

public class AdImageResponse {

    private boolean error;

    @SerializedName("message")
    private String message;

    /**
     * Gson reads the JSON key "file_name" into this field, while the getter exposes it as
     * getFilename.
     */
    @SerializedName("file_name")
    private String filename;

    @SerializedName("file_path")
    private String filePath;

    public String getMessage() {
        return message;
    }

    public String getFilename() {
        return filename;
    }

    public String getFilePath() {
        return filePath;
    }
}
