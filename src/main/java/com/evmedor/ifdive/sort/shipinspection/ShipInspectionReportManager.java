/*
 * Singleton that talks to a local HTTP service and builds ship inspection reports. It sends survey
 * settings and batch file deletes. It keeps a task database in sync: it downloads the remote copy,
 * merges it with the local file by comparing the newest task operation time, reopens it and
 * uploads the result back. fetchVersion should complete first, because it suffixes the local
 * database name that the sync and upload steps read when they run. It also renders a PDF with a
 * title page and one page per ShipTaskDetail, fetching up to four photos per page and reporting
 * progress through shared page counters.
 */
package com.evmedor.ifdive.sort.shipinspection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfDocument;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import app.storage.KeyValueStore;

import com.bumptech.glide.Glide;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.common.ResultCallback;
import com.evmedor.ifdive.common.ResultObserver;
import com.evmedor.ifdive.data.common.bean.ManufacturerBean;
import com.evmedor.ifdive.data.drone.DroneListener;
import com.evmedor.ifdive.db.ShipInspectionDatabaseCreator;
import com.evmedor.ifdive.db.model.TaskDetail;
import com.evmedor.ifdive.db.model.TaskList;
import com.evmedor.ifdive.db.model.TaskTime;
import com.evmedor.ifdive.sort.shipinspection.model.DeleteModel;
import com.evmedor.ifdive.sort.shipinspection.model.ShipSurve;
import com.evmedor.ifdive.sort.shipinspection.model.ShipTaskDetail;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.DateFormatUtils;
import com.evmedor.ifdive.utils.FileUtil;
import com.evmedor.network.NetworkConfig;
import com.evmedor.network.RequestHelper;
import com.evmedor.network.RequestTask;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import com.lzy.okgo.callback.StringCallback;

import com.evmedor.mavlink.MavMessage;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import android.support.annotation.NonNull;

public class ShipInspectionReportManager extends DroneListener {
    private static final String TAG = "ShipInspectionReportManager";
    /**
     * Created lazily by getInstance on first use, and shared by every caller, including the nested
     * sync callbacks.
     */
    private static ShipInspectionReportManager instance;
    /**
     * Rebuilt by each initBaseUrl call. It is used by uploadSurvey, deleteFiles, uploadDatabase
     * and the database download in DatabaseSyncCallback.run.
     */
    private ShipInspectionApi apiService;
    private String baseUrl;

    /**
     * Calls initBaseUrl so that apiService exists before any request method can be reached through
     * getInstance.
     */
    private ShipInspectionReportManager() {
        initBaseUrl();
    }

    public void initBaseUrl() {
        baseUrl = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", NetworkConfig.LOCAL_PORT);
        Log.d(TAG, "baseurl " + baseUrl);
        CommonUtils.clearFileIfMounted("http://%s:%d =" + baseUrl);
        apiService = ApiFactory.getInstance().getShipInspectionApi(baseUrl);
    }

    /**
     * After closing, the field is nulled, so getDatabaseCreatorField returns null until the next
     * successful download sets it again. A second call finds null and does nothing.
     */
    public void closeDatabase(){
        if(databaseCreator != null){
            databaseCreator.close();
            databaseCreator = null;
        }
    }


    public static ShipInspectionReportManager getInstance() {
        if (instance == null) {
            instance = new ShipInspectionReportManager();
        }
        return instance;
    }
    /**
     * setShipTaskList stores the caller's list itself. getShipTaskList returns a shallow copy, so
     * adding to or removing from the copy leaves this list alone, though the ShipTaskDetail
     * elements are shared.
     */
    public ArrayList<ShipTaskDetail> shipTaskList =new ArrayList<>();

    /**
     * Whether the camera offers ship inspection (its "shipsurvey" feature).
     */
    private boolean shipSurvey;

    public void setShipSurvey(boolean shipSurvey) {
        this.shipSurvey = shipSurvey;
    }

