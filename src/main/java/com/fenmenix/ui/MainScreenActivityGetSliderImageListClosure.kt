/*
 * Registers the handlers on a Retrofit callback for the slider request, and those handlers
 * configure the main screen's media area from the response. On status "Success", data.type picks
 * the path. A video plays from a local file if one with the URL's last path segment exists;
 * otherwise it streams and downloads. Images fill a ViewPager that advances itself on a handler
 * loop. "LoginError" sends the user to login, and "Error" or a network failure hides both media
 * views and reports the problem. The handlers read and write the activity's dotscount, page,
 * mRunnable and mHandler fields.
 */
package com.fenmenix.ui

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.ImageSliderResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ApplicationDirectory
import com.fenmenix.utils.adapter.SliderImageAdapter
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref

class MainScreenActivityGetSliderImageListClosure(
    private val activity: MainScreenActivity,
    private val requestString: String
) : (RetrofitCallback<ImageSliderResp>) -> Unit {
    override fun invoke(callback: RetrofitCallback<ImageSliderResp>) {
        callback.apply {
            onCompleted(MainScreenActivityGetSliderImageListClosure1x1)
            // Only the status string picks the branch. A null response, body or status, or any
            // status not listed, reaches the empty else branch and leaves both media views as they
            // were.
            on200Ok { _, response ->
                when (response?.body()?.status) {
                    "Success" -> {

                        // Under "Success" the body is assumed non-null, which the !! relies on.
                        // Any type other than "Video" or "Image" hides both views.
                        if (response.body()
                            !!.data.type == "Video"
                        ) {
                            activity.findViewById<ConstraintLayout>(R.id.llVideoView).visibility = View.VISIBLE
                            activity.findViewById<FrameLayout>(R.id.flSliderImage).visibility = View.GONE

                            val videoUrl = response.body()!!.data.videoInfo.videoUrl
                            val thumbnailUrl = response.body()!!.data.videoInfo.thumbnail

                            // If the URL has no slash, lastIndexOf returns -1, so posVideo is 0
                            // and the whole URL becomes the name. For ".../media/intro.mp4",
                            // videoName is "intro.mp4".
                            val posVideo = videoUrl.lastIndexOf("/") + 1
                            val videoName = videoUrl.substring(posVideo, videoUrl.length)


                            // The local copy is matched by file name alone, so two URLs ending in
                            // the same segment map to one local file.
                            if (activity.isFilePresent(videoName)) {
                                activity.initializePlayer(ApplicationDirectory.APP_DIR + videoName)
                            } else {
                                // With no local copy, playback starts from the remote URL while
                                // downfile saves the video under videoName.
                                activity.deleteOldFile()
                                activity.initializePlayer(videoUrl)
                                activity.downfile(videoUrl, videoName)
                            }

                        } else if (response.body()!!.data.type == "Image") {
                            activity.findViewById<ConstraintLayout>(R.id.llVideoView).visibility = View.GONE
                            activity.findViewById<FrameLayout>(R.id.flSliderImage).visibility = View.VISIBLE

                            val alSlide = ArrayList<ImageSliderResp.Data.SlideImage>()

                            // Null slide entries are skipped, and each slide that is kept is
                            // logged.
                            response?.body()?.data?.slideImages?.forEach {
                                if (it != null) {
                                    Log.e("imagesliderres", it.toString())
                                    alSlide.add(it)
                                }
                            }

                            // With no usable slides, no adapter is set and no auto-scroll starts,
                            // even though the slider frame was already made visible.
                            if (alSlide.isNotEmpty()) {
                                val sliderAdapter = SliderImageAdapter(activity, alSlide)
                                activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_bannerImage).adapter =
                                    sliderAdapter
                                activity.dotscount = alSlide.size

                                // Advances the banner pager and schedules itself again
                                activity.mRunnable = Runnable {
                                    // Wrap example: with 3 slides, page goes 0, 1, 2 and then back
                                    // to 0, because dotscount - 1 equals 2.
                                    if (activity.dotscount - 1 == activity.page) {
                                        activity.page = 0

                                    } else {
                                        activity.page++
                                    }

                                    activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_bannerImage)
                                        .setCurrentItem(
                                            activity.page,
                                            true
                                        )
                                    // Each run posts itself again, so the pager keeps advancing
                                    // every delay for as long as mRunnable stays queued on
                                    // mHandler.
                                    activity.mHandler.postDelayed(activity.mRunnable, activity.delay)
                                }
                                // The first advance comes after one delay, not at once.
                                activity.mHandler.postDelayed(activity.mRunnable, activity.delay)

                                // Shows imageNumber over the slide count, for example "1/3" with
                                // three slides and imageNumber 1.
                                activity.findViewById<TextView>(R.id.tv_imageCount).text =
                                    (activity.imageNumber.toString() + "/" + activity.dotscount)

                                activity.drawPageSelectionIndicators(0)

                                activity.getChildUsers()


                            }
                        } else {
                            // Any other type hides both the video and image areas.
                            activity.findViewById<ConstraintLayout>(R.id.llVideoView).visibility = View.GONE
                            activity.findViewById<FrameLayout>(R.id.flSliderImage).visibility = View.GONE
                        }
                    }

                    "LoginError" -> {
                        // Clears the login flag, then opens LoginActivity with CLEAR_TASK plus
                        // NEW_TASK, which empties the task's back stack, and finishes this screen.
                        UserPref.userLogin = false
                        activity.apply {
                            startActivity(Intent(activity, LoginActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            })
                            finish()
                        }
                    }
                    "Error" -> {

                        activity.findViewById<ConstraintLayout>(R.id.llVideoView).visibility = View.GONE
                        activity.findViewById<FrameLayout>(R.id.flSliderImage).visibility = View.GONE
                        AppAlert.show(
                            activity.mBinding.root,
                            activity.getString(R.string.something_wrong)
                        )
                    }

                    else -> {
                    }
                }
            }
            onFailureCallback { _, throwable ->
                activity.findViewById<ConstraintLayout>(R.id.llVideoView).visibility = View.GONE
                activity.findViewById<FrameLayout>(R.id.flSliderImage).visibility = View.GONE
                // throwable!! assumes failures always carry a throwable. The request string and
                // the "getSliderImageList" tag go along to errorMessage.
                errorMessage(activity.applicationContext!!, activity.mBinding.root, throwable!!, "getSliderImageList", requestString)
            }
        }
    }
}
