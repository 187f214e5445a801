/*
 * Handles the moment the video is prepared: it silences the raw player, hands it to the videoview
 * Player, attaches playback controls, seeks and starts, then installs the mute toggle. It reads
 * the activity's mCurrentPosition and reads and writes its isMute flag.
 */
package com.fenmenix.ui

import android.media.MediaPlayer
import android.widget.ImageView
import android.widget.MediaController

import com.fenmenix.R

class MainScreenActivityInitializePlayerClosure(val activity: MainScreenActivity) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        // Sound starts at zero on the raw player, and the mute button below is what raises it
        // again.
        mp.setVolume(0f, 0f)
        activity.apply {
            findViewById<com.fenmenix.utils.Player>(R.id.videoview).onPrepared(mp)
            val mediaController = MediaController(activity)
            mediaController.setMediaPlayer(findViewById<com.fenmenix.utils.Player>(R.id.videoview))
            mediaController.setAnchorView(findViewById<com.fenmenix.utils.Player>(R.id.videoview))
            findViewById<com.fenmenix.utils.Player>(R.id.videoview).setMediaController(mediaController)

            // A saved position resumes where it was; with zero or less, as on a fresh start, it
            // seeks to 1 instead.
            if (mCurrentPosition > 0) {
                findViewById<com.fenmenix.utils.Player>(R.id.videoview).seekTo(mCurrentPosition)
            } else {
                findViewById<com.fenmenix.utils.Player>(R.id.videoview).seekTo(1)
            }
            findViewById<com.fenmenix.utils.Player>(R.id.videoview).start()
            // Each tap flips isMute and swaps the icon; unmuting also sets the volume to 50.
            findViewById<ImageView>(R.id.ivMute).setOnClickListener {
                if (isMute) {
                    findViewById<ImageView>(R.id.ivMute).setImageResource(R.drawable.ic_uumute)
                    findViewById<com.fenmenix.utils.Player>(R.id.videoview).unmute()
                    findViewById<com.fenmenix.utils.Player>(R.id.videoview).setVolume(50)
                    isMute = false

                } else {
                    findViewById<ImageView>(R.id.ivMute).setImageResource(R.drawable.ic_mute)
                    findViewById<com.fenmenix.utils.Player>(R.id.videoview).mute()
                    isMute = true

                }
            }
        }


    }


}
