/*
 * Static forms of Compose Density conversions between dp, sp and pixels, each taking the Density
 * as an explicit receiver. The first group does the work, mostly through the Density's own toPx,
 * toDp and toSp methods. The second group, from toPxIntFromSize on, only forwards to the first
 * group or to FontScalingConversions.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.DpRect;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

public abstract class DensityConversions {
   /**
    * Converts the packed unit value to pixels and rounds to the nearest int, e.g. 20.8 px becomes
    * 21.
    */
   public static int toPxInt(Density $this, long size) {
      return MathUtils2.roundToInt($this.toPx__R2X_6o(size));
   }

   /**
    * An infinite pixel result, positive or negative, becomes Integer.MAX_VALUE instead of being
    * rounded; finite ones round, e.g. 10.4 dp at density 2 is 20.8 px, giving 21.
    */
   public static int toPxIntClamped(Density $this, float dp) {
      float px = $this.toPx_0680j_4(dp);
      return Float.isInfinite(px) ? 2147483647 : MathUtils2.roundToInt(px);
   }

   /**
    * Divides by the density, e.g. 30 px at density 1.5 is 20 dp; a density of 0 yields infinity or
    * NaN.
    */
   public static float toDpFromPx(Density $this, float px) {
      return Dp.constructor_impl(px / $this.getDensity());
   }

   public static float toDpFromPxInt(Density $this, int px) {
      return Dp.constructor_impl((float)px / $this.getDensity());
   }

   /**
    * An unspecified Size maps to an unspecified DpSize; otherwise width and height are converted
    * separately and packed again.
    */
   public static long toDpSize(Density $this, long size) {
      return size != Size.Companion.getUnspecified_NH_jbRc() ? DpKt.DpSize_YgX7TsA($this.toDp_u2uoSUM_2(Size.getWidth_impl(size)), $this.toDp_u2uoSUM_2(Size.getHeight_impl(size))) : DpSize.Companion.getUnspecified_MYxV2XQ();
   }

   /**
    * Throws IllegalStateException for any unit other than sp, then goes from sp to dp and from dp
    * to px, so the Density's sp rule and its pixel density both apply.
    */
   public static float toPxFromSp(Density $this, long sp) {
      if (!TextUnitType.equals_impl0(TextUnit.getType_UIouoOA(sp), TextUnitType.Companion.getSp_UIouoOA())) {
         throw new IllegalStateException("Only Sp can convert to Px".toString());
      } else {
         return $this.toPx_0680j_4($this.toDp_GaN1DYA(sp));
      }
   }

   /**
    * Plain multiplication with no rounding, e.g. 8 dp at density 2.75 is 22 px.
    */
   public static float toPxFromDp(Density $this, float dp) {
      return $this.getDensity() * dp;
   }

   public static Rect toPxRect(Density $this, DpRect rect) {
      return new Rect($this.toPx_0680j_4(rect.getLeft_D9Ej5fM()), $this.toPx_0680j_4(rect.getTop_D9Ej5fM()), $this.toPx_0680j_4(rect.getRight_D9Ej5fM()), $this.toPx_0680j_4(rect.getBottom_D9Ej5fM()));
   }

   /**
    * Mirror of toDpSize: an unspecified DpSize stays unspecified, otherwise each side goes from dp
    * to px.
    */
   public static long toPxSize(Density $this, long size) {
      return size != DpSize.Companion.getUnspecified_MYxV2XQ() ? SizeKt.Size($this.toPx_0680j_4(DpSize.getWidth_D9Ej5fM(size)), $this.toPx_0680j_4(DpSize.getHeight_D9Ej5fM(size))) : Size.Companion.getUnspecified_NH_jbRc();
   }

   /**
    * Despite the parameter name, converts from px to dp first and then from dp to sp.
    */
   public static long toSpFromDp(Density $this, float px) {
      return $this.toSp_0xMU5do($this.toDp_u2uoSUM_2(px));
   }

   public static long toSpFromDpInt(Density $this, int px) {
      return $this.toSp_0xMU5do($this.toDp_u2uoSUM(px));
   }

   /**
    * Each method from here on only forwards; toDpFromSpPacked and toSpFromDpPacked go to
    * FontScalingConversions instead of the methods above.
    */
   public static int toPxIntFromSize(Density density, long value) {
      return toPxInt(density, value);
   }

   public static int toPxIntClampedFromDp(Density density, float value) {
      return toPxIntClamped(density, value);
   }

   public static float toDpFromSpPacked(Density density, long value) {
      return FontScalingConversions.toDp(density, value);
   }

   public static float toDpFromPxValue(Density density, float value) {
      return toDpFromPx(density, value);
   }

   public static float toDpFromPxIntValue(Density density, int value) {
      return toDpFromPxInt(density, value);
   }

   public static long toDpSizeFromPacked(Density density, long value) {
      return toDpSize(density, value);
   }

   public static float toPxFromSpPacked(Density density, long value) {
      return toPxFromSp(density, value);
   }

   public static float toPxFromDpValue(Density density, float value) {
      return toPxFromDp(density, value);
   }

   public static Rect toPxRectFromDp(Density density, DpRect value) {
      return toPxRect(density, value);
   }

   public static long toPxSizeFromDp(Density density, long value) {
      return toPxSize(density, value);
   }

   public static long toSpFromDpPacked(Density density, float value) {
      return FontScalingConversions.toSp(density, value);
   }

   public static long toSpFromDpValue(Density density, float value) {
      return toSpFromDp(density, value);
   }

   public static long toSpFromDpIntValue(Density density, int value) {
      return toSpFromDpInt(density, value);
   }
}
