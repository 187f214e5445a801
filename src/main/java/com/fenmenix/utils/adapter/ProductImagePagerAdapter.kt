/*
 * Each page is a plain ImageView that Glide fills from the URL at that position, falling back to
 * no_image if loading fails.
 */
package com.fenmenix.utils.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.fenmenix.R

// The product's images, one page each
class ProductImagePagerAdapter(private val context: Context, private val images: ArrayList<String>) : PagerAdapter() {

    override fun getCount(): Int = images.size

    /**
     * instantiateItem returns the ImageView itself as the page key, so the test is identity.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        Glide.with(context).load(images[position]).error(R.drawable.no_image).into(imageView)
        container.addView(imageView)
        return imageView
    }

    /**
     * Removes the same ImageView that instantiateItem added.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
