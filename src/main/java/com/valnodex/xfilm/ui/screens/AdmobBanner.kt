/*
 * Embeds the ads SDK's banner view in Compose, built once in the factory at standard banner size
 * and loading an ad right away, so recomposition neither rebuilds nor reloads it.
 */
package com.valnodex.xfilm.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/** The ad unit id is the ads SDK's public test banner. */
@Composable
fun AdmobBanner(modifier: Modifier = Modifier) = AndroidView(
    modifier = modifier,
    factory = { context ->
        AdView(context).apply {
            setAdSize(AdSize.BANNER)
            adUnitId = "ca-app-pub-3940256099942544/6300978111"
            loadAd(AdRequest.Builder().build())
        }
    }
)
