/*
 * Plays the preview's video from mediaUrl in a Media3 ExoPlayer attached to the PlayerView a
 * subclass supplies. setupPlayer, reached from updateFileItem and onResume, builds the player only
 * when the view has none; releasePlayer tears it down on reload or view destruction. The
 * playWhenReady field keeps the play intent across pause, resume and saved state. Controller
 * visibility and full-screen mode follow the parent PreviewFragment's isFullScreenBackAllowed, so
 * the parent must be a PreviewFragment or the casts throw.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.MediaItemVo
import tr.com.sysabex.ui.preview.PreviewFragment

abstract class BasePreviewVideoFragment : BasePreviewFragment(), Player.Listener {

    /**
     * Play intent captured in onPause, saved with the instance state and reapplied in onResume;
     * false means no autoplay.
     */
    private var playWhenReady: Boolean = false

    abstract val playerView: PlayerView?

    abstract val mediaUrl: String?

    private fun hideControls() {
        playerView?.findViewById<PlayerControlView>(R.id.exo_controller)?.hide()
    }

    private fun setupPlayer() {
        // With no URL or view, the controller visibility below is skipped too.
        val url = mediaUrl ?: return
        val playerView = this.playerView ?: return

        // onResume calls this repeatedly, so a player is built only on first use or after
        // releasePlayer cleared it.
        if (playerView.player == null) {
            val context = requireContext()
            val player = ExoPlayer.Builder(context)
                .setTrackSelector(AppUtils.INSTANCE.createTrackSelector(context))
                .build()

            playerView.player = player

            // Auto-show, touch toggling and timeout hiding (0 ms) are all off, so only the touch
            // listener below and the branch at the end change the controller.
            playerView.controllerHideOnTouch = false
            playerView.controllerAutoShow = false
            playerView.controllerShowTimeoutMs = 0
            val controlView = playerView.findViewById<PlayerControlView>(R.id.exo_controller)
            val touchListener = OnTouchListenerWrapper(
                onTouchListener = {
                    controlView?.let { updateControllerVisibility(it) }
                }
            )
            playerView.setOnTouchListener(touchListener)

            ExoPlayerExtensionsKt.playProgressiveUrl(player, context, url)

            // Lets onPlayerStateChanged receive this player's state changes.
            player.addListener(this)

            // Loaded but paused; onResume applies the remembered intent afterwards.
            player.playWhenReady = false
        }

        // Update controller visibility based on isFullScreen.
        if ((parentFragment as PreviewFragment).isFullScreenBackAllowed) {
            hideControls()
        } else {
            showControls()
        }
    }

    /**
     * Clearing the view's player makes the next setupPlayer build a fresh one.
     */
    private fun releasePlayer() {
        val player = playerView?.player
        player?.playWhenReady = false
        player?.release()
        playerView?.player = null
    }

    private fun showControls() {
        playerView?.findViewById<PlayerControlView>(R.id.exo_controller)?.show()
    }

    /**
     * Flag set shows controls and leaves full screen, otherwise hides them and enters it; a
     * non-PlayerHost activity only sees the controller change.
     */
    private fun updateControllerVisibility(controller: PlayerControlView) {
        val fragment = parentFragment as PreviewFragment
        val activity = activity as? PlayerHost
        if (fragment.isFullScreenBackAllowed) {
            controller.show()
            activity?.setFullScreen(false)
        } else {
            controller.hide()
            activity?.setFullScreen(true)
        }
    }

    override fun updateFileItem(mediaItemVo: MediaItemVo) {
        super.updateFileItem(mediaItemVo)
        if (mediaUrl == null) {
            showNoPreviewSnackbar()
            return
        }
        setupPlayer()
    }

    override fun onPreviewReloadRequested() {
        releasePlayer()
    }

    override fun onMenuHidden() {
        // Reset to beginning of video
        playerView?.player?.seekTo(0)
    }

    override fun onDestroyView() {
        releasePlayer()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        val player = playerView?.player
        // Captured before forcing the pause, so onResume restores what the user had; with no
        // player it becomes false.
        playWhenReady = player?.playWhenReady ?: false
        player?.playWhenReady = false
    }

    /**
     * The parameter shadows the field. On STATE_ENDED the video pauses and rewinds; the screen
     * stays on only while ready or buffering with play intended, e.g. READY and true gives true,
     * ENDED gives false.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            playerView?.player?.let {
                it.playWhenReady = false
                it.seekTo(0L)
            }
        }
        val keepScreenOn = playbackState != Player.STATE_IDLE &&
                playbackState != Player.STATE_ENDED &&
                playWhenReady
        playerView?.keepScreenOn = keepScreenOn
    }

    override fun onResume() {
        super.onResume()
        setupPlayer()
        // Runs after setupPlayer so a newly built player also gets the remembered intent.
        playerView?.player?.playWhenReady = playWhenReady
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_PLAY_WHEN_READY, playWhenReady)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // Leaves the field alone, keeping the value onPause captured.
        playerView?.player?.playWhenReady = false
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing state or key gives false.
        playWhenReady = savedInstanceState?.getBoolean(STATE_PLAY_WHEN_READY) ?: false
    }

    companion object {
        const val STATE_PLAY_WHEN_READY = "STATE_PLAY_WHEN_READY"
    }
}
