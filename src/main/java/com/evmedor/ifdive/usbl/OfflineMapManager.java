/*
 * Keeps the record of offline maps as a JSON DownloadList in a config file under the osmdroid
 * cache folder, and manages the map files in that folder. Each static method reads or rewrites the
 * whole config: loadConfig parses it, while addMapItem, removeMapItem and saveConfig serialize the
 * full list back over the file. An instance also listens to DownloadMapService; when a download
 * completes, it marks the item finished, records its size and then tells its MapDownloadCallback.
 * Item ids double as file names in the cache folder.
 */
package com.evmedor.ifdive.usbl;

import android.text.TextUtils;

import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.utils.AppConfig;
import com.google.gson.Gson;

import bean.DownloadItem;
import bean.DownloadList;

import org.osmdroid.tileprovider.modules.ArchiveFileFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 管理离线地图
 */
public class OfflineMapManager {

    /**
     * Must be set before the download service reports progress or completion, since both handlers
     * call it without a null check.
     */
    private MapDownloadCallback listener;

    public void setListener(MapDownloadCallback listener) {
        this.listener = listener;
    }


    public OfflineMapManager() {
        // The cache folder is created up front only when the switchbox type is 1; the writing
        // methods still create it on demand.
        if(SwitchboxManager.getInstance().boxType==1){
            File file = new File(AppConfig.osmdroidCacheDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        // Routes download service events to this manager's listener; start and error events are
        // ignored.
        DownloadMapService.setListener(new DownloadMapService.DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(String id, int percentage) {
                listener.onDownloadProgress(id, percentage);
            }

            @Override
            public void onComplete(String id) {
                // Re-reads the config and finds the first item whose id equals the finished id. It
                // sets that item's status to 2 and its size from the cache file named by the id,
                // then saves. With no config, nothing is saved or reported.
                DownloadList downloadList = OfflineMapManager.loadConfig();
                if (downloadList == null) {
                    return;
                }
                List<DownloadItem> items = downloadList.getItems();
                String fileSizeText = MapUtils.getFileSizeText(id);
                for (int i=0;i<items.size();i++){
                    if (!items.get(i).getId().equals(id)) {
                        continue;
                    }
                    items.get(i).setDownloadStatus(2);
                    items.get(i).setZipSize(fileSizeText);
                    downloadList.setItems(items);
                    OfflineMapManager.saveConfig(downloadList);
                    break;
                }

                // The listener is told even when no item matched the id.
                listener.onDownloadComplete();
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * 记录添加的地图对象，没有就创建
     */
    public static boolean addMapItem(DownloadItem item) {
        // Appends without checking for an existing item with the same id, so adding twice stores
        // two entries; returns true only once the whole list has been written over the config
        // file.
        if (item == null) {
            return false;
        }
        DownloadList downloadList = loadConfig();

        // A missing config file, or one loadConfig cannot read, starts a fresh empty list, and the
        // write below replaces the file with it.
        if (downloadList == null) {
            // 初始化
            downloadList = new DownloadList();
            downloadList.setItems(new ArrayList<>());
        }

        List<DownloadItem> items = downloadList.getItems();
        items.add(item);
        downloadList.setItems(items);

        Gson gson = new Gson();
        String json = gson.toJson(downloadList);
        if (TextUtils.isEmpty(json)) {
            return false;
        }

        File folder = new File(AppConfig.osmdroidCacheDir);
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return false;
            }
        }
        try {
            // The config path is the cache directory string with "config" appended; loadConfig and
            // saveConfig build it the same way, so all three must stay in step.
            File file = new File(AppConfig.osmdroidCacheDir + "config");
            if (!file.exists()) {
                boolean newFile = file.createNewFile();
                if (!newFile) {
                    return false;
                }
            }
            // FileOutputStream truncates, so the file holds exactly the latest full list; the
            // bytes use the platform default charset, matching the reader in loadConfig.
            try (OutputStream outputStream = new FileOutputStream(file)) {
                outputStream.write(json.getBytes());
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * 从记录中移除地图对象
     */
    public static boolean removeMapItem(DownloadItem item) {
        // Needs an existing config with an items list. Removes only the first entry whose id
        // matches, and still rewrites the file and returns true when none matches.
        if (item == null) {
            return false;
        }
        DownloadList downloadList = loadConfig();

        if (downloadList == null) {
            // 出错
            return false;
        } else {
            List<DownloadItem> items = downloadList.getItems();
            if (items == null) {
                return false;
            }
            for (int i = 0; i < items.size(); i++) {
                if(items.get(i).getId().equals(item.getId())){
                    items.remove(i);
                    break;
                }
            }
            downloadList.setItems(items);
        }
        Gson gson = new Gson();
        String json = gson.toJson(downloadList);
        if (TextUtils.isEmpty(json)) {
            return false;
        }

        File folder = new File(AppConfig.osmdroidCacheDir);
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return false;
            }
        }
        try {
            File file = new File(AppConfig.osmdroidCacheDir + "config");
            if (!file.exists()) {
                boolean newFile = file.createNewFile();
                if (!newFile) {
                    return false;
                }
            }
            try (OutputStream outputStream = new FileOutputStream(file)) {
                outputStream.write(json.getBytes());
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 加载配置文件
     */
    public static DownloadList loadConfig() {
        // Returns null when the file is absent or reading fails; an empty file also gives null, as
        // Gson returns null for empty input.
        File file = new File(AppConfig.osmdroidCacheDir + "config");
        if (!file.exists()) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        String line;

        try (InputStream inputStream = new FileInputStream(file)) {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);

            while ((line = reader.readLine()) != null) {
                // Lines are rejoined with newlines; line breaks do not matter to the JSON parser.
                stringBuilder.append(line).append("\n");
            }
            Gson gson = new Gson();
            return gson.fromJson(stringBuilder.toString(), DownloadList.class);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存配置文件
     */
    public static boolean saveConfig(DownloadList downloadList) {
        // Overwrites the whole config with the given list, creating the folder and file if needed.
        // Returns false on null input, on a folder or file creation failure, or on an IO error.
        if (downloadList == null) {
            return false;
        }
        Gson gson = new Gson();
        String json = gson.toJson(downloadList);
        if (TextUtils.isEmpty(json)) {
            return false;
        }

        File folder = new File(AppConfig.osmdroidCacheDir);
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return false;
            }
        }
        try {
            File file = new File(AppConfig.osmdroidCacheDir + "config");
            if (!file.exists()) {
                boolean newFile = file.createNewFile();
                if (!newFile) {
                    return false;
                }
            }
            try (OutputStream outputStream = new FileOutputStream(file)) {
                outputStream.write(json.getBytes());
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Creates an empty file of that name in the cache folder; returns false if it already exists
     * or creation fails.
     */
    public boolean createFile(String fileName) {
        File folder = new File(AppConfig.osmdroidCacheDir);
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return false;
            }
        }

        File mapFile = new File(folder, fileName);
        try {
            return mapFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除本地地图
     */
    public boolean deleteMapFile(String fileName) {
        // Deletes the file whose name exactly equals fileName, then removes the config entry whose
        // id equals that name and returns the save result.
        File folder = new File(AppConfig.osmdroidCacheDir);
        if (!folder.exists()) {
            return false;
        }
        File[] files = folder.listFiles();
        if (files == null) {
            return false;
        }

        for (int i = 0; i < files.length; i++) {
            if (files[i].getName().equals(fileName)) {
                boolean delete = files[i].delete();

                if (delete) {
                    DownloadList downloadList = loadConfig();
                    // Returns false, though the file is already gone, when the config is missing,
                    // has no items list, holds a null entry before the match, or has no matching
                    // entry.
                    if (downloadList == null) {
                        // 出错
                        return false;
                    } else {
                        List<DownloadItem> items = downloadList.getItems();
                        if (items == null) {
                            return false;
                        }
                        int index = -1;
                        for (int j = 0; j < items.size(); j++) {
                            DownloadItem item = items.get(j);
                            if (item == null) {
                                return false;
                            }
                            if (item.getId().equals(fileName)) {
                                index = j;
                                break;
                            }
                        }
                        if (index != -1) {
                            items.remove(index);
                            downloadList.setItems(items);
                            return saveConfig(downloadList);
                        }
                    }
                } else {
                    // Failure to delete returns false at once, leaving the config untouched.
                    return delete;
                }
            }
        }
        // Reached when no file in the folder has that name, or when a deleted file's config had no
        // entry with its id.
        return false;
    }

    /**
     * 获取本地地图列表
     */
    public List<File> listMapFiles() {
        // 获取本地地图文件夹下扩展名已注册的归档文件
        File folder = new File(AppConfig.osmdroidCacheDir);
        // Returns null, not an empty list, when the folder is missing or cannot be listed.
        if (!folder.exists()) {
            return null;
        }
        List<File> fileList = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files == null) {
            return null;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                continue;
            }
            // Only the text after the last dot, lowercased, is tested against osmdroid's
            // registered archive extensions, so "Harbor.MAP" is tested as "map". Names with no
            // dot, or ending in a dot, are skipped.
            String name = files[i].getName().toLowerCase();
            if (name.contains(".")) {
                String type = name.substring(name.lastIndexOf(".") + 1);
                if (type.length() == 0) {
                    continue;
                }
                if (ArchiveFileFactory.isFileExtensionRegistered(type)) {
                    fileList.add(files[i]);
                }
            }
        }
        return fileList;
    }
}
