/*
 * Abstract data binding for the passcode settings layout, exposing its switch row, two switches,
 * description text and view model. Subclasses implement setViewModel and the binding logic. The
 * inflate methods build it from the fragment_passcode_settings layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

public abstract class PasscodeSettingsBinding extends ViewDataBinding {

  public final SwitchRowView toolbarLayout;

  public final androidx.appcompat.widget.SwitchCompat passcodeSwitch;

  public final TextView descriptionText;

  public final androidx.appcompat.widget.SwitchCompat fingerprintSwitch;

  /**
   * Holds the last value given to setViewModel; getViewModel reads it back and is null until one
   * is set.
   */
  protected PasscodeViewModel mViewModel;

  /**
   * The parameters put fingerprintSwitch before descriptionText, in a different order from the
   * fields.
   */
  protected PasscodeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchRowView toolbarLayout, androidx.appcompat.widget.SwitchCompat passcodeSwitch, androidx.appcompat.widget.SwitchCompat fingerprintSwitch,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.passcodeSwitch = passcodeSwitch;
    this.fingerprintSwitch = fingerprintSwitch;
    this.descriptionText = descriptionText;
  }

  public PasscodeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(PasscodeViewModel viewModel);

  /**
   * Uses the default DataBindingComponent from DataBindingUtil.
   */
  public static PasscodeSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Despite its name, the second argument is passed to inflateInternal as the binding component;
   * the layout is inflated with no parent and is not attached.
   */
  public static PasscodeSettingsBinding inflate(LayoutInflater inflater,
      Object viewModel) {
    return ViewDataBinding.<PasscodeSettingsBinding>inflateInternal(inflater, R.layout.fragment_passcode_settings, null, false, viewModel);
  }
}
