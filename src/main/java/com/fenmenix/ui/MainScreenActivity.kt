/*
 * Builds the main dashboard screen: a navigation drawer whose header shows the logged-in user, a
 * two-column grid of menu tiles that depends on the user type, a banner ViewPager with dot
 * indicators and a page counter, and an add-money shortcut. onCreate wires all of these in order
 * and then starts network requests. Each request is enqueued with a separate callback class that
 * receives this activity, and those callbacks can reach back through the internal members. The
 * "From" extra on the launching intent selects extra startup work: a payment status lookup, or
 * blinking the add-money control. A Handler timer driven by mRunnable is posted in onResume and
 * removed in onPause and onDestroy.
 */
package com.fenmenix.ui

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.downloader.PRDownloader
import com.github.nitrico.lastadapter.LastAdapter
import com.google.android.material.navigation.NavigationView
import com.livinglifetechway.k4kotlin.orZero
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.BR
import com.fenmenix.R
import com.fenmenix.databinding.ActivityMainScreenBinding
import com.fenmenix.databinding.RowMenuItemsBinding
import com.fenmenix.model.AppMenu
import com.fenmenix.model.request.CommonReq
import com.fenmenix.model.request.GetPaymentStatusReq
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.ApplicationDirectory
import com.fenmenix.utils.GridDividerDecoration
import com.fenmenix.utils.Player
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.UserType
import com.fenmenix.utils.checkOrCreateAppDir
import com.fenmenix.utils.deviceWidth
import com.fenmenix.utils.formatTo
import com.fenmenix.utils.getHorizontalHeight
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Random

