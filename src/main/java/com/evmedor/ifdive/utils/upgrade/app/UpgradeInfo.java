/*
 * Mutable holder for one offered upgrade: the download file name, version code, expected SHA-1
 * text, download URL, dialog message, title and a force flag. fileName, url and message start as
 * empty strings, while sha1 and title start as null and stay null until set.
 */
package com.evmedor.ifdive.utils.upgrade.app;

public class UpgradeInfo {
  private String fileName = "";
  private int versionCode;
  private String sha1;
  private String url = "";
  private String message = "";
  private String title;
  private boolean forceUpdate = false;

  public UpgradeInfo() {
  }

  public String getFileName() {
    return fileName;
  }

  public String getMessage() {
    return message;
  }

  public String getSha1() {
    return sha1;
  }

  public String getUrl() {
    return url;
  }

  public int getVersionCode() {
    return versionCode;
  }

  public String getTitle() {
    return title;
  }

  public boolean isForceUpdate() {
    return forceUpdate;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setMessage(String message) {
    // Null is stored as an empty string, so getMessage never returns null and showUpgradeDialog
    // always passes a string to Html.fromHtml.
    if (message == null) {
      this.message = "";
      return;
    }

    this.message = message;
  }

  public void setForceUpdate(boolean isForceUpdate) {
    this.forceUpdate = isForceUpdate;
  }

  public void setSha1(String sha1) {
    this.sha1 = sha1;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setVersionCode(int versionCode) {
    this.versionCode = versionCode;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
