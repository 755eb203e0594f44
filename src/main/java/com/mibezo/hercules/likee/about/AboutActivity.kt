/*
 * Shows an About screen that enters by fading out a full-screen overlay and leaves by fading it
 * back in before opening MainActivity. All of the wiring happens in onCreate: it restores the fab
 * and back_fab positions passed by the caller, fills the localized credits text and attaches click
 * handlers that log each tap to Firebase Analytics. The flag isBtnUnlock is the state shared
 * between the animations and the fab: the entry fade-out sets it, and a fab tap clears it and
 * starts the exit chain. In the exit chain, the fade-in's end starts the scale and rotate
 * animators, and the end of the horizontal scale starts MainActivity with the window transition
 * suppressed.
 */
package com.mibezo.hercules.likee.about

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.mibezo.hercules.likee.R
import com.mibezo.hercules.likee.main.MainActivity

import app.util.handleViewClick
import app.util.showRatingDialog

import java.util.Locale

import kotlin.random.Random

/**
 * Single-screen activity whose behaviour is all set up in onCreate; the remaining lifecycle
 * overrides only print trace lines.
 */
class AboutActivity : AppCompatActivity() {

    /**
     * Fades the transition overlay from opaque to clear over 600 ms; it is started as the last
     * step of onCreate, after its listener is attached.
     */
    private lateinit var transitionFadeOut: ObjectAnimator
    /**
     * Gates fab taps: false until the entry fade-out ends, then cleared again by the first
     * accepted tap so repeated taps during the exit do not restart it.
     */
    private var isBtnUnlock = false
    /**
     * Assigned in onCreate before any click listener is attached, so every handler below can use
     * it.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Delegates back handling to BackPressHandler, which onCreate attaches to this activity, then
     * sends the same broadcast the fab and back arrow send.
     */
    override fun onBackPressed() {
        BackPressHandler.handle()
        sendBroadcast(Intent("jdoe.broadcast.action"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        //if AOS Version is not O
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // Attached after setContentView, so the handler receives an activity whose layout already
        // exists.
        BackPressHandler.attach(this)

        // Animates the alpha of the transition overlay, so the page beneath is revealed when the
        // screen opens.
        transitionFadeOut = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.transition), "alpha", 1f, 0f)
        transitionFadeOut.duration = 600
        transitionFadeOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                // Only the end of the fade-out unlocks the fab; a cancelled fade leaves it locked.
                isBtnUnlock = true
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })

        // Missing extras default to 0f, which puts the fab and back_fab at the top of their
        // parent.
        val floatExtraY = intent.getFloatExtra("fabY", 0f)
        val floatExtraBackFabY = intent.getFloatExtra("backFabY", 0f)
        firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.setCurrentScreen(this, "aboutPage", null)
        val layout = findViewById<ViewGroup>(R.id.aboutActivity)
        // Positions are applied on the first layout pass, because y is stored as a translation
        // from the laid-out top, which is unknown before layout.
        layout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself so the positions are set once and later layouts do
                // not reset them.
                findViewById<ViewGroup>(R.id.aboutActivity).viewTreeObserver.removeOnGlobalLayoutListener(this)
                findViewById<ImageView>(R.id.fab).y = floatExtraY
                findViewById<View>(R.id.back_fab).y = floatExtraBackFabY
            }

        })

        val displayMetrics = DisplayMetrics()
        // Reads the full display height so each of the four sections below can be sized to exactly
        // one screen tall.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val displayMetricsHeightPixels = displayMetrics.heightPixels


        // The heights are changed in onCreate, before the first layout pass measures these views,
        // so no extra layout request is made.
        findViewById<View>(R.id.viewLike).layoutParams.height = displayMetricsHeightPixels
        findViewById<View>(R.id.viewShare).layoutParams.height = displayMetricsHeightPixels
        findViewById<View>(R.id.viewMail).layoutParams.height = displayMetricsHeightPixels
        findViewById<View>(R.id.viewExtra).layoutParams.height = displayMetricsHeightPixels

        // Chooses the credits text by language and country; a locale that matches no branch, such
        // as zh with country SG, keeps the text from the layout.
        val currentLocale = Locale.getDefault()

        if (currentLocale.language == "en") {
            // The font color tags become colored spans and br tags become line breaks in the
            // TextView.
            findViewById<TextView>(R.id.textAbout2).text = Html.fromHtml(
                "We are <font color=#FFF96A>Demo</font><font color=#6AFFDB>Studio</font>. A team of 2 talented people <br><br><font color=#FFF96A>X</font> on the right is our <br><font color=#FFF96A>Programmer</font> who likes <br><font color=#B1FF0A>Chess</font>, <font color=#94ECFF>Tea</font>, and <font color=#A8FFC0>Poetry</font>.<br><br>" +
                        "<font color=#6AFFDB>D</font> on the left is our <br><font color=#6AFFDB>Designer</font> who likes <br><font color=#FDB4FF>Music</font>, <font color=#CBFF5E>Video Games</font>, and <font color=#CAFFF2>Cats</font>.<br><br>Our goal is to bring the XD laugh to everyone. <br>",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else if (currentLocale.language == "zh" && currentLocale.country != "TW" && currentLocale.country != "HK" && currentLocale.country != "MO" && currentLocale.country == "CN") {
            // Simplified-script text, used only when the country is CN.
            findViewById<TextView>(R.id.textAbout2).text =
                Html.fromHtml(
                    "<b>我们是<font color=#FFF96A>Demo</font><font color=#6AFFDB>Studio</font> <br><br>右边看起来很猥琐的<font color=#FFF96A>X</font><br>是我们的<font color=#FFF96A>假文青程序员</font>。<br>他喜欢下<font color=#B1FF0A>西洋棋</font>、<font color=#94ECFF>泡茶</font>、跟<font color=#A8FFC0>在山上写诗</font>。真的吗？我也不知道。<br><br>左边粉红色头发的<font color=#6AFFDB>D</font><br>是我们的废宅<font color=#6AFFDB>设计师</font>。<br>她喜欢玩<font color=#FDB4FF>音乐</font>、<font color=#CBFF5E>打电动</font>、还有<font color=#CAFFF2>猫咪</font>。<br>她的头发真的这么潮吗？我也不知道。<br><br>我们的目标是把XD般的笑容带给我们的使用者XDDDD<br> </b>",
                    Html.FROM_HTML_MODE_LEGACY
                )
        } else if (currentLocale.language == "zh" && currentLocale.country == "MO") {
            // The MO, HK and TW branches set identical traditional-script text.
            findViewById<TextView>(R.id.textAbout2).text =
                Html.fromHtml(
                    "<b>我們是<font color=#FFF96A>Demo</font><font color=#6AFFDB>Studio</font> <br><br>右邊看起來很猥瑣的<font color=#FFF96A>X</font><br>是我們的<font color=#FFF96A>假文青工程師</font>。<br>他喜歡下<font color=#B1FF0A>西洋棋</font>、<font color=#94ECFF>泡茶</font>、跟<font color=#A8FFC0>在山上寫詩</font>。真的嗎？我也不知道。<br><br>左邊粉紅色頭髮的<font color=#6AFFDB>D</font><br>是我們的廢宅<font color=#6AFFDB>設計師</font>。<br>她喜歡玩<font color=#FDB4FF>音樂</font>、<font color=#CBFF5E>打電動</font>、還有<font color=#CAFFF2>貓咪</font>。<br>她的頭髮真的這麼潮嗎？我也不知道。<br><br>我們的目標是把XD般的笑容帶給我們的使用者XDDDD<br> </b>",
                    Html.FROM_HTML_MODE_LEGACY
                )
        } else if (currentLocale.language == "zh" && currentLocale.country == "HK") {
            findViewById<TextView>(R.id.textAbout2).text =
                Html.fromHtml(
                    "<b>我們是<font color=#FFF96A>Demo</font><font color=#6AFFDB>Studio</font> <br><br>右邊看起來很猥瑣的<font color=#FFF96A>X</font><br>是我們的<font color=#FFF96A>假文青工程師</font>。<br>他喜歡下<font color=#B1FF0A>西洋棋</font>、<font color=#94ECFF>泡茶</font>、跟<font color=#A8FFC0>在山上寫詩</font>。真的嗎？我也不知道。<br><br>左邊粉紅色頭髮的<font color=#6AFFDB>D</font><br>是我們的廢宅<font color=#6AFFDB>設計師</font>。<br>她喜歡玩<font color=#FDB4FF>音樂</font>、<font color=#CBFF5E>打電動</font>、還有<font color=#CAFFF2>貓咪</font>。<br>她的頭髮真的這麼潮嗎？我也不知道。<br><br>我們的目標是把XD般的笑容帶給我們的使用者XDDDD<br> </b>",
                    Html.FROM_HTML_MODE_LEGACY
                )
        } else if (currentLocale.language == "zh" && currentLocale.country == "TW") {
            findViewById<TextView>(R.id.textAbout2).text =
                Html.fromHtml(
                    "<b>我們是<font color=#FFF96A>Demo</font><font color=#6AFFDB>Studio</font> <br><br>右邊看起來很猥瑣的<font color=#FFF96A>X</font><br>是我們的<font color=#FFF96A>假文青工程師</font>。<br>他喜歡下<font color=#B1FF0A>西洋棋</font>、<font color=#94ECFF>泡茶</font>、跟<font color=#A8FFC0>在山上寫詩</font>。真的嗎？我也不知道。<br><br>左邊粉紅色頭髮的<font color=#6AFFDB>D</font><br>是我們的廢宅<font color=#6AFFDB>設計師</font>。<br>她喜歡玩<font color=#FDB4FF>音樂</font>、<font color=#CBFF5E>打電動</font>、還有<font color=#CAFFF2>貓咪</font>。<br>她的頭髮真的這麼潮嗎？我也不知道。<br><br>我們的目標是把XD般的笑容帶給我們的使用者XDDDD<br> </b>",
                    Html.FROM_HTML_MODE_LEGACY
                )
        } else if (currentLocale.language == "es") {
            findViewById<TextView>(R.id.textAbout2).text =
                Html.fromHtml(
                    "Somos el <font color=#FFF96A>Demo</font><font color=#6AFFDB>Studio</font> Un equipo de 2 personas talentosas <br><br>La<font color=#FFF96A>X</font> de la derecha es nuestro <br><font color=#FFF96A>programador</font> programador a quien le gusta <br><font color=#B1FF0A>el Ajedrez</font>, <font color=#94ECFF>el Té</font>, y <font color=#A8FFC0>la Poesía</font>.<br><br>La<font color=#6AFFDB>D</font> a la izquierda es nuestra <br><font color=#6AFFDB>Diseñadora</font> a quien le gusta <br><font color=#FDB4FF>la Música</font>, <font color=#CBFF5E>los Videojuegos</font>, y <font color=#CAFFF2>los Gatos</font>.<br><br> Nuestro objetivo es llevar risas XD a todo el mundo. <br>",
                    Html.FROM_HTML_MODE_LEGACY
                )
        } else if (currentLocale.language == "in") {
            // The check uses "in", the legacy code that Java Locale reports for Indonesian.
            findViewById<TextView>(R.id.textAbout2).text =
                Html.fromHtml(
                    "Kami adalah <font color=#FFF96A>Demo</font><font color=#6AFFDB>Studio</font>. Sebuah tim yang terdiri atas 2 orang-orang berbakat<br><br><font color=#FFF96A>X</font> pada sebelah kanan adalah <br><font color=#FFF96A>Programmer</font> kami yang menyukai <br><font color=#B1FF0A>Catur</font>, <font color=#94ECFF>Teh</font>, dan <font color=#A8FFC0>Puisi</font>.<br><br>" +
                        "<font color=#6AFFDB>D</font> pada sebelah kiri adalah <br><font color=#6AFFDB>Desainer</font> kami yang menyukai <br><font color=#FDB4FF>Musik</font>, <font color=#CBFF5E>Video Game</font>, dan <font color=#CAFFF2>Kucing</font>.<br><br>Tujuan kami adalah untuk menghibur semua orang dengan ketawa XD. <br>",
                    Html.FROM_HTML_MODE_LEGACY
                )
        } else if (currentLocale.language == "ru") {
            findViewById<TextView>(R.id.textAbout2).text =
                Html.fromHtml(
                    "Мы - <font color=#FFF96A>Demo</font><font color=#6AFFDB>Studio</font>. Команда из двух талантливых человек <br><br><font color=#FFF96A>X</font> справа - наш <br><font color=#FFF96A>программист</font> который любит <br><font color=#B1FF0A>шахматы</font>, <font color=#94ECFF>чай</font>, и <font color=#A8FFC0>поэзию</font>.<br><br><font color=#6AFFDB>D</font> Слева - наш <br><font color=#6AFFDB>дизайнер</font> который любит <br><font color=#FDB4FF>музыку</font>, <font color=#CBFF5E>видеоигры</font>, и <font color=#CAFFF2>кошек</font>.<br><br>Наша цель - привнести радость вместе с XD. <br>",
                    Html.FROM_HTML_MODE_LEGACY
                )
        }


        // Logs the back-arrow tap, sends the broadcast, then runs the same back handling as the
        // system back key.
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            handleViewClick(it)
            val bundle = Bundle()
            bundle.putString("buttonName", "closeAboutBackArrow")
            firebaseAnalytics.logEvent("buttonClicked", bundle)
            sendBroadcast(Intent("jdoe.broadcast.action"))
            onBackPressed()
        }

        // Shrinks back_fab horizontally from 60 times its size to normal over 700 ms; the matching
        // vertical animator below uses the same values so the shape stays in proportion.
        val backFabScaleSmallToLarge = ObjectAnimator.ofFloat(findViewById<View>(R.id.back_fab), "scaleX", 60f, 1f)
        backFabScaleSmallToLarge.duration = 700

        val backFabScaleSmallToLargeY = ObjectAnimator.ofFloat(findViewById<View>(R.id.back_fab), "scaleY", 60f, 1f)
        backFabScaleSmallToLargeY.duration = 700

        // Turns the fab from 90 to 0 degrees, undoing the 90-degree rotation set at the end of
        // onCreate.
        val fabRotate = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.fab), "rotation", 90f, 0f)
        fabRotate.duration = 500


        // The exit fade, started by an accepted fab tap; it covers the page in 300 ms before the
        // rest of the exit runs.
        val transitionFadeIn = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.transition), "alpha", 0f, 1f)
        transitionFadeIn.duration = 300

        // Built once here and launched when the horizontal scale animation ends.
        val intent = Intent(this, MainActivity::class.java)

        transitionFadeIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Once the overlay is fully opaque, it is hidden, the scale and rotate animations
                // start together, and the scroll content is hidden behind them.
                findViewById<FrameLayout>(R.id.transition).visibility = View.INVISIBLE
                backFabScaleSmallToLargeY.start()
                backFabScaleSmallToLarge.start()
                fabRotate.start()
                findViewById<ScrollView>(R.id.scrollView2).visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {
                // Hides the back arrow and background as soon as the fade begins, so they cannot
                // be tapped during the exit.
                findViewById<ImageView>(R.id.btnBack).visibility = View.INVISIBLE
                findViewById<FrameLayout>(R.id.background).visibility = View.INVISIBLE
            }

        })

        // Only the horizontal animator has a listener; both scale animators share the same 700 ms
        // duration, so its end marks the end of the shrink and MainActivity is launched once.
        backFabScaleSmallToLarge.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                val bundle = Bundle()
                bundle.putString("buttonName", "closeAboutFab")
                firebaseAnalytics.logEvent("buttonClicked", bundle)
                // Passing 0, 0 to overridePendingTransition suppresses the window animation, so
                // the shrinking fab is the only visible transition.
                startActivity(intent)
                overridePendingTransition(0, 0)

            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
                // getLocationInWindow fills the array with the fab's x then y in window pixels,
                // which become the root layout's pivot point.
                val location = IntArray(2)
                findViewById<ImageView>(R.id.fab).getLocationInWindow(location)
                val mXTranslation = location[0].toFloat()
                val mYTranslation = location[1].toFloat()

                findViewById<ConstraintLayout>(R.id.aboutActivity).pivotX = mXTranslation
                findViewById<ConstraintLayout>(R.id.aboutActivity).pivotY = mYTranslation
            }

        })

        findViewById<ImageView>(R.id.fab).setOnClickListener {
            // Ignores taps until the entry fade-out ends; clearing the flag before starting the
            // fade-in makes the exit run at most once per unlock.
            if (isBtnUnlock) {
                handleViewClick(it)
                isBtnUnlock = false
                transitionFadeIn.start()
                sendBroadcast(Intent("jdoe.broadcast.action"))
            }
        }

        findViewById<ImageView>(R.id.imageLike).setOnClickListener {
            handleViewClick(it)
            // Opens the rating dialog and logs the tap as Like.
            showRatingDialog(this)
            val bundle = Bundle()
            bundle.putString("buttonName", "Like")
            firebaseAnalytics.logEvent("buttonClicked", bundle)
        }

        // The share text is built once with this app's package name appended, and the same chooser
        // is reused on every tap.
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            StringBuilder().append("Check Out this amazing App! \n\nhttps://play.google.com/store/apps/details?id=").append(
                packageName
            ).append('\n').toString()
        )
        sendIntent.type = "text/plain"

        // A null title lets the system chooser use its default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)

        findViewById<ImageView>(R.id.imageShare).setOnClickListener {
            handleViewClick(it)
            startActivity(shareIntent)
            val bundle = Bundle()
            bundle.putString("buttonName", "Share")
            firebaseAnalytics.logEvent("buttonClicked", bundle)
        }

        val to = "feedback@studio.example"

        // Prefilled email body: device and OS details, then a prompt for feedback.
        val strDevice = "Device Info : \n" +
                "OS Version : " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ") \n" +
                "OS API Level : " + Build.VERSION.SDK_INT + "\n" +
                "Device : " + Build.DEVICE + "\n" +
                "Model (and Product) : " + Build.MODEL + " (" + Build.PRODUCT + ")\n" +
                "------------------------------- \n\n"

        val strFeedBack = "Please give us feedback : \n"

        // ACTION_SENDTO with a mailto: URI offers email apps only, and EXTRA_EMAIL takes an array
        // of recipients.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.type = "message/rfc822"
        emailIntent.data = Uri.parse("mailto:")

        val email = arrayOf(to)

        emailIntent.putExtra(Intent.EXTRA_EMAIL, email)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Likee xDownloader Feedback")
        emailIntent.putExtra(Intent.EXTRA_TEXT, strDevice + strFeedBack)

        findViewById<ImageView>(R.id.imageMail).setOnClickListener {
            handleViewClick(it)
            startActivity(Intent.createChooser(emailIntent, "Choose your mail app"))
            val bundle = Bundle()
            bundle.putString("buttonName", "Mail")
            firebaseAnalytics.logEvent("buttonClicked", bundle)
        }

        val imageExtra = findViewById<ImageView>(R.id.imageExtra)
        // Pulses imageExtra between 1.0 and 1.2 scale; the 2000 ms durations are replaced on each
        // tap by the length of the clip that plays.
        val pvhX = ObjectAnimator.ofFloat(imageExtra,"scaleX",1.0f, 1.2f, 1.0f, 1.2f, 1.0f, 1.2f, 1.0f)
        val pvhY = ObjectAnimator.ofFloat(imageExtra,"scaleY",1.2f, 1.0f, 1.2f, 1.0f, 1.2f, 1.0f, 1.2f, 1.0f)

        pvhX.duration = 2000
        pvhY.duration = 2000
        // Seven sound clips, one of which plays at random on each tap of imageExtra.
        val arr = listOf(R.raw.a, R.raw.b, R.raw.c, R.raw.d, R.raw.e, R.raw.f, R.raw.g)
        val secretEnglish = listOf("Stop!", "Told you not to press!", "Ouch!", ":(((((", "Stop poking me!", "Leave me alone!", "meow", "seriously?", "Excuse me?", "rude.", "come on.", "stop.", "ok.", "go somewhere else", "press 100 times to get secret item", "!@#$%@#\$!@!#")
        val secretChinese = listOf("按屁!", "叫你不要按還按", "當我塑膠做的膩？", ":(((((", "會痛欸!", "別戳了啦!", "其實戳100下有驚喜", "沒禮貌", "很好玩膩？", "心心要壞囉", "傻眼貓咪", "EXO ME?", "!@#\$%@#\$!@!#", "這裡不好玩可以換頁了", "是在哈囉", "很好玩是不是")


        findViewById<ImageView>(R.id.imageExtra).setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                // nextInt excludes its upper bound, so with seven clips the index is 0 through 6
                // and never out of range; a message index is drawn from each list even though only
                // one is shown.
                val randomPick = Random.nextInt(0,arr.size)
                val randomMessageEn = Random.nextInt(0,secretEnglish.size)
                val randomMessageZh = Random.nextInt(0,secretChinese.size)
                // A new player is made for each tap and released when its clip finishes; its
                // duration in milliseconds sets the pulse length so the pulse runs as long as the
                // sound.
                val mediaPlayer = MediaPlayer.create(this@AboutActivity, arr[randomPick])
                pvhX.duration = mediaPlayer.duration.toLong()
                pvhY.duration = mediaPlayer.duration.toLong()
                mediaPlayer.setOnCompletionListener { it.release() }
                mediaPlayer.start()
                pvhX.start()
                pvhY.start()

                val bundle = Bundle()
                bundle.putString("buttonName", "Extra")
                firebaseAnalytics.logEvent("buttonClicked", bundle)

                // Any zh locale, whatever its country, gets the Chinese messages; every other
                // language gets the English ones.
                if (Locale.getDefault().language == "zh") {
                    findViewById<TextView>(R.id.textDontPress).text = secretChinese[randomMessageZh]
                } else {
                    findViewById<TextView>(R.id.textDontPress).text = secretEnglish[randomMessageEn]
                }
            }
        })

        val currentLocale1 = Locale.getDefault()
        // Arabic gets the right-pointing arrow so the back button points the way that matches a
        // right-to-left layout.
        if (currentLocale1.language == "ar") {
            Glide.with(this).load(R.drawable.ic_baseline_keyboard_arrow_right_24).into(findViewById<ImageView>(R.id.btnBack))
        } else {
            Glide.with(this).load(R.drawable.ic_baseline_keyboard_arrow_left_24).into(findViewById<ImageView>(R.id.btnBack))
        }
        Glide.with(this).load(R.drawable.ic_fab).into(findViewById<ImageView>(R.id.fab))
        // Starts the fab at 90 degrees so the exit rotation has a turn to undo.
        findViewById<ImageView>(R.id.fab).rotation = 90f
        // Starting the fade-out last ensures all listeners and click handlers are in place before
        // the fab can unlock.
        transitionFadeOut.start()
    }

    override fun onStart() {
        super.onStart()
        // The lifecycle overrides only call through to super and print trace lines to standard
        // output.
        println("About start!!!!!!")
    }


    override fun onResume() {
        super.onResume()
        println("About onResume!!!!!!")
    }

    override fun onDestroy() {
        super.onDestroy()
        println("About onDestroy!!!!!!")
    }
}
