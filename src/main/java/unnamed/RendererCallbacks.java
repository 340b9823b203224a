package unnamed;

import androidx.media3.exoplayer.Renderer;

/** No-op hooks for a {@link Renderer}. */
public abstract class RendererCallbacks {

  /**
   * These hooks ignore every argument, so callers may invoke them unconditionally for any
   * renderer.
   */
  public static void onRendererEnabled(Renderer renderer) {
    // Do nothing.
  }

  public static void onRendererDisabled(Renderer renderer) {
    // Do nothing.
  }

  public static void onRendererPlaybackRate(
      Renderer renderer, float currentPlaybackRate, float targetPlaybackRate) {
    // Do nothing.
  }
}
