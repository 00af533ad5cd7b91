/*
 * Compares an offered upgrade with the installed app, asks the user, then downloads and installs
 * the APK through the system DownloadManager. checkUpdate compares version codes and shows a
 * dialog, and the dialog's upgrade button leads to resumeOrDownload. That method reads the last
 * download id kept in KeyValueStore and either starts a new download or, when the download has
 * finished, checks the file's package, version and SHA-1 before opening the installer.
 * startDownload writes the new id back, so the stored id is the state carried between calls.
 */
package com.evmedor.ifdive.utils.upgrade.app;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.Html;

import app.storage.KeyValueStore;

import com.evmedor.ifdive.R;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import timber.log.Timber;

public class UpgradeUtils {

  private static final String LOG_TAG = "b";


  public static void checkAndUpgrade(Context context, String title, UpgradeInfo upgradeInfo) {
    resumeOrDownload(context, title, upgradeInfo);
  }

  /**
   * True only when the archive has this app's package name and a versionCode strictly greater than
   * the installed one; null info, another package name or a failed lookup all give false.
   */
  private static boolean isNewerVersion(PackageInfo packageArchiveInfo, Context context) {
    if (packageArchiveInfo == null) {
      return false;
    }

    String contextPackageName = context.getPackageName();
    if (packageArchiveInfo.packageName.equals(contextPackageName)) {
      try {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(contextPackageName, 0);
        if (packageArchiveInfo.versionCode > packageInfo.versionCode) {
          return true;
        }
      } catch (PackageManager.NameNotFoundException nne) {
        Timber.e(nne);
      }
    }
    return false;
  }

  private static void showUpgradeDialog(final Context context, final UpgradeInfo info) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(info.getTitle())
        .setMessage(Html.fromHtml(info.getMessage()))
        .setPositiveButton(R.string.upgrade, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            checkAndUpgrade(context, "IF.Dive", info);
            dialog.dismiss();
          }
        })
    ;
   // The cancel button exists only for optional upgrades; with the force flag set, the upgrade
   // button is the only way to close the dialog.
   if (!info.isForceUpdate()) {
     builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
       @Override
       public void onClick(DialogInterface dialog, int which) {
         dialog.dismiss();
       }
     });
   }

    Dialog dialog = builder.create();
    // The back key and outside taps cannot dismiss the dialog, which is what makes the force flag
    // binding.
    dialog.setCancelable(false);
    dialog.show();

  }

  private static void resumeOrDownload(final Context context, String title, UpgradeInfo upgradeInfo) {
    // -1 means no download has been recorded yet, so a fresh download is started.
    long downloadId = KeyValueStore.getInstanceLegacy(context).getLong(UpgradePrefKeys.DOWNLOAD_ID_KEY, -1L);
    if (downloadId == -1) {
      startDownload(context, upgradeInfo.getUrl(), title, upgradeInfo.getFileName());
    } else {
      // resume download
      DownloadHelper downloadHelper  = DownloadHelper.getInstance(context);
      int status = downloadHelper.getStatus(downloadId);

      // Only failed and successful downloads are acted on; pending, running or paused downloads,
      // and unknown ids (status -1), leave everything unchanged.
      if (status == DownloadManager.STATUS_FAILED) {
        startDownload(context, upgradeInfo.getUrl(), title, upgradeInfo.getFileName());
      } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
        Uri uri = downloadHelper.getDownloadedUri(downloadId);
        if (uri != null) {
          PackageInfo packageArchiveInfo = getArchiveInfo(context, uri.getPath());
          if (isNewerVersion(packageArchiveInfo, context)) {

            // check sha1
            String sha1 = computeFileSha1(new File(uri.getPath()));
            String requiredSha1 = upgradeInfo.getSha1();
            // The file is installed only when a SHA-1 is supplied and matches it in any letter
            // case; otherwise control falls through to a new download.
            if (requiredSha1 != null && sha1.equalsIgnoreCase(requiredSha1)) {
              installApk(context, uri);
              return;
            }
          } else {
            // remove old downloads
            downloadHelper.getDownloadManager().remove(downloadId);
          }
        }
        // Reached when the URI is null, when the archive is not newer (it was removed just above),
        // or when the hash check failed.
        startDownload(context, upgradeInfo.getUrl(), title, upgradeInfo.getFileName());
      }
    }
  }

  private static PackageInfo getArchiveInfo(Context context, String path) {
    PackageManager pm = context.getPackageManager();
    PackageInfo pkgInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
    if (pkgInfo != null) {
      return pkgInfo;
    }
    return null;
  }

  /**
   * compute the sha1 of a given file
   * @param selectedFile - the file to compute sha1
   * @return sha1 string value
   */
  private static String computeFileSha1(File selectedFile) {
    // A missing file, or any read or digest error, yields an empty string instead of a hash.
    if (selectedFile.exists()) {
      byte[] buffer = new byte[1024];
      MessageDigest digest;
      try {
        digest = MessageDigest.getInstance("SHA-1");
        FileInputStream inputStream = new FileInputStream(selectedFile);
        int count;

        while ((count = inputStream.read(buffer, 0, 1024)) != -1) {
          digest.update(buffer, 0, count);
        }

        inputStream.close();
      } catch (Exception e) {
        Timber.e(e);
        return "";
      }
      // Signum 1 keeps the digest positive, and toString(16) drops leading zeros, so the loop pads
      // back to 40 hex digits; for example a digest starting with byte 0x0a gives 39 digits and
      // gets one leading '0'.
      BigInteger bigInt = new BigInteger(1, digest.digest());
      String hex = bigInt.toString(16);
      while (hex.length() < 40) {
        hex = "0" + hex;
      }
      return hex;
    }
    return "";
  }

  public static int getVersionCode(Context context) {
    // Stays -1 when the lookup fails, so checkUpdate then treats any offered version code of 0 or
    // more as newer.
    int versionCode = -1;
    try {
      versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException nne) {
      Timber.e(nne);
    }

    return versionCode;
  }

  public static String getVersionName(Context context) {
    String versionName = "";
    try {
      versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException nne) {
      Timber.e(nne);
    }

    return versionName;
  }


  private static void startDownload(Context context, String url, String title, String fileName) {
    DownloadHelper downloadHelper  = DownloadHelper.getInstance(context);
    // The new id replaces any stored one, so the next resumeOrDownload checks this download.
    long downloadId = downloadHelper.enqueueDownload(url, title, "Click to install", fileName);
    KeyValueStore.getInstanceLegacy(context).putLong(UpgradePrefKeys.DOWNLOAD_ID_KEY, downloadId);
  }

  public static void installApk(Context context, Uri uri) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(uri, "application/vnd.android.package-archive");
    // Needed because the context may not be an Activity, and starting an activity from a
    // non-Activity context requires a new task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  public static void checkUpdate(Context context, UpgradeInfo upgradeInfo) {
    // check if external storage is available
    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      // The download is written to the app's external files directory, so nothing is offered while
      // external storage is not mounted.
      return;
    }

    // For example, installed version code 12 and offered 13 shows the dialog; equal or lower
    // offered codes do nothing.
    if (getVersionCode(context) < upgradeInfo.getVersionCode() ) {
      showUpgradeDialog(context, upgradeInfo);
    }

  }

}
