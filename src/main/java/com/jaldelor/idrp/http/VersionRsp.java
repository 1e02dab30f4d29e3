/*
 * Describes an update check: isUpdate, newVersion and updateUrl are strings and newVersionCode is
 * an int, each read through a getter.
 */
package com.jaldelor.idrp.http;

public class VersionRsp {
    String isUpdate;
    String newVersion;
    String updateUrl;
    int newVersionCode;

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public int getNewVersionCode() {
        return newVersionCode;
    }
}
