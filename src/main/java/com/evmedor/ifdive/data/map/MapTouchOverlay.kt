/*
 * Marker subclass whose single-tap handler first closes any open info window. It then treats the
 * tap as a click only when hitTest places it on this marker, calling the click listener, or the
 * default handler if none is set.
 */
package com.evmedor.ifdive.data.map

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class MapTouchOverlay(val mapView: MapView, context: Context) : Marker(mapView, context) {

    constructor(mapView: MapView) : this(mapView, mapView.context)

    override fun onSingleTapConfirmed(e: MotionEvent?, mapView: MapView?): Boolean {
        var isTapDevice=hitTest(e,mapView)
        // Close any open info window before handling the tap
        if(isInfoWindowShown()){
            closeInfoWindow()
        }
        return if(isTapDevice){
            // The elvis fallback runs only when no listener is set, since onMarkerClick returns a
            // non-null Boolean.
            mOnMarkerClickListener?.onMarkerClick(this,mapView)?:run{onMarkerClickDefault(this,mapView)}
        }else{
            Log.e("TAG1", "onSingleTapConfirmed: ${isInfoWindowShown()}    $isTapDevice", )
            false
        }
    }
}
