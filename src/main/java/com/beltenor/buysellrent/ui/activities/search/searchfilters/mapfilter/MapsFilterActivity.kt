/*
 * Shows a map centred on the user's stored position and lets the user draw a freehand line over
 * it. A button turns drawing mode on and off. While it is on, touches on the map frame are turned
 * into map coordinates and kept in touch order, and the stroke is redrawn as a blue polyline after
 * each move or lift. The mode flag, the point list and the map object are shared by the click
 * handler, the touch listener and the drawing methods.
 */
package com.beltenor.buysellrent.ui.activities.search.searchfilters.mapfilter

import android.graphics.Color
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import androidx.annotation.StringRes

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.utils.AppUtils

class MapsFilterActivity : BaseActivityMVP<MapsFilterPresenter>(), MapsFilterView, View.OnClickListener, OnMapReadyCallback {
    private lateinit var mMap: GoogleMap
    /**
     * Drawing mode flag; it also decides whether the touch listener consumes events.
     */
    var Is_MAP_Moveable: Boolean = false
    /**
     * Assigned on each redraw; reading it before the first redraw throws.
     */
    lateinit var lineOptions: PolylineOptions
    override fun showError(@StringRes errorResId: Int) {
        // Routes to MapsFilterView's default, which looks up the string and calls
        // showError(String), a no-op here.
        super<MapsFilterView>.showError(errorResId)
    }

    override fun instantiatePresenter(): MapsFilterPresenter {
        return MapsFilterPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_maps_filter
    }

    override fun onClick(v: View?) {
        // Each click flips the mode and relabels the button with the action the next click will
        // take.
        if (v == findViewById<Button>(R.id.btn_draw_State)) {
            Is_MAP_Moveable = !Is_MAP_Moveable
            if (Is_MAP_Moveable) {
                findViewById<Button>(R.id.btn_draw_State).text = "Stop Draw"
            } else {
                findViewById<Button>(R.id.btn_draw_State).text = "Free Draw"
            }
        }
    }

    /**
     * Points of the current stroke in touch order; cleared on each ACTION_DOWN.
     */
    var coordinates: ArrayList<LatLng> = ArrayList()

    override fun hideLoading() {
    }

    override fun showError(error: String) {
    }

    override fun showLoading() {
    }

    override fun afterViews() {
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapFragment = supportFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        findViewById<Button>(R.id.btn_draw_State).setOnClickListener(this)
        frameMap()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // Add a marker at the user's location and move the camera.
        val loc = LatLng(AppUtils.latitude, AppUtils.longitude)
        mMap.addMarker(MarkerOptions().position(loc).title("Your Location"))
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(loc, 12f))
    }


    private fun frameMap() {
        // Relies on mMap having been set in onMapReady. A drawing touch that comes before the map
        // is ready is ignored.
        findViewById<FrameLayout>(R.id.fram_map).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (Is_MAP_Moveable && this@MapsFilterActivity::mMap.isInitialized) {
                    val xx = event.x
                    val yy = event.y
                    // The projection takes whole pixels, so an x of 120.6 becomes 121.
                    val x = Math.round(xx)
                    val y = Math.round(yy)

                    val projection = mMap.getProjection()
                    val point = Point(x, y)

                    val geoPoint = projection.fromScreenLocation(point)

                    val lat = geoPoint.latitude
                    val lng = geoPoint.longitude

                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            coordinates.clear()
                            // A new stroke removes every marker and polyline from the map,
                            // including the location marker added in onMapReady.
                            mMap.clear()
                            coordinates.add(LatLng(lat, lng))
                        }

                        MotionEvent.ACTION_MOVE -> {
                            coordinates.add(LatLng(lat, lng))
                            // Each move adds the whole stroke again as a new polyline; earlier
                            // polylines stay until the next ACTION_DOWN clears the map.
                            Draw_Map()
                        }

                        MotionEvent.ACTION_UP -> {
                            coordinates.add(LatLng(lat, lng))
                            Draw_Map()
                        }
                        else -> {
                        }
                    }
                }
                // Returning true while drawing keeps the later move and up events of the gesture
                // coming to this listener; false lets the touch pass on.
                return Is_MAP_Moveable
            }
        })
    }

    fun Draw_Map() {

        drawLineOnMap()
    }

    fun drawLineOnMap() {

        // Built fresh so it holds exactly the current coordinates, in the order they were touched.
        lineOptions = PolylineOptions()

        lineOptions.addAll(coordinates)


        lineOptions.color(Color.BLUE)
        lineOptions.width(7f)
        mMap.addPolyline(lineOptions)

    }
}
