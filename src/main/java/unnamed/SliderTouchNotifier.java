/*
 * Forwards slider touch start and stop events to a RangeSlider listener, casting the untyped
 * slider to RangeSlider.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

public abstract class SliderTouchNotifier {
  public static void notifyStartTracking(RangeSlider.OnSliderTouchListener listener, Object slider) {
    listener.onStartTrackingTouch((RangeSlider) slider);
  }

  public static void notifyStopTracking(RangeSlider.OnSliderTouchListener listener, Object slider) {
    listener.onStopTrackingTouch((RangeSlider) slider);
  }
}
