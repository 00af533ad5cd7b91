/*
 * Keeps one shared instance that parses the model assets into MeshData and tracks whether the
 * vehicle's model file has been copied to app storage. getMeshList starts the parse on its first
 * call and returns the same LiveData every time; that LiveData receives the list when parsing
 * ends. copyModel and setReady write the ready flag that isReady reports.
 */
package com.evmedor.ifdive.homenew;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.res.Resources;

import com.evmedor.ifdive.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.mesh.Mesh;
import app.mesh.MeshLoader;
import app.render.MeshData;

/**
 * Loads the vehicle models (.obj assets) once, off the main thread, and hands them out as LiveData.
 */
public class ModelFileHelper {

    public static final ModelFileHelper INSTANCE = new ModelFileHelper();

    /**
     * Parsed in this order. An asset MeshLoader cannot load is skipped, so the list may hold fewer
     * than four entries.
     */
    private static final String[] MODEL_FILES = {"mini.obj", "m2.obj", "m2pro.obj", "max.obj"};

    private final MutableLiveData<ArrayList<MeshData>> meshList = new MutableLiveData<>();
    /**
     * Only read and written inside the synchronized getMeshList, so at most one loader thread ever
     * starts. It is never reset.
     */
    private boolean loading;
    private volatile boolean ready;

    public synchronized LiveData<ArrayList<MeshData>> getMeshList() {
        if (!loading) {
            loading = true;
            new Thread(() -> {
                ArrayList<MeshData> list = new ArrayList<>();
                for (String file : MODEL_FILES) {
                    Mesh mesh = MeshLoader.loadObj(file, App.getInstance());
                    if (mesh == null) {
                        continue;
                    }
                    MeshData data = new MeshData();
                    data.name = file;
                    data.vertices = new float[mesh.vertexBuffer.capacity()];
                    // get copies the buffer's contents and advances its position. position(0)
                    // rewinds it so the Mesh buffer reads from the start again.
                    mesh.vertexBuffer.get(data.vertices).position(0);
                    data.normals = new float[mesh.normalBuffer.capacity()];
                    mesh.normalBuffer.get(data.normals).position(0);
                    list.add(data);
                }
                // postValue is used because this runs on the loader thread. Observers receive the
                // list on the main thread.
                meshList.postValue(list);
            }, "model-loader").start();
        }
        return meshList;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Copies the model asset of the connected vehicle into the app's files directory and marks the
     * model ready; a failed copy leaves it not ready.
     */
    public void copyModel(String name, Resources resources) {
        File target = new File(App.getAppContext().getFilesDir(), name);
        try (InputStream in = resources.getAssets().open(name);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            ready = true;
        } catch (IOException e) {
            ready = false;
        }
    }
}
