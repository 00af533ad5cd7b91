/*
 * Checks each path in deleteFiles with checkMediaExists on a background coroutine, then passes the
 * paths reported missing, or whose check threw IOException, to deletedFailedFiles on the main
 * thread. An empty deleteFiles gives an empty list.
 */
package com.evmedor.ifdive.data.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class DeleteListMedia(
    val galleryDataInterface: GalleryDataSource,
    val deleteFiles: List<String>,
    val deletedFailedFiles: ResultCallback<List<String>>
) {

    // Deletes each file in the background and reports the ones that failed on the main thread
    fun run(){
        GlobalScope.launch {
            val list = mutableListOf<String>()
            for(file in deleteFiles){
                // An IOException counts the same as a missing file, so one failing check does not
                // stop the loop.
                val exist = try {
                    galleryDataInterface.checkMediaExists(file)
                } catch (e: IOException) {
                    false
                }
                if(!exist){
                    list.add(file)
                }
            }
            withContext(Dispatchers.Main){
                deletedFailedFiles.onResponse(list)
            }
        }

    }

}
