/*
 * Static forwarder to a RangeSlider change listener; the slider argument is cast, so anything
 * other than a RangeSlider throws ClassCastException.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderListeners {
   public static void notifyValueChange(RangeSlider.OnChangeListener $this, Object slider, float value, boolean fromUser) {
      $this.onValueChange((RangeSlider)slider, value, fromUser);
   }
}
