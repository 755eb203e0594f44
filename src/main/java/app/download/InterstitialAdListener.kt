/*
 * Reloads the main activity's interstitial ad after the user closes it, so another is ready for
 * the next show; load success and failure are ignored.
 */
package app.download

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.mibezo.hercules.likee.main.MainActivity

class InterstitialAdListener(private val activity: MainActivity) : AdListener() {
    override fun onAdLoaded() = Unit
    override fun onAdFailedToLoad(errorCode: Int) = Unit

    override fun onAdClosed() {
        // Loaded state of the interstitial
        val isLoaded = activity.mInterstitialAd.isLoaded
        // Skipping when already loaded or loading avoids duplicate requests.
        if (!isLoaded && !activity.mInterstitialAd.isLoading) {
            val adRequest =
                AdRequest.Builder().build()
            activity.mInterstitialAd.loadAd(adRequest)
        }
    }
}
