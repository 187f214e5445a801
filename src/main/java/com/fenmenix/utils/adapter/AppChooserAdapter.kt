/*
 * Shows a list of ChooserIntentItem entries, each drawn as an icon and a name from
 * item_app_chooser, and hands a tapped entry to the OnAppChooserItemClickListener given to the
 * constructor. Each ViewHolder keeps the entry it last bound, so its click handler reports
 * whatever row the recycled view currently shows.
 */
package com.fenmenix.utils.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenmenix.R
import com.fenmenix.model.ChooserIntentItem

import java.util.ArrayList

class AppChooserAdapter(val apps: ArrayList<ChooserIntentItem>, val listener: OnAppChooserItemClickListener) : RecyclerView.Adapter<AppChooserAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.item_app_chooser, parent, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(apps[viewHolder.adapterPosition], listener)
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val appIcon: ImageView = itemView.findViewById(R.id.image_view_app_icon)
        private val appName: TextView = itemView.findViewById(R.id.text_view_app_name)
        /**
         * Assigned only in bind, so a tap before the first bind would throw because this lateinit
         * property is still uninitialized.
         */
        private lateinit var app: ChooserIntentItem

        init {

            // Registered once when the holder is created, and it reads app at tap time, so after
            // recycling the listener gets the most recently bound item.
            itemView.setOnClickListener {
                listener.onItemClick(app)
            }
        }

        fun bind(app: ChooserIntentItem, listener: OnAppChooserItemClickListener) {
            this.app = app
            appIcon.setImageDrawable(app.drawable)
            appName.text = app.name
        }
    }

    interface OnAppChooserItemClickListener {
        fun onItemClick(app: ChooserIntentItem)
    }
}
