/*
 * Holds a camera's media list and the locally stored remarks for the gallery screen. On creation
 * it gets the remark DAO and posts to the manufacturer URL; the returned lot becomes sn, which
 * scopes every remark query and insert. fetchMedias reads the camera's file list, reverses it, and
 * keeps the raw copy in ungroupedMedias. It then merges adjacent same-base-name files and
 * same-prefix bursts before publishing the result to mMedias. Remark changes run on GlobalScope
 * against the DAO, then reload or patch reMarkList; a rename first re-reads the file list to
 * reject a base name that is already taken.
 */
package com.evmedor.ifdive.sort.galleryFrag.model

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.util.Log
import com.evmedor.ifdive.data.camera.CameraApi
import com.evmedor.ifdive.data.camera.bean.CameraMedia
import com.evmedor.ifdive.data.common.bean.ManufacturerBean
import com.evmedor.ifdive.data.gallery.ResultCallback
import com.evmedor.ifdive.db.RemarkDatabaseCreator
import com.evmedor.ifdive.db.dao.RemarkDao
import com.evmedor.ifdive.db.model.RemarkInfo
import com.evmedor.ifdive.sort.galleryFrag.bean.Rename
import com.evmedor.ifdive.utils.AppConfig
import com.evmedor.ifdive.utils.files.FileUtils
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Collections

class GalleryViewModel : ViewModel() {

    private var api: CameraApi? = null
    private val mMedias: MutableLiveData<ArrayList<CameraMedia>> = MutableLiveData()
    private var sn = ""
    private val reMarkList: MutableLiveData<ArrayList<RemarkInfo>?> = MutableLiveData()
    private var remarkDao: RemarkDao? = null
    /**
     * Raw, reversed file list from the last successful fetch, without grouping; a failed fetch
     * leaves it unchanged.
     */
    private val ungroupedMedias = ArrayList<CameraMedia>()

    init {
        remarkDao = RemarkDatabaseCreator.getInstance()?.remarkDao
        // Until the manufacturer response arrives, sn is "", so remark queries made before then
        // use the empty value.
        fetchManufacturer()
    }

    private fun fetchManufacturer() {
        OkGo.post<String>(AppConfig.URL_MANUFACTURER)
            .tag(this)
            .execute(object : StringCallback() {
                override fun onSuccess(response: com.lzy.okgo.model.Response<String>) {
                    val manufacturerBean = Gson().fromJson(response.body(), ManufacturerBean::class.java)
                    // A new sn changes which remarks belong to this camera, so the remark list is
                    // reloaded right after it is set.
                    sn = manufacturerBean.lot
                    getAllRemark()
                }

                // On error sn keeps its value, and fetchMedias requests the manufacturer again
                // while sn is still empty.
                override fun onError(response: com.lzy.okgo.model.Response<String>) {
                }
            })
    }

    fun getApi(): CameraApi? {
        return api
    }

    fun setApi(api: CameraApi?) {
        this.api = api
    }

    fun getSn(): String {
        return sn
    }

    fun setSn(sn: String) {
        this.sn = sn
    }

    fun getRemarkDao(): RemarkDao? {
        return remarkDao
    }

    fun setRemarkDao(remarkDao: RemarkDao?) {
        this.remarkDao = remarkDao
    }

    fun getMediasLiveData(): MutableLiveData<ArrayList<CameraMedia>> {
        return mMedias
    }

    fun getReMarkList(): MutableLiveData<ArrayList<RemarkInfo>?> {
        return reMarkList
    }

    fun getUngroupedMedias(): ArrayList<CameraMedia> {
        return ungroupedMedias
    }

    fun getMedias(): java.util.ArrayList<CameraMedia>? {
        return mMedias.value
    }


    /**
     * Names are resolved against the cached reMarkList, so a name missing from it is skipped. The
     * list is reloaded from the DAO once every deletion has run.
     */
    fun deleteRemark(list: List<String>) {
        GlobalScope.launch {
            for (deleteName in list) {
                findRemarkByName(deleteName)?.let { remarkDao?.delete(it) }
            }
            getAllRemark()
        }
    }

    fun getAllRemark() {
        GlobalScope.launch {
            // postValue is used because this runs off the main thread; a null result from the DAO
            // is posted as null.
            reMarkList.postValue(remarkDao?.getRemarksBySn(sn) as ArrayList<RemarkInfo>?)
        }
    }




