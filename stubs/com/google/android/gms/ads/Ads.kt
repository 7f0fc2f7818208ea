// Stand-in for the ads SDK's banner classes, which no registry here serves; no ad service is called.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.widget.TextView

class AdSize(val width: Int, val height: Int) {
    companion object {
        val BANNER = AdSize(320, 50)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context) : TextView(context) {
    var adUnitId = ""

    fun setAdSize(size: AdSize) {
        minWidth = (size.width * resources.displayMetrics.density).toInt()
        minHeight = (size.height * resources.displayMetrics.density).toInt()
    }

    /**
     * Ignores the request and shows Ad at once; the real SDK fetches asynchronously.
     */
    fun loadAd(request: AdRequest) {
        setBackgroundColor(Color.LTGRAY)
        text = "Ad"
    }
}