@Suppress("SpellCheckingInspection")
class MainScreenActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Banner height in pixels, derived from screenWidth by getHorizontalHeight in onCreate and
     * applied to the ViewPager.
     */
    var imageHeight: Int = 0
    /**
     * Device width minus one _8sdp dimension, truncated to whole pixels; for example 1080 px minus
     * 16 px gives 1064.
     */
    var screenWidth = 0
    /**
     * Created in onCreate; onPause and onDestroy use it whenever mRunnable is non-null, so they
     * rely on onCreate having run first.
     */
    internal lateinit var mHandler: Handler
    /**
     * Forced back to true on every onResume, together with the mute icon, so each return to the
     * screen starts muted.
     */
    var isMute = true;
    /**
     * When non-null, it is posted once after delay ms on each resume and removed on pause and
     * destroy.
     */
    var mRunnable: Runnable? = null

    //Slider
    private var dots: Array<ImageView?>? = null
    /**
     * Number of dots drawn and the denominator of the page counter; with 0, no dots are drawn and
     * the counter reads "n/0".
     */
    internal var dotscount: Int = 0
    private var mRandom: Random? = null
    var mCurrentPosition: Int = 0
        private set

    /**
     * Assigned first thing in onCreate; setNewLayout and the drawer header read it, so it must be
     * set before them.
     */
    lateinit var mBinding: ActivityMainScreenBinding


    /**
     * One-based counterpart of page, shown in the counter: position 0 displays as 1.
     */
    internal var imageNumber = 1

    /**
     * Zero-based index of the banner page that is currently selected.
     */
    var page = 0

    /**
     * Milliseconds that onResume waits before running mRunnable.
     */
    var delay = 2000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the content view, which every findViewById call below depends on.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_screen)

        // Runs before any of the download or file helpers in this class touch
        // ApplicationDirectory.APP_DIR.
        checkOrCreateAppDir()

        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)

        val navView = findViewById<NavigationView>(R.id.nav_view)


        // Links the toolbar's drawer button to the drawer; syncState then makes the indicator
        // match the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
            this, drawer, findViewById<Toolbar>(R.id.toolbar),
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawer.addDrawerListener(toggle)
        toggle.syncState()

        setNewLayout()

        //setup menu header by user login detail

        val lCalendar = Calendar.getInstance()
        // A missing last-login time becomes 0 through orZero, so the header then shows the epoch
        // start rather than failing.
        lCalendar.timeInMillis = UserPref.lastLoginTime.orZero()

        val navHeader = mBinding.navView.getHeaderView(0)
        navHeader.findViewById<TextView>(R.id.text_username).text =
            getString(R.string.welcome) + " " + UserPref.loginUser?.personName


        navHeader.findViewById<TextView>(R.id.text_user_type).text =
            getString(R.string.nav_header_subtitle, UserPref.loginUser?.userType)


        navHeader.findViewById<TextView>(R.id.text_user_last_login).text =
            "Last Logged In On :" + lCalendar.formatTo("yyyy-MM-dd HH:mm")




        navView.setNavigationItemSelectedListener(this)

        //Slider Images
        screenWidth = (this.deviceWidth() - resources.getDimension(R.dimen._8sdp)).toInt()
        imageHeight = this.getHorizontalHeight(screenWidth)

        val vpBannerImage = findViewById<ViewPager>(R.id.vp_bannerImage)
        // FrameLayout params are used here, which assumes the pager's parent is a FrameLayout; the
        // exact size fixes the banner proportions.
        vpBannerImage.layoutParams = FrameLayout.LayoutParams(screenWidth, imageHeight)

        // Created on the main thread in onCreate, so it posts to the main looper.
        mHandler = Handler()

        // Slider images are requested only when online; offline, the pager keeps its layout and no
        // request or progress dialog is started.
        if (this.isInternet()) {
            getSliderImageList()
        }



        if (vpBannerImage != null) {

            vpBannerImage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float,
                                            positionOffsetPixels: Int) {
                }

                // For example, selecting position 2 with dotscount 5 shows "3/5" and redraws the
                // dots with the third one active.
                override fun onPageSelected(position: Int) {

                    page = position
                    imageNumber = position + 1
                    val tvImageCount = findViewById<TextView>(R.id.tv_imageCount)
                    tvImageCount.text = imageNumber.toString() + "/" + dotscount
                    drawPageSelectionIndicators(position)
                }
            })
        }

        // The string comparison uses ==, so a null extra simply fails the test.
        if (intent.hasExtra("From") && intent.getStringExtra("From") == "Payment") {
            getPaymentStatus()
        }


        if (intent.hasExtra("From") && intent.getStringExtra("From") == "Login") {
            blink()
        }

        // The row and the icon both route to onClick, which treats them the same.
        findViewById<LinearLayout>(R.id.llAddMoneyAction).setOnClickListener(this)

        findViewById<AppCompatImageView>(R.id.actionAddMoney).setOnClickListener(this)
    }

    /**
     * Back first closes an open drawer and leaves the activity only when the drawer is already
     * closed.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The drawer is closed before any item is handled. Returning true for every id marks the
     * tapped item as selected, even for ids not matched below.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
        when (item.itemId) {
            R.id.nav_check_balance -> {
                // Offline, the balance check is skipped with no message.
                if (this.isInternet()) {
                    checkBalance()
                }
            }
            R.id.nav_order_history -> {
                startActivity<OrderHistoryActivity>()
            }
            R.id.nav_share -> {
                shareApp()
            }
            R.id.nav_contact_us -> {
                startActivity<ContactActivity>()
            }
            R.id.nav_privacy -> {
                // The four web pages share WebViewActivity and differ only in the Title and URL
                // extras, where URL is a bare file name.
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("Title", getString(R.string.privacy_policy))
                intent.putExtra("URL", "privacy_policy.html")
                startActivity(intent)
            }
            R.id.nav_terms_condition -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("Title", getString(R.string.terms_conditions))
                intent.putExtra("URL", "terms_conditions.html")
                startActivity(intent)
            }
            R.id.nav_about_us -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("Title", getString(R.string.about_us))
                intent.putExtra("URL", "about_us.html")
                startActivity(intent)
            }
            R.id.nav_return_and_cancellation -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("Title", getString(R.string.return_cancellation))
                intent.putExtra("URL", "return_cancellation.html")
                startActivity(intent)
            }
            R.id.nav_logout -> {
                // Logout asks for confirmation first, through an alert built by a separate closure
                // class.
                alert(MainScreenActivityOnNavigationItemSelectedClosure(this)).show()
            }
        }

        return true
    }


    /**
     * The numeric ids are not in display order; tiles appear in insertion order. Most users get 9
     * tiles, while distributors and resellers get 11, because two tiles are inserted after the
     * sixth.
     */
    private fun setNewLayout() {
        val mList = ArrayList<AppMenu>()
        mList.add(AppMenu(1, "Recharge", R.drawable.ic_payment_request))
        mList.add(AppMenu(13, "Bill Pay", R.drawable.ic_bbps))
        mList.add(AppMenu(2, "Mobile Accessories", R.drawable.ic_mobile_accessories))
        mList.add(AppMenu(12, "Reports", R.drawable.ic_reports))
        mList.add(AppMenu(3, "Check Status", R.drawable.ic_search_complain))
        mList.add(AppMenu(4, "Recent Recharges", R.drawable.ic_payment_history))

        if (UserPref.loginUser?.userType.equals(UserType.DISTRIBUTOR) || UserPref.loginUser?.userType.equals(UserType.RESELLER)) {
            mList.add(AppMenu(5, "Add Balance", R.drawable.ic_payment_request))
            mList.add(AppMenu(6, "Add User", R.drawable.ic_add_user))
        }

        mList.add(AppMenu(7, "Payment Request", R.drawable.ic_payment_request))
        mList.add(AppMenu(8, "Complains", R.drawable.ic_complain))
        mList.add(AppMenu(11, "Extras", R.drawable.ic_change_password))
        // The span of 2 must match the column count of 2 passed to GridDividerDecoration below.
        val manager = GridLayoutManager(this, 2)
        mBinding.appBarMainScreen.contentMainScreen.lvMenulist.layoutManager = manager
        // LastAdapter binds each AppMenu into row_menu_items through the item binding variable;
        // tile clicks go through the closure, which is given this activity.
        LastAdapter(mList, BR.item)
            .map<AppMenu, RowMenuItemsBinding>(R.layout.row_menu_items, null, MainScreenActivitySetNewLayoutClosure(this))
            .into(mBinding.appBarMainScreen.contentMainScreen.lvMenulist)
        mBinding.appBarMainScreen.contentMainScreen.lvMenulist.addItemDecoration(
            GridDividerDecoration(
                this,
                ContextCompat.getDrawable(
                    this,
                    R.drawable.divider_dashboard
                ),
                2
            )
        )
    }

    override fun onClick(v: View?) {
        // A null view matches neither id, so nothing happens.
        if (v?.id == R.id.llAddMoneyAction || v?.id == R.id.actionAddMoney) {
            startActivity<AddMoneyTowalletActivity>()
        }
    }

    /**
     * Fades the given view in and out forever, 500 ms each way, until its animation is cleared.
     */
    fun blink(textView: TextView) {
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 500
        anim.startOffset = 20
        anim.repeatMode = Animation.REVERSE
        anim.repeatCount = Animation.INFINITE
        textView.startAnimation(anim)
    }

    /**
     * With repeatCount 10 and REVERSE, there are 11 passes of 500 ms. The 11th pass runs forward,
     * so the text ends fully visible.
     */
    fun blink() {
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 500
        anim.startOffset = 20
        anim.repeatMode = Animation.REVERSE
        anim.repeatCount = 10
        findViewById<AppCompatTextView>(R.id.tvAddMoney).startAnimation(anim)
        // The same Animation instance is attached to the icon, so the icon shares the text's
        // timing; it is assigned rather than started.
        findViewById<AppCompatImageView>(R.id.actionAddMoney).animation = anim

    }


    /**
     * Builds the same four-field request from the logged-in user that every request here uses; a
     * null user yields null fields. The request's string form is handed to the callback.
     */
    internal fun checkBalance() {
        val lCommon = CommonReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                UserPref.loginUser?.androidToken
        )

        val requestMap = lCommon.toRequestBodyMap()
        ProgressDialogUtility.show(this)
        val requestString = lCommon.toString()
        // Enqueued asynchronously, so this method returns before the balance arrives; the result
        // is handled only inside the callback closure.
        ApiClient.service.checkBalance(requestMap)
            .enqueue(RetrofitCallback(MainScreenActivityCheckBalanceClosure(this, requestString)))
    }


    /**
     * Shares plain text containing the store link built from this app's package name;
     * createChooser shows the picker every time.
     */
    private fun shareApp() {
        val i = Intent()
        i.action = Intent.ACTION_SEND
        i.putExtra(Intent.EXTRA_SUBJECT, "Nirmal Recharge")
        i.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=${packageName}")
        i.type = "text/plain"
        startActivity(Intent.createChooser(i, "Share this app using"))
    }

    /**
     * Rebuilds every dot from scratch: existing views are removed, then dotscount new ImageViews
     * are added. For example, with dotscount 3 and mPosition 1, the dots are inactive, active,
     * inactive. A position outside the range leaves all of them inactive.
     */
    internal fun drawPageSelectionIndicators(mPosition: Int) {

        if (findViewById<LinearLayout>(R.id.ll_dotIndicator) != null) {
            findViewById<LinearLayout>(R.id.ll_dotIndicator).removeAllViews()
        }
        // A fresh array is made on each call, so dots only ever holds the current set of views.
        dots = arrayOfNulls(dotscount)

        for (i in 0 until dotscount) {
            dots!![i] = ImageView(this)
            if (i == mPosition)
                dots!![i]?.setImageResource(R.drawable.active_dot)
            else
                dots!![i]?.setImageResource(R.drawable.nonactive_dot)

            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)

            // The margins are raw pixels, not dp: 4 on the left and 16 on the right.
            params.setMargins(4, 0, 16, 0)

            findViewById<LinearLayout>(R.id.ll_dotIndicator).addView(dots!![i], params)
        }

    }

    /**
     * Called from onCreate only when online; the image list and the dot count are handled by the
     * callback closure.
     */
    private fun getSliderImageList() {
        val lCommon = CommonReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                UserPref.loginUser?.androidToken
        )

        val requestMap = lCommon.toRequestBodyMap()
        val requestString = lCommon.toString()
        ProgressDialogUtility.show(this)
        ApiClient.service.getSliderImages(requestMap)
            .enqueue(RetrofitCallback(MainScreenActivityGetSliderImageListClosure(this, requestString)))
    }


    /**
     * Same request pattern as getSliderImageList, sent to the circles endpoint.
     */
    private fun getCircles() {
        val lCommon = CommonReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                UserPref.loginUser?.androidToken
        )

        val requestMap = lCommon.toRequestBodyMap()
        val requestString = lCommon.toString()
        ProgressDialogUtility.show(this)
        ApiClient.service.getCircles(requestMap)
            .enqueue(RetrofitCallback(MainScreenActivityGetCirclesClosure(this, requestString)))
    }

    /**
     * Same request pattern, sent to the operators endpoint; being internal, it can be called by
     * the callback classes.
     */
    internal fun getOperators() {
        val lCommon = CommonReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                UserPref.loginUser?.androidToken
        )

        val requestMap = lCommon.toRequestBodyMap()
        val requestString = lCommon.toString()
        ProgressDialogUtility.show(this)
        ApiClient.service.getOperators(requestMap)
            .enqueue(RetrofitCallback(MainScreenActivityGetOperatorsClosure(this, requestString)))
    }

    /**
     * Same request pattern, sent to the child users endpoint.
     */
    internal fun getChildUsers() {
        val lCommon = CommonReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                UserPref.loginUser?.androidToken
        )

        val requestMap = lCommon.toRequestBodyMap()
        val requestString = lCommon.toString()
        ProgressDialogUtility.show(this)
        ApiClient.service.getChildUsers(requestMap)
            .enqueue(RetrofitCallback(MainScreenActivityGetChildUsersClosure(this, requestString)))
    }

    /**
     * The post here is paired with the removal in onPause, so repeated resume and pause cycles do
     * not stack pending posts.
     */
    override fun onResume() {
        super.onResume()
        if (mRunnable != null) {
            mHandler.postDelayed(mRunnable!!, delay)
            Log.e("timer==>", "start")
        }
        // Resets the mute icon each time, to match isMute being set to true below.
        findViewById<ImageView>(R.id.ivMute).setImageResource(R.drawable.ic_mute)
        isMute = true
    }

    override fun onPause() {
        super.onPause()
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable!!)
            Log.e("timer==>", "remove")
        }
    }

    /**
     * The removal is repeated here so nothing posted to the handler outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable!!)
            Log.e("timer==>", "remove")
        }
    }

    /**
     * The order id comes from the launching intent's OrderId extra; the request also carries the
     * usual user fields.
     */
    private fun getPaymentStatus() {
        val lCommon = GetPaymentStatusReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken,
            intent.getStringExtra("OrderId")
        )

        val requestMap = lCommon.toRequestBodyMap()
        val requestString = lCommon.toString()
        ProgressDialogUtility.show(this)
        ApiClient.service.getPaymentStatus(requestMap)
            .enqueue(RetrofitCallback(MainScreenActivityGetPaymentStatusClosure(this, requestString)))
    }

    /**
     * Shows a themed dialog with the given message; the OK button's listener is a shared object,
     * not a per-call instance.
     */
    internal fun showPaymentStatusDialog(message: String?) {
        val builder = AlertDialog.Builder(this, R.style.datePickerTheme)
        builder.setTitle("Nirmal Recharge")
        builder.setMessage(message)
        builder.setPositiveButton("Ok", MainScreenActivityShowPaymentStatusDialogClosure)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The URL string is parsed straight into a Uri. The prepared listener receives this activity,
     * and on completion the video returns to its start.
     */
    internal fun initializePlayer(videoUrl: String?) {
        val videoUri = getMedia(videoUrl)
        findViewById<Player>(R.id.videoview).setVideoURI(videoUri)
        findViewById<Player>(R.id.videoview).setOnPreparedListener(MainScreenActivityInitializePlayerClosure(this))
        findViewById<Player>(R.id.videoview).setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mediaPlayer: MediaPlayer) {
                findViewById<Player>(R.id.videoview).seekTo(0)
            }
        })
    }

    /**
     * Stops the video view's playback.
     */
    private fun releasePlayer() {
        findViewById<Player>(R.id.videoview).stopPlayback()
    }

    private fun getMedia(mediaName: String?): Uri {
        return Uri.parse(mediaName)
    }

    /**
     * Downloads into APP_DIR under fileName, attaching one closure each for start or resume,
     * pause, cancel, progress and completion.
     */
    fun downfile(urll: String, fileName: String) {
        PRDownloader.download(urll, File(ApplicationDirectory.APP_DIR).absolutePath, fileName)
            .build()
            .setOnStartOrResumeListener(MainScreenActivityDownfileDownloadIdClosure())
            .setOnPauseListener(MainScreenActivityDownfileDownloadIdClosure2())
            .setOnCancelListener(MainScreenActivityDownfileDownloadIdClosure3())
            .setOnProgressListener(MainScreenActivityDownfileDownloadIdClosure4())
            .start(MainScreenActivityDownfileDownloadIdClosure5())
        println("??????????????????? called")
    }

    /**
     * Checks only for the exact file name directly inside APP_DIR.
     */
    fun isFilePresent(fileName: String): Boolean {
        return File(ApplicationDirectory.APP_DIR, fileName).exists()
    }

    /**
     * Deletes each entry in APP_DIR. A subdirectory is removed only if it is empty, since
     * File.delete fails on a non-empty directory.
     */
    fun deleteOldFile() { // dir you are looking into
        // Because apply is inline, this return exits deleteOldFile itself, so a missing or
        // non-directory APP_DIR deletes nothing.
        val dir = File(ApplicationDirectory.APP_DIR).apply { if (!isDirectory) return }

        // list of dir files
        dir.list().forEach { // new var that contains File
            val file: File = File(dir, it)
            if (file.exists()) file.delete()
        }
    }

    /**
     * The button shows only when showAddMoney is exactly "Yes" (case-sensitive); any other value,
     * or no logged-in user, hides it.
     */
    fun showAddMoneyButton() {
        if (UserPref.loginUser?.showAddMoney.equals("Yes")) {
            findViewById<LinearLayout>(R.id.llAddMoneyAction).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.llAddMoneyAction).visibility = View.GONE
        }
    }
}
