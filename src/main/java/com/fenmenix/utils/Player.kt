package com.fenmenix.utils

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.VideoView

// The home slider's video view, with sound that can be turned off and on
class Player @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VideoView(context, attrs) {

    private var mediaPlayer: MediaPlayer? = null

    fun onPrepared(mp: MediaPlayer) {
        mediaPlayer = mp
    }

    fun mute() = setVolume(0)

    fun unmute() = setVolume(100)

    fun setVolume(percent: Int) {
        mediaPlayer?.setVolume(percent / 100f, percent / 100f)
    }
}
