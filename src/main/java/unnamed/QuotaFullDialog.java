/*
 * Shows a non-cancelable alert dialog built from the quota-full layout, with the admin email bound
 * into the layout. Its button starts the my_disk navigate intent from MainActivity.Companion and
 * then dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.obsalio.R;

import tr.com.sysabex.data.ui.dialogs.QuotaIsFullDialogVo;
import tr.com.sysabex.ui.main.MainActivity;

public final class QuotaFullDialog extends AlertDialog {
   private final String adminEmail;

   public QuotaFullDialog(Context context, String adminEmail) {
      super(new ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_Dialog_Alert));
      Intrinsics.g(context, "context");
      Intrinsics.g(adminEmail, "adminEmail");
      this.adminEmail = adminEmail;
   }

   private static final void onMyDiskClicked(QuotaFullDialog dialog, View it) {
      Intrinsics.g(dialog, "this$0");
      Context context = dialog.getContext();
      MainActivity.Companion companion = MainActivity.Companion;
      Context context1 = dialog.getContext();
      Intrinsics.f(context1, "getContext(...)");
      context.startActivity(companion.createNavigateIntent(context1, "my_disk"));
      dialog.dismiss();
   }

   @Override
   public void show() {
      // The layout is inflated on every show call, so each showing gets a fresh binding and click
      // listener.
      QuotaIsFullDialogBinding binding = (QuotaIsFullDialogBinding)DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), com.sysabex.lifebox.business.R.layout.dialog_quota_is_full, null, false);
      Window window = this.getWindow();
      Intrinsics.d(window);
      // A color value of 0 is fully transparent, so the layout draws its own background in place
      // of the window's.
      window.setBackgroundDrawable(new ColorDrawable(0));
      QuotaFullDialog dialog = this;
      binding.myDiskButton.setOnClickListener(view -> onMyDiskClicked(dialog, view));
      binding.setQuotaDialogVo(new QuotaIsFullDialogVo(this.adminEmail));
      // The view is set before super.show so that it is in place when the dialog builds its
      // content.
      this.setView(binding.getRoot());
      this.setCancelable(false);
      super.show();
   }
}
