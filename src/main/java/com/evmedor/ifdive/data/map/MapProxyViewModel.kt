package com.evmedor.ifdive.data.map

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import org.osmdroid.util.GeoPoint

/**
 * The live screen's side of the map: it hands the vehicle's telemetry to the map fragment, which
 * shares this view model through the activity, and tells the screen how the map is shown.
 */
class MapProxyViewModel : ViewModel() {

    class HomePoint(val point: GeoPoint, val location: Boolean)

    class RovPosition(val point: GeoPoint, val yaw: Float)

    val showMap = MutableLiveData<Boolean>().apply { value = false }

    val showBigMap = MutableLiveData<Boolean>().apply { value = false }

    /** A tap on the map button: the fragment shows the map. */
    val showMapEvent = MutableLiveData<Boolean>()

    /** true while the map is loading. */
    val mapState = MutableLiveData<Boolean>()

    val usblConnected: MutableLiveData<Boolean> = MapDataManager.usblConnected

    val usblStatus = MutableLiveData<Int>()

    val altitude = MutableLiveData<Double>()

    val gpsLevel = MutableLiveData<Int>()

    val headingData = MutableLiveData<Int>()

    val batteryData = MutableLiveData<Double>()

    val homePoint = MutableLiveData<HomePoint>()

    val rovPosition = MutableLiveData<RovPosition>()

    fun updatePosition(lat: Double, lon: Double, yaw: Float) {
        rovPosition.postValue(RovPosition(GeoPoint(lat, lon), yaw))
    }

    fun setHomePoint(lat: Double, lon: Double, location: Boolean) {
        homePoint.postValue(HomePoint(GeoPoint(lat, lon), location))
    }
}
