/*
 * Defines the fixed set of analytics events as singleton objects of a sealed class. Each object
 * passes a short code to the parent class, and eventCode() hands that code to the library. Three
 * objects override toString with a fixed label. The rest keep the data object default, which
 * prints the object's name.
 */
package tr.com.sysabex.analytics.obsalio.events

import com.obsalio.ObsalioEvent
import com.google.gson.annotations.Expose as SerializeFlag

/**
 * Gson honours serialize = false only when built with excludeFieldsWithoutExposeAnnotation;
 * otherwise this field is serialized like any other.
 */
sealed class ObsalioAnalyticsEvent (@SerializeFlag(serialize = false) internal val eventCode: String) : ObsalioEvent() {

  /**
   * Returns the constructor code, not toString, so renaming an object or changing its label leaves
   * the reported code unchanged.
   */
  override fun eventCode() = eventCode

  data object Search : ObsalioAnalyticsEvent("awmpa") {

  }

  data object ShareWithLink : ObsalioAnalyticsEvent("usqyn") {

  }

  data object ShareWithPeople : ObsalioAnalyticsEvent("cuees") {

  }

  data object DownloadMyDisk : ObsalioAnalyticsEvent("jzqnn") {

  }

  data object UploadMyDisk : ObsalioAnalyticsEvent("phbrv") {

  }

  data object CreateNewDocMyDisk : ObsalioAnalyticsEvent("zxxqs") {

  }

  data object CreateNewSheetMyDisk : ObsalioAnalyticsEvent("fcrpd") {

  }

  data object CreateNewSlideMyDisk : ObsalioAnalyticsEvent("afepb") {

  }

  data object CreateNewDocPublicDisk : ObsalioAnalyticsEvent("qnxqo") {

  }

  data object CreateNewSheetPublicDisk : ObsalioAnalyticsEvent("ovvdw") {

  }

  data object CreateNewSlidePublicDisk : ObsalioAnalyticsEvent("otbuk") {

  }

  data object DownloadPublicDisc : ObsalioAnalyticsEvent("gpkhr") {

  }

  data object UploadPublicDisc : ObsalioAnalyticsEvent("gagal") {

  }

  data object ContactUs : ObsalioAnalyticsEvent("qndhq") {

  }

  data object Move : ObsalioAnalyticsEvent("bzqeb") {

  }

  data object Favorite : ObsalioAnalyticsEvent("lvobr") {

  }

  data object Delete : ObsalioAnalyticsEvent("pypfy") {

  }

  data object Duplicate : ObsalioAnalyticsEvent("cgpfz") {

  }

  data object Copy : ObsalioAnalyticsEvent("bwuai") {

  }

  data object AddLabel : ObsalioAnalyticsEvent("ryysy") {

  }

  data object EmptyTrashBin : ObsalioAnalyticsEvent("rwjea") {

  }

  data object SuitOfficeFileOpen : ObsalioAnalyticsEvent("xambb") {
    /**
     * Replaces the data object default, which would print "SuitOfficeFileOpen".
     */
    override fun toString(): String {
      return "SuitOfficeKullanimi"
    }
  }

  data object AccountSettings : ObsalioAnalyticsEvent("slidm") {
    override fun toString(): String {
      return "YetkiliAyarlari"
    }
  }

  data object CreateNewRole : ObsalioAnalyticsEvent("hbkck") {
    override fun toString(): String {
      return "RollerYeniRolOlustur"
    }
  }

}
