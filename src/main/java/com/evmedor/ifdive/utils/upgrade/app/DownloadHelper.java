package com.evmedor.ifdive.utils.upgrade.app;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

public class DownloadHelper {

  private DownloadManager downloadManager;
  private Context context;
  private static DownloadHelper instance;

  private DownloadHelper(Context context) {

    downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    this.context = context.getApplicationContext();
  }

  /**
   * Get the current download helper instance, or when not initialized create it.
   *
   * @return The current DownloadHelper
   */
  public static DownloadHelper getInstance(Context context) {
    if (instance == null) {
      instance = new DownloadHelper(context);
    }
    return instance;
  }

  /**
   * Get current DownloadManager instance.
   *
   * @return The current DownloadManager
   */
  public DownloadManager getDownloadManager() {
    return downloadManager;
  }

  /**
   * Get the local URI of a download by its id.
   *
   * @param id id of the download
   * @return Local URI or null
   */
  public String getLocalUri(long id) {
    DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
    Cursor c = downloadManager.query(query);
    if (c!= null) {
      try {
        if (c.moveToFirst()) {
          return c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
        }
      } finally {
        c.close();
      }
    }
    return null;
  }

  /**
   * Get the status of a download by its id.
   *
   * @param id id of the download
   * @return The status of the download or -1 if not found
   */
  public int getStatus(long id) {
    DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
    Cursor c = downloadManager.query(query);
    if (c!= null) {
      try {
        if (c.moveToFirst()) {
          return c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
        }
      } finally {
        c.close();
      }
    }
    return -1;
  }

  public Uri getDownloadedUri(long id) {
    return downloadManager.getUriForDownloadedFile(id);
  }


  /**
   * Enqueue the download
   * @param downloadUrl Url to download
   * @param description downloaded app description
   * @param title downloaded app title
   * @param fileName name of the file in the app's external downloads directory
   * @return The download id of the enqueued download
   */
  public long enqueueDownload(String downloadUrl, String title, String description, String fileName) {
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
    request.setTitle(title);
    request.setDescription(description);
    request.setMimeType("application/vnd.android.package-archive");
    return downloadManager.enqueue(request);
  }
}