    /**
     * Treats both a missing value and an empty list as empty.
     */
    fun isMediasEmpty(): Boolean {
        return mMedias.value == null || mMedias.value?.size == 0
    }

    /**
     * Linear scan of the cached list that returns the first remark with an equal name. Returns
     * null when the list has not loaded yet.
     */
    fun findRemarkByName(name: String): RemarkInfo? {
        if (reMarkList.value == null) return null
        for (remarkInfo in reMarkList.value!!) {
            if (remarkInfo.name.equals(name)) {
                return remarkInfo
            }
        }
        return null
    }

    /**
     * Searches the raw list rather than mMedias, so it also finds a file that grouping folded into
     * another entry.
     */
    fun findOriginByName(name: String): CameraMedia.OriginBean? {
        for (cameraMedia in ungroupedMedias) {
            if (cameraMedia.name.equals(name)) {
                return cameraMedia.origin
            }
        }
        return null
    }

    fun insertRemark(info: RemarkInfo, callback: ResultCallback<String>) {
        GlobalScope.launch {
            // sn is stamped on the remark before insert so that getRemarksBySn returns it later.
            info.sn = sn
            Log.e("TAG", "insertRemark: $info")
            try {
                remarkDao?.insert(info)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback.onFailure()
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                // The cached list is changed in place and no new value is set, so LiveData
                // observers are not notified of this addition.
                reMarkList.value?.add(info)
                callback.onResponse("")
            }
        }
    }

    /**
     * The manufacturer request is only started here and is not awaited; the media fetch goes ahead
     * with the current sn. Because values are set directly, this must be called on the main
     * thread.
     */
    fun fetchMedias() {
        if (sn.isEmpty()) {
            fetchManufacturer()
        }
        if (api == null){
            mMedias.value = null
            return;
        }
        api!!.medias.enqueue(object : Callback<ArrayList<CameraMedia>> {
            override fun onFailure(call: Call<ArrayList<CameraMedia>>, t: Throwable) {
                mMedias.value = null
            }

            override fun onResponse(call: Call<ArrayList<CameraMedia>>, response: Response<ArrayList<CameraMedia>>) {
                if (response.isSuccessful) {
                    val cameraMedias = response.body()
                    if (cameraMedias != null) {
                        // Reverses the camera's order, e.g. [a, b, c] becomes [a, b, c] read
                        // backwards as [c, b, a], before both the raw copy and grouping use it.
                        Collections.reverse(cameraMedias)
                        // ungroupedMedias keeps every file, so findOriginByName can still find the
                        // second file of a JPEG + DNG pair.
                        ungroupedMedias.clear()
                        ungroupedMedias.addAll(cameraMedias)
                        var groupMedias = this@GalleryViewModel.groupMedias(cameraMedias)
                        mMedias.value = groupMedias
                    } else {
                        mMedias.value = null
                    }
                } else {
                    mMedias.value = null
                }
            }
        })
    }


    // Merges consecutive files sharing the same base name (e.g. JPEG + DNG) into one entry
    private fun groupMedias(medias: List<CameraMedia>): ArrayList<CameraMedia> {
        // Only neighbouring files are compared. For example, IMG1.JPG, IMG1.DNG, IMG2.JPG gives
        // two entries: IMG1.JPG, which carries names [IMG1.JPG, IMG1.DNG] and their sizes, and
        // IMG2.JPG.
        var tempMedias = ArrayList<CameraMedia>()
        var lastData: CameraMedia? = null
        for (media in medias) {
            if (lastData != null) {
                val lastName: String = lastData.name
                // The base name is everything before the last dot, so "A.B.JPG" yields "A.B".
                val lastTempName: String = lastName.substring(0, lastName.lastIndexOf("."))
                val tempName: String = media.name.substring(0, media.name.lastIndexOf("."))
                if (lastTempName == tempName) {
                    // lastData is the previous file even when it was merged, so the kept entry's
                    // pair arrays always hold the latest two matching names.
                    tempMedias[tempMedias.size - 1].setJpegAndDng_Name(arrayListOf(lastData.name, media.name))
                    tempMedias[tempMedias.size - 1].setJpegAndDng_SizeArr(arrayListOf(lastData.size, media.size))
                } else {
                    tempMedias.add(media)
                }
            } else {
                tempMedias.add(media)
            }
            lastData = media
        }

        // Burst grouping runs on the pair-merged list, so a burst frame can itself carry a JPEG +
        // DNG pair.
        tempMedias = regroup(tempMedias)

        return tempMedias
    }