    /**
     * The listener counts as enabled only after setShipSurvey(true). The flag starts false.
     */
    @Override
    public boolean isEnabled() {
        return shipSurvey;
    }
    public void setShipTaskList(ArrayList<ShipTaskDetail> shipTaskList){
        this.shipTaskList = shipTaskList;
    }
    public ArrayList<ShipTaskDetail> getShipTaskList(){
        return new ArrayList<>(shipTaskList);
    }
    /**
     * Shared by exportReportPdf and drawShipPage. pageTotal is the number of photos across all
     * details and pageProgress counts those drawn. Both are reset to 0 when an export starts,
     * succeeds or fails.
     */
    private int pageTotal;
    private int pageProgress;
    /**
     * Assigned in DatabaseSyncCallback.onResponse after a download and cleared by closeDatabase.
     */
    private ShipInspectionDatabaseCreator databaseCreator;
    public ShipInspectionDatabaseCreator getDatabaseCreatorField(){
        return databaseCreator;
    }

    /**
     * The fish flag is sent as 1 when true and 0 when false. The request subscribes on the io
     * scheduler and its callbacks run on the main thread. The callback is invoked without a null
     * check, so it must be non-null.
     */
    public void uploadSurvey(boolean isSilent, boolean isFish, ResultCallback callback){
        ShipSurve shipSurvey = new ShipSurve(isSilent,!isFish?0:1);
        Log.e(TAG,"shipSurvey: "+shipSurvey.toString());
        apiService.uploadShipSurvey(shipSurvey).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new ResultObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody training) {
                        // Stores the sound preference as the inverse of the silent flag: silent
                        // true saves sound off.
                        KeyValueStore.getInstance().putBoolean(App.getAppContext().getResources().getString(R.string.pref_sound_key), !isSilent);
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    /**
     * Blocks on execute(), so it must not run on the main thread. It returns true only for HTTP
     * 200; any other code, including other 2xx codes such as 204, gives false, as does an
     * IOException.
     */
    public boolean deleteFiles(ArrayList<String> files){
        DeleteModel deleteModel = new DeleteModel();
        deleteModel.files = files;
        final Response<Void> result;
        try {
            result = apiService.deleteBatch(deleteModel).execute();
        }catch (IOException e){
            e.printStackTrace();
            return false;
        }
        if (result == null){
            return false;
        }
        return result.code() == HttpURLConnection.HTTP_OK;
    }

    /**
     * The name of the database file that the sync keeps. fetchVersion rewrites it with the
     * manufacturer lot appended, e.g. lot "A1" gives "localDatabaseNameA1". otherDatabaseName is
     * the temporary file used for a download when a local copy already exists.
     */
    private String localDatabaseName = "localDatabaseName";
    private String otherDatabaseName = "otherDatabaseName";
    /**
     * A GET tagged "Version". Failure reports an empty message. On success the lot only affects
     * downloadDatabase and uploadDatabase calls made afterwards.
     */
    public void fetchVersion(ResultCallback callback) {
        OkGo.<String>get(AppConfig.URL_MANUFACTURER)
                .tag("Version")
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        callback.onFailure("");
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        ManufacturerBean manufacturerBean = new Gson().fromJson(response.body(), ManufacturerBean.class);
                        localDatabaseName = "localDatabaseName"+manufacturerBean.getLot();
                        callback.onSuccess();
                    }
                });
    }

    /**
     * Chain: run() downloads and merges, onResponse reopens the local database and starts
     * uploadDatabase, and DatabaseUpdateCallback passes the outcome to this callback.
     */
    public void downloadDatabase(com.evmedor.ifdive.data.gallery.ResultCallback callback){

        RequestHelper.runAsync(new DatabaseSyncCallback(this, callback));

    }
    /**
     * A missing local file counts as success with no request made, so a sync with nothing to send
     * still completes. The multipart part name and file name are both the database file name.
     */
    public void uploadDatabase(ResultCallback callback){
        File dbParent = App.getAppContext().getDatabasePath(localDatabaseName);

        Log.i("dd","updata"+ (!dbParent.exists()));
        if (!dbParent.exists()) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), dbParent);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData(dbParent.getName(), dbParent.getName(), requestFile);

        apiService.uploadDatabase(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Void>>() {
                    // Set when the single Response is non-2xx, so that onComplete does not also
                    // report success after onFailure has been called.
                    private boolean failed;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Response<Void> tResponse) {
                        if (!tResponse.isSuccessful()) {
                            failed = true;
                            if (callback != null) {
                                callback.onFailure(tResponse.message());
                            }
                        }
                    }

                    // Transport errors arrive here rather than as a Response in onNext.
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        throwable.printStackTrace();
                        if (callback != null) {
                            callback.onFailure(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (callback != null && !failed) {
                            callback.onSuccess();
                        }
                    }
                });
    }

    /**
     * A non-static inner class, so it reads the enclosing manager's database names at run time and
     * writes its databaseCreator field directly in onResponse.
     */
    class DatabaseSyncCallback implements RequestTask {

        private final ShipInspectionReportManager reportManager;
        private final com.evmedor.ifdive.data.gallery.ResultCallback callback;

        DatabaseSyncCallback(ShipInspectionReportManager reportManager, com.evmedor.ifdive.data.gallery.ResultCallback callback) {
            this.reportManager = reportManager;
            this.callback = callback;
        }

        @Override
        public Object run() throws IOException {
            // A blocking call; an IOException from it propagates out of run.
            final Response<ResponseBody> result = reportManager.apiService.downloadDatabase().execute();
            ResponseBody body = result.body();
            Log.d(TAG,"run: "+body);
            // Retrofit gives a null body for unsuccessful responses. Then nothing is written and
            // run returns normally, so onResponse still reopens and uploads the existing local
            // file.
            if (body != null) {
                InputStream inputStream = body.byteStream();
                boolean exists = App.getAppContext().getDatabasePath(localDatabaseName).exists();
                Log.d(TAG,"exists: "+exists);
                File dbParent;
                // With no local file, the download is written straight to the local name.
                // Otherwise it goes to the other name, and any leftover file from an earlier sync
                // is removed first.
                if(!exists){
                    Log.d(TAG,"exists: 1"+exists);
                    dbParent = App.getAppContext().getDatabasePath(localDatabaseName);
                }else{
                    Log.d(TAG,"exists: 2"+exists);
                    dbParent = App.getAppContext().getDatabasePath(otherDatabaseName);
                    if(dbParent.exists()){
                        dbParent.delete();
                    }
                }
                if (!dbParent.exists()) {
                    try {
                        dbParent.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Copies in 1 KB chunks. On any failure the partial file is deleted and the error
                // is rethrown as an IOException. The body is closed in every case by the finally
                // block.
                try (FileOutputStream outputStream = new FileOutputStream(dbParent)) {
                    int readLen;
                    byte[] buffer = new byte[1024];
                    while ((readLen = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, readLen);
                    }
                    inputStream.close();
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    dbParent.delete();
                    throw new IOException(e);
                } finally {
                    body.close();
                }

                // Merging happens only when a local file existed before the download. Both task
                // times null: keep local, delete the download. Local null: the download replaces
                // local. Download null: keep local. Both set: the larger operationTime wins, and a
                // tie keeps local. For example, local 1000 against downloaded 1200 renames the
                // download to the local name.
                if (exists){
                    ShipInspectionDatabaseCreator otherDocumentDao = ShipInspectionDatabaseCreator.getInstance(otherDatabaseName);
                    ShipInspectionDatabaseCreator DocumentDao = ShipInspectionDatabaseCreator.getTruncatingInstance(localDatabaseName);
                    TaskTime othertaskTime = otherDocumentDao.getTaskDao().getTaskTime();
                    TaskTime localtaskTime = DocumentDao.getTaskDao().getTaskTime();
                    if(localtaskTime==null && othertaskTime==null){
                        otherDocumentDao.close();
                        dbParent = App.getAppContext().getDatabasePath(otherDatabaseName);
                        if (dbParent.exists()) {
                            dbParent.delete();
                        }
                    }else if(localtaskTime==null){
                        // 直接将另一个数据库名改成正式数据库名
                        DocumentDao.close();
                        otherDocumentDao.close();
                        dbParent = App.getAppContext().getDatabasePath(localDatabaseName);
                        if(dbParent.exists()){
                            dbParent.delete();
                        }
                        App.getAppContext().getDatabasePath(otherDatabaseName).renameTo(App.getAppContext().getDatabasePath(localDatabaseName));
                    }else if(othertaskTime==null){
                        // 直接删除另一个数据库吧
                        otherDocumentDao.close();
                        dbParent = App.getAppContext().getDatabasePath(otherDatabaseName);
                        if(dbParent.exists()){
                            dbParent.delete();
                        }
                    }else{
                        Log.d(TAG,"都不为空 localtaskTime.operationTime"+localtaskTime.operationTime+"othertaskTime.operationTime"+ othertaskTime.operationTime);
                        // 都有task时间 看一下哪一个新
                        if((localtaskTime.operationTime >= othertaskTime.operationTime)){
                            // 本地的更新 删除另一个名字的
                            otherDocumentDao.close();
                            dbParent = App.getAppContext().getDatabasePath(otherDatabaseName);
                            if(dbParent.exists()){
                                dbParent.delete();
                            }
                        }else {
                            // 另一个更新  使用新名字  删除旧名字

                            DocumentDao.close();
                            otherDocumentDao.close();
                            //将原来的删除 将另一个命名为原来的
                            dbParent = App.getAppContext().getDatabasePath(localDatabaseName);
                            if(dbParent.exists()){
                                dbParent.delete();
                            }
                            boolean isRename = App.getAppContext().getDatabasePath(otherDatabaseName).renameTo(App.getAppContext().getDatabasePath(localDatabaseName));
                            Log.d(TAG,"本地的是旧的"+isRename);

                        }

                    }


                }

            }
            // onResponse ignores this value; only whether run returns or throws matters.
            return "";
        }

        @Override
        public void onResponse(Object object) {
            // The shared creator instance is destroyed before the local name is reopened, so
            // databaseCreator refers to the file as it stands after the merge.
            ShipInspectionDatabaseCreator.destroyInstance();
            databaseCreator = ShipInspectionDatabaseCreator.getTruncatingInstance(localDatabaseName);
            Log.i(TAG,"onResponse1"+databaseCreator);

            // Uploads after reopening, so the server receives the merged local file.
            ShipInspectionReportManager.getInstance().uploadDatabase(new DatabaseUpdateCallback(this));
        }

        @Override
        public void onFailure(Throwable throwable, String msg) {
            // The gallery callback's onFailure takes no argument, so msg is not passed on.
            callback.onFailure();
        }

        /**
         * Adapts the upload result to the gallery callback; success hands over the reopened
         * databaseCreator.
         */
        class DatabaseUpdateCallback implements ResultCallback {

            private final DatabaseSyncCallback syncCallback;

            DatabaseUpdateCallback(DatabaseSyncCallback syncCallback) {
                this.syncCallback = syncCallback;
            }

            @Override
            public void onFailure(String msg) {
                syncCallback.callback.onFailure();
            }

            @Override
            public void onSuccess() {
                syncCallback.callback.onResponse(syncCallback.reportManager.databaseCreator);
            }
        }
    }


    /**
     * Positions 0 to 11 map to the twelve ship model drawables. Any other position returns 0,
     * which is not a valid resource id.
     */
    public int getShipModelResId(int position){
        switch (position){
            case 0:
                return R.drawable.ship_model_1;
            case 1:
                return R.drawable.ship_model_2;
            case 2:
                return R.drawable.ship_model_3;
            case 3:
                return R.drawable.ship_model_4;
            case 4:
                return R.drawable.ship_model_5;
            case 5:
                return R.drawable.ship_model_6;
            case 6:
                return R.drawable.ship_model_7;
            case 7:
                return R.drawable.ship_model_8;
            case 8:
                return R.drawable.ship_model_9;
            case 9:
                return R.drawable.ship_model_10;
            case 10:
                return R.drawable.ship_model_11;
            case 11:
                return R.drawable.ship_model_12;
        }
        return 0;
    }
    /**
     * Same 0 to 11 mapping for the ship images used on each PDF page; any other position returns
     * 0.
     */
    public int getShipImageResId(int position){
        switch (position){
            case 0:
                return R.drawable.chuanjian_img_1;
            case 1:
                return R.drawable.chuanjian_img_2;
            case 2:
                return R.drawable.chuanjian_img_3;
            case 3:
                return R.drawable.chuanjian_img_4;
            case 4:
                return R.drawable.chuanjian_img_5;
            case 5:
                return R.drawable.chuanjian_img_6;
            case 6:
                return R.drawable.chuanjian_img_7;
            case 7:
                return R.drawable.chuanjian_img_8;
            case 8:
                return R.drawable.chuanjian_img_9;
            case 9:
                return R.drawable.chuanjian_img_10;
            case 10:
                return R.drawable.chuanjian_img_11;
            case 11:
                return R.drawable.chuanjian_img_12;
        }
        return 0;
    }


    /**
     * Decodes the raw resource, closes the stream in finally, then scales and center-crops it to
     * 164 by 564. A 0 id from an out-of-range position makes openRawResource throw.
     */
    public Bitmap loadThumbnail(int res){
        InputStream inputStream = App.getAppContext().getResources().openRawResource(res);
        BitmapDrawable drawable;
        try {
            drawable = new BitmapDrawable(inputStream);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        int width = 164;
        int height = 564;
        Bitmap thumbnall = ThumbnailUtils.extractThumbnail(drawable.getBitmap(), width, height);
        return thumbnall;
    }

    /**
     * For id "abc" this gives baseUrl + "/v1/medias/abc/download". drawShipPage loads photos from
     * it using TaskDetail.name as the id.
     */
    public String getDownloadUrl(String id) {
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s/download", baseUrl, id);
    }
    public String getThumbnailUrl(String id) {
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s/thumbnail", baseUrl, id);
    }
    public String getMediaUrl(String id) {
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s", baseUrl, id);
    }


    /**
     * 导出报告pdf
     */
    public DisposableObserver exportReportPdf(Context context, ArrayList<ShipTaskDetail> shipTaskList, TaskList task, ShipPdfCallback callback) {
        // The work is handed to RequestHelper.runAsync, and the returned observer lets the caller
        // dispose it. For details holding 4 and 3 photos, pageTotal is 7, and progress runs 1/7 up
        // to 7/7 if every photo loads. A photo that fails is not counted, so progress can end
        // below the total.
        DisposableObserver d = RequestHelper.runAsync(new RequestTask<Uri>() {
            @Override
            public Uri run() {
                pageTotal=0;
                pageProgress = 0;
                for(com.evmedor.ifdive.sort.shipinspection.model.ShipTaskDetail taskDetail : shipTaskList){
                    pageTotal+=taskDetail.taskDetail.size();
                }
                // 创建一个PDF文档
                PdfDocument document = new PdfDocument();

                // 创建一个页面
                drawReportHeader(document,context,task);
                for(com.evmedor.ifdive.sort.shipinspection.model.ShipTaskDetail taskDetail : shipTaskList){
                    drawShipPage(document,taskDetail,context,callback);
                }
                // From Android 11 (API R) the PDF goes through savePdfToDownloads. Older versions
                // write task.name + ".pdf" into the public Downloads directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return FileUtil.savePdfToDownloads(task.name,document);
                }else {
                    File dir = FileUtil.getPublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    return FileUtil.savePdfAndShare(dir.getPath(), task.name+".pdf", document);
                }
            }

            @Override
            public void onResponse(Uri uris) {
                callback.onSuccess(uris);
                pageTotal = 0;
                pageProgress = 0;
            }

            @Override
            public void onFailure(Throwable throwable, String msg) {
                callback.onFailure();
                pageTotal = 0;
                pageProgress = 0;
            }
        });
        return d;
    }

    /**
     * 绘制报告抬头
     */
    private void drawReportHeader(PdfDocument document, Context context,TaskList task){
        // The title page is 1920 by 1080 on a solid blue background, with the title, ship name and
        // formatted creation time in white, left-aligned at x 120.
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(1920, 1080,1)
                .setContentRect(new Rect(0,0,1920,1080))
                .create());
        Canvas canvas = page.getCanvas();
        canvas.drawColor(context.getResources().getColor(R.color._3E97FD));
        Paint paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.white));
        paint.setTextSize(44);
        canvas.drawText(context.getString(R.string.ship_report_title),120,177,paint);
        paint.setTextSize(32);
        canvas.drawText(context.getString(R.string.ship_name)+task.name,120,259,paint);
        canvas.drawText(context.getString(R.string.time)+":"+DateFormatUtils.formatDateDots(task.createTime),120,324,paint);
        // 结束页面
        document.finishPage(page);
    }

    /**
     * 绘制每个位置的图片和抬头
     */
    private void drawShipPage(PdfDocument document, ShipTaskDetail taskDetail, Context context, ShipPdfCallback callback){
        // 创建一个页面
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(1920, 1080,1)
                .setContentRect(new Rect(0,0,1920,1080))
                .create());
        Canvas canvas = page.getCanvas();
        canvas.drawColor(context.getResources().getColor(R.color.white));
        Paint paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.black));
        paint.setTextSize(36);
        // Positions are stored from 0 but printed from 1, so position 0 appears as 1.
        canvas.drawText(context.getString(R.string.ship_pdf_loacation,taskDetail.position+1+""),121,136,paint);
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color._070D35));
        paint.setTextSize(24);
        // The page text "page of allPage" sits at the top right, above a rule at y 211 from x 120
        // to 1800.
        canvas.drawText(context.getString(R.string.ship_pdf_page_num,taskDetail.page+"",taskDetail.allPage+""),1740,145,paint);
        paint.setColor(context.getResources().getColor(R.color.black));
        paint.setStrokeWidth(1);
        canvas.drawLine(120, 211, 1800, 211, paint);
        paint = new Paint();

        // Photos fill a 2 by 2 grid of 667 by 375 cells at x 120 or 797 and y 254 or 639. That
        // leaves a 10 px gap both ways, since 120 + 667 + 10 = 797 and 254 + 375 + 10 = 639. A
        // photo at index 4 or above is fetched and counted but not drawn.
        for (int i = 0; i < taskDetail.taskDetail.size(); i++) {
            TaskDetail mediaInfo = taskDetail.taskDetail.get(i);
            try {
                    Log.d(TAG,"page: "+ i+getInstance().getDownloadUrl(mediaInfo.name));
                    // get() blocks the calling thread until Glide has loaded and decoded the
                    // image.
                    Bitmap bitmap = Glide.with(context)
                            .load(getInstance().getDownloadUrl(mediaInfo.name))
                            .asBitmap()
                            .into(1920,1080)
                            .get();
                    Log.d(TAG,"page: "+bitmap.getWidth()+".."+bitmap.getHeight());
                    Matrix matrix = new Matrix();
                    matrix.postScale(0,0);
                    Bitmap bitmapScale = Bitmap.createScaledBitmap(bitmap,667,375,true);
                    // The full-size bitmap is recycled once the scaled copy exists, and the scaled
                    // copy is recycled after it is drawn, keeping memory low across many pages.
                    bitmap.recycle();
                    switch (i){
                        // 左上
                        case 0:
                            canvas.drawBitmap(bitmapScale,120,254,paint);
                            break;
                        // 右上
                        case 1:
                            canvas.drawBitmap(bitmapScale,797,254,paint);
                            break;
                        // 左下
                        case 2:
                            canvas.drawBitmap(bitmapScale,120,639,paint);
                            break;
                        // 右下
                        case 3:
                            canvas.drawBitmap(bitmapScale,797,639,paint);
                            break;
                    }
                    // Progress advances only when loading and scaling succeed; any exception skips
                    // this and leaves that cell blank.
                    callback.onProgress(++pageProgress,pageTotal);
                    bitmapScale.recycle();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e){
                    e.printStackTrace();
                    if (e instanceof IOException){
                        e.printStackTrace();
                    }
                }
        }
        // The ship image for this position is drawn as a 164 by 564 thumbnail at x 1609, to the
        // right of the photo grid, which ends at x 1464.
        Bitmap bitmapMdoel = loadThumbnail(getInstance().getShipImageResId(taskDetail.position));
        Log.d(TAG,"page: "+taskDetail.position);
        canvas.drawBitmap(bitmapMdoel,1609,352,paint);
        // 结束页面
        document.finishPage(page);
    }

    /**
     * The manager reacts to no MAVLink message.
     */
    @Override
    public void onMessageReceived(MavMessage mavMessage) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears none of the manager's state; the shared lists, counters and database handle are
     * unchanged.
     */
    public void reset(){

    }

}
