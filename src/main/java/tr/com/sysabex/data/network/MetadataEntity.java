/*
 * Describes media metadata as a duration plus five preview or thumbnail strings. Gson maps these
 * fields from JSON keys such as "Thumbnail-Medium", and Parceler carries the object through its
 * getters and setters.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
@StabilityInferred(parameters = 0)
public class MetadataEntity {
   public static final int $stable = 8;
   /**
    * Gson reads the key "Duration" into this field. Because it is a primitive double, it stays 0.0
    * rather than null when nothing sets it.
    */
   @SerializedName("Duration")
   private double duration;
   /**
    * Hyphenated, capitalised JSON keys cannot be Java identifiers, so each string field names its
    * key explicitly.
    */
   @SerializedName("Thumbnail-Medium")
   private String thumbnailMedium;
   @SerializedName("Thumbnail-Small")
   private String thumbnailSmall;
   @SerializedName("Thumbnail-Large")
   private String thumbnailLarge;
   @SerializedName("Document-Preview")
   private String documentPreview;
   @SerializedName("Video-Preview")
   private String videoPreview;

   public final double getDuration() {
      return this.duration;
   }

   public final void setDuration(double duration) {
      this.duration = duration;
   }

   /**
    * These four accessors are not final, unlike the duration and video preview ones, so a subclass
    * can override them.
    */
   public String getThumbnailMedium() {
      return this.thumbnailMedium;
   }

   public void setThumbnailMedium(String thumbnailMedium) {
      this.thumbnailMedium = thumbnailMedium;
   }

   public String getThumbnailSmall() {
      return this.thumbnailSmall;
   }

   public void setThumbnailSmall(String thumbnailSmall) {
      this.thumbnailSmall = thumbnailSmall;
   }

   public String getThumbnailLarge() {
      return this.thumbnailLarge;
   }

   public void setThumbnailLarge(String thumbnailLarge) {
      this.thumbnailLarge = thumbnailLarge;
   }

   public String getDocumentPreview() {
      return this.documentPreview;
   }

   public void setDocumentPreview(String documentPreview) {
      this.documentPreview = documentPreview;
   }

   public final String getVideoPreview() {
      return this.videoPreview;
   }

   public final void setVideoPreview(String videoPreview) {
      this.videoPreview = videoPreview;
   }
}
