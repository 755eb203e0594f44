package app.download2

import android.os.RemoteException
import com.mibezo.hercules.likee.main.MainActivity
import i.d.b.c.a.c
import i.d.b.c.a.e
import i.d.b.c.c.r.k

class InterstitialAdListener(private val activity: MainActivity) : c() {
    override fun f() = Unit
    override fun b(errorCode: Int) = Unit

    override fun a() {
        // Loaded state of the interstitial, read from its internal ad manager
        val adManager = activity.mInterstitialAd.a
        var isLoaded = false
        try {
            if (adManager.e != null) {
                isLoaded = adManager.e.p()
            }
        } catch (ex: RemoteException) {
            k.I3("#007 Could not call remote method.", ex)
        }
        if (!isLoaded && !activity.mInterstitialAd.a()) {
            val adRequest =
                e.a().a()
            activity.mInterstitialAd.b(adRequest)
        }
    }
}
