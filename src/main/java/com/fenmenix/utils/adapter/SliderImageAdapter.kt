/*
 * Each banner page is an ImageView stretched with FIT_XY, which ignores the image's aspect ratio.
 * Glide loads it from imageUrl and shows no_image on failure.
 */
package com.fenmenix.utils.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.fenmenix.R
import com.fenmenix.model.response.ImageSliderResp
import com.fenmenix.ui.MainScreenActivity

// The home screen's banner pages
class SliderImageAdapter(
    private val activity: MainScreenActivity,
    private val images: ArrayList<ImageSliderResp.Data.SlideImage>
) : PagerAdapter() {

    override fun getCount(): Int = images.size

    /**
     * The page key is the ImageView itself, as returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(activity).apply { scaleType = ImageView.ScaleType.FIT_XY }
        // Glide is bound to the activity, so loads stop with its lifecycle.
        Glide.with(activity).load(images[position].imageUrl).error(R.drawable.no_image).into(imageView)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
