/*
 * Downloads map tiles for a requested area at zoom levels 1 to 19 and packs them into one zip
 * archive named after the center point. onHandleWork turns the area into tile coordinates and
 * queues them. It clears the staging folder, then submits tiles to a pool of 20 threads while
 * AppConfig.isMapDownloadActive holds. Each TileDownloadTask fetches one tile through the Retrofit
 * TileApi, writes it under the staging folder and bumps a shared counter, reporting percent done
 * to the static listener. The task that brings the counter to totalTiles zips the folder and
 * reports completion.
 */
package com.evmedor.ifdive.usbl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.JobIntentService;

import android.support.annotation.NonNull;

import bean.TileCoordinate;

import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.network.NetworkConfig;
import com.evmedor.network.RetrofitManager;

import files.FileMover;
import com.evmedor.ifdive.utils.files.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DownloadMapService extends JobIntentService {
    private ExecutorService executor;
    /**
     * Every requested area is fetched at each of these zoom levels, and each level adds its own
     * block of tiles.
     */
    private byte[] zoomLevels = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19};
    private Queue<TileCoordinate> tileQueue = new LinkedBlockingQueue<>();
    /**
     * Summed over all zoom levels in onHandleWork; it is the denominator of every progress
     * percent.
     */
    private long totalTiles = 0;
    private String zipName = "center.zip";
    /**
     * Raised by all pool threads at once, hence atomic.
     */
    private AtomicInteger finishedCount = new AtomicInteger(0);
    /**
     * Static, so a listener can be registered before the service instance exists.
     */
    private static DownloadListener listener;

    // 网络请求.
    public TileApi tileApi = RetrofitManager.getInstance().getRetrofit(NetworkConfig.mapServer("https://tile.openstreetmap.org/")).create(TileApi.class);

    /**
     * 入队列进行串行化下载
     */
    public static void enqueueDownload(Context context, Intent intent) {
        // Job id 1000; JobIntentService hands the queued intents to onHandleWork one after
        // another.
        enqueueWork(context, DownloadMapService.class, 1000, intent);
    }

    /**
     * 初始化
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Up to 20 tiles download at the same time.
        executor = Executors.newFixedThreadPool(20);
    }

    /**
     * 注册下载回调监听
     */
    public static void setListener(DownloadListener downloadListener) {
        listener = downloadListener;
    }

    /**
     * 接收需要下载的地图区域
     */
    @Override
    public void onHandleWork(@NonNull Intent intent) {
        Bundle bundle = intent.getExtras();
        double[] area = bundle.getDoubleArray("area_latlon");
        double[] center = bundle.getDoubleArray("center_latlon");
        // The archive name comes from the center coordinates with dots replaced. For example,
        // {31.5, 120.25} gives "31_5_120_25.zip". It is stored in downloadingMapId even when the area
        // check below returns.
        zipName = String.valueOf(center[0]) +"_"+String.valueOf(center[1]);
        zipName = zipName.replace(".","_") + ".zip";
        AppConfig.downloadingMapId = zipName;

        if (area == null || area.length < 4) {
            return;
        }

        // 1. 生成所有瓦片坐标
        for (int i = 0; i < zoomLevels.length; i++) {
            double min_x = area[0];
            double min_y = area[1];
            double max_x = area[2];
            double max_y = area[3];

            // The start tile comes from area[1] and area[0], and the end tile from area[3] and
            // area[2], with the second value of each pair passed first.
            TileCoordinate start = MapUtils.toTileCoordinate(min_y, min_x, zoomLevels[i]);
            TileCoordinate end = MapUtils.toTileCoordinate(max_y, max_x, zoomLevels[i]);

            int startX = start.x;
            int startY = start.y;
            int endX = end.x;
            int endY = end.y;
            // Tile y runs from end.y up to start.y, so the count assumes start.y is at least
            // end.y. With x from 10 to 12 and y from 5 to 6, this level adds 3 * 2 = 6 tiles.
            int tiles = (endX - startX + 1) * (startY - endY + 1);
            totalTiles += tiles;
            for (int x = startX; x <= endX; x++) {
                for (int y = endY; y <= startY; y++) {
                    tileQueue.offer(new TileCoordinate(x, y, zoomLevels[i]));
                }
            }
        }

        // The staging folder is emptied first so tiles from an earlier area do not end up in the
        // new archive.
        FileUtils.deleteFile(AppConfig.osmdroidCacheDir+"MapquestOSM");
        // 2. 开始下载瓦片
        while (true) {
            // Submitting stops when the queue is empty or isMapDownloadActive is false. Any coordinates not
            // yet submitted stay in tileQueue.
            TileCoordinate tile = tileQueue.poll();
            if (tile == null || !AppConfig.isMapDownloadActive){
                break;
            }
            executor.submit(new TileDownloadTask(tile));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tiles already submitted still download; the pool's threads end after them.
        executor.shutdown();
    }

    /**
     * 下载任务
     */
    public class TileDownloadTask implements Runnable {
        public TileCoordinate tile = null;

        public TileDownloadTask(TileCoordinate tile) {
            this.tile = tile;
        }

        @Override
        public void run() {
            if(tile == null){
                return;
            }

            // done holds this task's own result from addAndGet, so exactly one task sees it equal
            // totalTiles.
            int done = 0;
            try {
                String url = String.format(Locale.ENGLISH,
                        "https://tile.openstreetmap.org/%d/%d/%d.png",
                        tile.zoom, tile.x, tile.y);
                // The request runs synchronously on this pool thread.
                Call<ResponseBody> call = tileApi.getTile(tile.zoom, tile.x, tile.y);
                Response<ResponseBody> execute = call.execute();
                boolean successful = execute.isSuccessful();
                if (successful) {
                    InputStream is = execute.body().byteStream();
                    byte[] buffer = new byte[20 * 1024];
                    // Tiles are stored as MapquestOSM/zoom/x/y.png under osmdroidCacheDir; zoom 3,
                    // x 4, y 2 gives MapquestOSM/3/4/2.png.
                    File file = new File(AppConfig.osmdroidCacheDir+"MapquestOSM/" + tile.zoom+"/"+tile.x+"/", tile.y+".png");
                    if(!file.getParentFile().exists()){
                        file.getParentFile().mkdirs();
                    }

                    // Closing the body's stream also closes the body, which frees its connection.
                    try (is; FileOutputStream fos = new FileOutputStream(file)) {
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        done = finishedCount.addAndGet(1);
                        if(listener != null){
                            // Percent is finished tiles over totalTiles times 100, cut to an int:
                            // 150 of 600 tiles gives 25.
                            listener.onProgress(zipName, (int)((finishedCount.get()*1.0 / totalTiles) * 100));
                        }
                        fos.flush();
                    }
                }else {
                    // A failed response still counts as finished so the total can be reached;
                    // reading the error body as a string consumes it.
                    String error = execute.errorBody().string();
                    done = finishedCount.addAndGet(1);
                    if(listener != null){
                        listener.onProgress(zipName, (int)((finishedCount.get()*1.0 / totalTiles) * 100));
                    }
                }
            } catch (Exception e) {
                // An exception also counts the tile, so the finish check stays reachable when
                // tiles fail.
                done = finishedCount.addAndGet(1);
                if(listener != null){
                    listener.onProgress(zipName, (int)((finishedCount.get()*1.0 / totalTiles) * 100));
                }
                e.printStackTrace();
            }

            // The tile whose count reaches totalTiles clears downloadingMapId. The staging folder is
            // then zipped to osmdroidCacheDir + zipName and deleted, and onComplete fires once.
            if(totalTiles == done){
                AppConfig.downloadingMapId = null;
                FileMover.INSTANCE.zipFolder(AppConfig.osmdroidCacheDir+"MapquestOSM/", AppConfig.osmdroidCacheDir+zipName);
                FileUtils.deleteFile(AppConfig.osmdroidCacheDir+"MapquestOSM");
                if(listener != null){
                    listener.onComplete(zipName);
                }
            }
        }
    }

    public static DownloadListener getListener() {
        return listener;
    }

    /**
     * Callbacks receive the archive name; onProgress also gets a percent from 0 to 100.
     */
    public interface DownloadListener {
        void onStart();
        void onProgress(String name, int progress);
        void onError();
        void onComplete(String name);
    }

    /**
     * Static accessors expose the current archive name, the finished counter and the tile total.
     */
    public static String getZipName(DownloadMapService downloadMapService) {
        return downloadMapService.zipName;
    }

    public static AtomicInteger getFinishedCount(DownloadMapService downloadMapService) {
        return downloadMapService.finishedCount;
    }

    public static long getTotalTiles(DownloadMapService downloadMapService) {
        return downloadMapService.totalTiles;
    }
}
