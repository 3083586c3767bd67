/*
 * Reads the GPS position from an image's EXIF data, converts it to signed decimal degrees and
 * reverse-geocodes it into an address shown in a TextView. When the platform Geocoder throws an
 * IOException, it falls back to a web geocoding request sent through Volley. Results reach the
 * screen only by setting the TextView, synchronously for Geocoder and later in the Volley
 * callback, never through return values. The file also turns the date parts of a PictureDetail
 * into text using month names from string resources.
 */
package com.tech.catti_camera.util

import android.content.Context
import android.location.Geocoder
import android.media.ExifInterface
import android.view.View
import android.widget.TextView

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.tech.catti_camera.R
import com.tech.catti_camera.framework.datasource.cache.model.PictureDetail

import java.io.IOException

import org.json.JSONException

object GetInfoMedia {
    /**
     * Without both GPS tags it returns at once and leaves the TextView as it was. A null path
     * makes path!! throw, and the outer catch clears the text.
     */
    fun getAddressPicture(context: Context, path: String?, textLocation: TextView) {
        try {
            val ei = ExifInterface(path!!)
            val gpsLatitude = ei.getAttribute(ExifInterface.TAG_GPS_LATITUDE)
            val gpsLongitude = ei.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)
            if (gpsLatitude == null || gpsLongitude == null) {
                return
            }
            // Splitting on commas gives the degree, minute and second rationals; fewer than three
            // parts throws IndexOutOfBoundsException, which the inner catch handles.
            val dfsLatitude = gpsLatitude.split(",".toRegex()).toTypedArray()
            val dfsLongitude = gpsLongitude.split(",".toRegex()).toTypedArray()
            try {
                // EXIF stores each coordinate as "deg/den,min/den,sec/den" rationals
                val dfsLatitudeNum0 = dfsLatitude[0].split("/".toRegex()).toTypedArray()
                val dfsLatitudeNum1 = dfsLatitude[1].split("/".toRegex()).toTypedArray()
                val dfsLatitudeNum2 = dfsLatitude[2].split("/".toRegex()).toTypedArray()
                // This is float division, so a zero denominator gives Infinity or NaN rather than
                // an exception.
                val latitude0 = dfsLatitudeNum0[0].toFloat() / dfsLatitudeNum0[1].toFloat()
                val latitude1 = dfsLatitudeNum1[0].toFloat() / dfsLatitudeNum1[1].toFloat()
                val latitude2 = dfsLatitudeNum2[0].toFloat() / dfsLatitudeNum2[1].toFloat()
                // Degrees plus minutes/60 plus seconds/3600. For example, "41/1,30/1,1800/100"
                // gives 41 + 0.5 + 0.005 = 41.505, and -41.505 with the reference "S" (like "W"
                // for the longitude).
                val latitude = (latitude0 + latitude1 / 60 + latitude2 / 3600) *
                        (if (ei.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF) == "S") -1 else 1)
                val dfsLongitudeNum0 = dfsLongitude[0].split("/".toRegex()).toTypedArray()
                val dfsLongitudeNum1 = dfsLongitude[1].split("/".toRegex()).toTypedArray()
                val dfsLongitudeNum2 = dfsLongitude[2].split("/".toRegex()).toTypedArray()
                val longitude0 = dfsLongitudeNum0[0].toFloat() / dfsLongitudeNum0[1].toFloat()
                val longitude1 = dfsLongitudeNum1[0].toFloat() / dfsLongitudeNum1[1].toFloat()
                val longitude2 = dfsLongitudeNum2[0].toFloat() / dfsLongitudeNum2[1].toFloat()
                val longitude = (longitude0 + longitude1 / 60 + longitude2 / 3600) *
                        (if (ei.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF) == "W") -1 else 1)
                val geocoder = Geocoder(context)
                try {
                    // At most one result is requested. An empty list makes get(0) throw
                    // IndexOutOfBoundsException, which clears the text, and a null address line
                    // leaves the view untouched.
                    val listAddress = geocoder.getFromLocation(latitude.toDouble(), longitude.toDouble(), 1)
                    var address: String? = null
                    if (listAddress != null && listAddress.get(0) != null) {
                        address = listAddress.get(0).getAddressLine(0)
                    }
                    setLocation(address, textLocation)
                } catch (e: IOException) {
                    // The query is "latitude,longitude" in decimal degrees, for example
                    // "41.505,-2.25".
                    getLocationFromGoogle(context, "$latitude,$longitude", textLocation)
                }

            } catch (e: NullPointerException) {
                textLocation.setText("")
            } catch (e: IndexOutOfBoundsException) {
                textLocation.setText("")
            } catch (e: NumberFormatException) {
                textLocation.setText("")
            }

        } catch (e: Exception) {
            textLocation.setText("")
        }

    }

    /**
     * Creates a new request queue for each call and returns "" at once. The address arrives later,
     * when the response handler sets the TextView.
     */
    private fun getLocationFromGoogle(context: Context, placesName: String, textLocation: TextView): String {
        val queue = Volley.newRequestQueue(context)
        val url = "https://maps.googleapis.com/maps/api/geocode/json?latlng=$placesName"
        val jsObjRequest = JsonObjectRequest(Request.Method.GET, url, null,
                Response.Listener({ response ->
                    // One request per queue, so its threads stop once it is answered.
                    queue.stop()
                    try {
                        // Uses the formatted_address of the first result; a missing field throws
                        // JSONException, which is ignored, and the TextView then keeps its
                        // previous text.
                        val addressPrimary = response.getJSONArray("results").getJSONObject(0).getString("formatted_address")
                        setLocation(addressPrimary, textLocation)
                    } catch (e: JSONException) {

                    }
                }),
                Response.ErrorListener({ queue.stop() }))
        queue.add(jsObjRequest)
        return ""
    }

    /**
     * A null address changes nothing. A non-empty one is cut before its last comma, so "12 Main
     * St, Springfield, Country" shows "12 Main St, Springfield". Without a comma, lastIndexOf
     * gives -1, substring throws, and the full address is shown. An empty string hides the view.
     */
    private fun setLocation(address: String?, textLocation: TextView) {
        if (address != null) {
            if (address.length > 0) {
                try {
                    textLocation.setText(address.substring(0, address.lastIndexOf(",")))
                } catch (e: Exception) {
                    textLocation.setText(address)
                }

            }
            textLocation.setVisibility(if (address.length <= 0) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Joins day, abbreviated month name and year with spaces, for example day "5", month "3" gives
     * "5 " + the short March name + " " + year. If month or year is null, it returns "".
     */
    fun timePicture(context: Context, pictureDetail: PictureDetail): String {
        return if (pictureDetail.month != null && pictureDetail.year != null) pictureDetail.day + " " + getAcronymsMonthName(context, pictureDetail.month) + " " + pictureDetail.year else ""
    }

    /**
     * Integer.parseInt throws NumberFormatException for non-numeric text. Every number other than
     * 1 to 11, including 0 or 13, maps to December. For a null or empty month, the result is the
     * current time in milliseconds as a decimal string.
     */
    fun getAcronymsMonthName(context: Context, month: String?): String {
        val mReturn = System.currentTimeMillis().toString()
        return if (month != null && month.length > 0) {
            when (Integer.parseInt(month)) {
                1 -> context.getString(R.string.month_jan)
                2 -> context.getString(R.string.month_feb)
                3 -> context.getString(R.string.month_mar)
                4 -> context.getString(R.string.month_apr)
                5 -> context.getString(R.string.month_may)
                6 -> context.getString(R.string.month_jun)
                7 -> context.getString(R.string.month_jul)
                8 -> context.getString(R.string.month_aug)
                9 -> context.getString(R.string.month_sep)
                10 -> context.getString(R.string.month_oct)
                11 -> context.getString(R.string.month_nov)
                else -> context.getString(R.string.month_dec)
            }
        } else {
            mReturn
        }
    }

    /**
     * Same mapping as getAcronymsMonthName, but with full month names. The month must be non-null
     * and numeric, otherwise parseInt throws.
     */
    fun getFullMonthName(context: Context, month: String): String {
        return when (Integer.parseInt(month)) {
            1 -> context.getString(R.string.month_january)
            2 -> context.getString(R.string.month_february)
            3 -> context.getString(R.string.month_march)
            4 -> context.getString(R.string.month_april)
            5 -> context.getString(R.string.month_may)
            6 -> context.getString(R.string.month_june)
            7 -> context.getString(R.string.month_july)
            8 -> context.getString(R.string.month_august)
            9 -> context.getString(R.string.month_september)
            10 -> context.getString(R.string.month_october)
            11 -> context.getString(R.string.month_november)
            else -> context.getString(R.string.month_december)
        }
    }
}
