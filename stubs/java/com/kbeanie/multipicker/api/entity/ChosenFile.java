/*
 * Stand-in for the kbeanie multipicker library (the registry's build needs the retired Android
 * Support Library): a picked file, with the content Uri it was picked as and the path of its file.
 */
package com.kbeanie.multipicker.api.entity;

public class ChosenFile {
    private String queryUri;
    private String originalPath;

    public String getQueryUri() {
        return queryUri;
    }

    public void setQueryUri(String queryUri) {
        this.queryUri = queryUri;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