    // Collects burst shots sharing the prefix up to the last '-' into one entry
    private fun regroup(tempMedias: ArrayList<CameraMedia>): ArrayList<CameraMedia> {
        val data = ArrayList<CameraMedia>()
        var lastMedia: CameraMedia? = null
        for (media in tempMedias) {
            if (media.name.contains("-")) {
                if (lastMedia != null) {
                    // The prefix keeps the trailing '-', so "DSC-001.JPG" gives "DSC-".
                    val lastPrefix: String = lastMedia.name
                        .substring(0, lastMedia.name.lastIndexOf("-") + 1)
                    val prefix: String = media.name
                        .substring(0, media.name.lastIndexOf("-") + 1)
                    if (lastPrefix == prefix) {
                        val subStart = media.name.lastIndexOf("-") + 1
                        val subEnd = media.name.length
                        // This appends to the list that the burst's first entry got when it
                        // started, so the first entry accumulates every frame.
                        lastMedia.burst_Jpeg_subName.add(media.name.substring(subStart, subEnd))
                        lastMedia.burst_Jpeg_SizeArr.add(media.size)
                    } else {
                        val subStart = media.name.lastIndexOf("-") + 1
                        val subEnd = media.name.length
                        media.setBurst_Jpeg_subName(arrayListOf(media.name.substring(subStart, subEnd)))
                        media.setBurst_Jpeg_SizeArr(arrayListOf(media.size))
                        data.add(media)
                        lastMedia = media
                    }
                } else {
                    val subStart = media.name.lastIndexOf("-") + 1
                    val subEnd = media.name.length
                    media.setBurst_Jpeg_subName(arrayListOf(media.name.substring(subStart, subEnd)))
                    media.setBurst_Jpeg_SizeArr(arrayListOf(media.size))
                    data.add(media)
                    lastMedia = media
                }
            } else {
                // A name without '-' is passed through as is. It leaves lastMedia unchanged,
                // so a burst interrupted by such a file keeps collecting.
                data.add(media)
            }
        }
        return data
    }

    /**
     * Runs two camera calls in order: RenameCallback first lists the files to check the new name,
     * and only then sends the rename.
     */
    fun renameMedia(name: String, newname: String, callback: ResultCallback<String>) {
        if (api == null){
            callback.onFailure()
            return
        }

        api!!.medias.enqueue(RenameCallback(newname, callback, name))
    }

    fun updateRemark(info: RemarkInfo, callback: ResultCallback<String>) {
        // The whole update is skipped when reMarkList has no value.
        if (reMarkList.value != null) {
            GlobalScope.launch {
                remarkDao?.update(info)
                withContext(Dispatchers.Main) {
                    // Only the first cached remark with the same id is replaced, in place, without
                    // setting a new LiveData value.
                    for (i in reMarkList.value!!.indices) {
                        if (reMarkList.value!![i].id == info.id) {
                            reMarkList.value!![i] = info
                            break
                        }
                    }
                    callback.onResponse("")
                }
            }
        }
    }


    /**
     * Answers "1" when any file on the camera already has the new name's base name, ignoring
     * extensions. For example, renaming to IMG2.DNG while IMG2.JPG exists gives "1" and sends no
     * rename. "" means the rename succeeded, and every other path ends in onFailure.
     */
    private inner class RenameCallback(private val newName: String, private val callback: ResultCallback<String>, private val name: String) : Callback<ArrayList<CameraMedia>> {
        override fun onFailure(call: Call<ArrayList<CameraMedia>>, t: Throwable) {
            callback.onFailure()
        }

        override fun onResponse(call: Call<ArrayList<CameraMedia>>, response: Response<ArrayList<CameraMedia>>) {
            if (response.isSuccessful) {
                val cameraMedias = response.body()
                if (cameraMedias != null) {
                    for (cameraMedia in cameraMedias) {
                        if (FileUtils.removeExtension(cameraMedia.name).equals(FileUtils.removeExtension(newName))) {
                            callback.onResponse("1")
                            return
                        }
                    }
                    api!!.renameMedia(name, Rename(newName)).enqueue(object : Callback<Void> {
                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            t.printStackTrace()
                            callback.onFailure()
                        }

                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            if (response.isSuccessful) {
                                callback.onResponse("")
                            } else {
                                callback.onFailure()
                            }
                        }
                    })
                } else {
                    callback.onFailure()
                }
            } else {
                callback.onFailure()
            }
        }
    }
}
