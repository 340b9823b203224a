/*
 * Supplies four presenter bindings for BaseActivity, each naming a field, a LOCAL scope and a
 * presenter class. write casts the target and the presenter, then stores the presenter into the
 * matching activity field. read ignores that field and returns a newly created presenter of the
 * bound class. Both throw ClassCastException if the target is not a BaseActivity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ComponentPropertyBindings extends ItemProvider {

   @Override
   public List getItems() {
      // Capacity 4 matches the four bindings added; a new list is built on every call, so callers
      // may modify it.
      ArrayList items = new ArrayList(4);
      items.add(new ShowDialogPresenterProperty());
      items.add(new DetachFromFileNotifierPresenterProperty());
      items.add(new PasscodePresenterProperty());
      items.add(new FileOperationStatusPresenterProperty());
      return items;
   }

   public class DetachFromFileNotifierPresenterProperty extends ValueBinding {



      public DetachFromFileNotifierPresenterProperty() {
         // The arguments are the field name, the scope, a null third value passed through to
         // ValueBinding, and the presenter class that createPresenter instantiates.
         super("detachFromFileNotifierPresenter", ScopeType.LOCAL, null, FilesNotifierListener.class);
      }

      @Override
      public void write(Object target, BasePresenter presenter) {
         this.setPresenter((BaseActivity)target, presenter);
      }

      @Override
      public BasePresenter read(Object target) {
         // Returns a fresh FilesNotifierListener on every call; the activity's current field value
         // is not consulted.
         return this.createPresenter((BaseActivity)target);
      }

      public void setPresenter(BaseActivity activity, BasePresenter presenter) {
         // The presenter must be a FilesNotifierListener, or the cast throws.
         activity.detachFromFileNotifierPresenter = (FilesNotifierListener)presenter;
      }

      public BasePresenter createPresenter(BaseActivity activity) {
         return new FilesNotifierListener();
      }
   }

   public class FileOperationStatusPresenterProperty extends ValueBinding {



      public FileOperationStatusPresenterProperty() {
         super("fileOperationStatusPresenter", ScopeType.LOCAL, null, FileOperationFragment.class);
      }

      @Override
      public void write(Object target, BasePresenter presenter) {
         this.setPresenter((BaseActivity)target, presenter);
      }

      @Override
      public BasePresenter read(Object target) {
         return this.createPresenter((BaseActivity)target);
      }

      public void setPresenter(BaseActivity activity, BasePresenter presenter) {
         // The cast fails with ClassCastException unless presenter is a FileOperationFragment, so
         // write must be given the type named in the constructor.
         activity.fileOperationStatusPresenter = (FileOperationFragment) presenter;
      }

      public BasePresenter createPresenter(BaseActivity activity) {
         return new FileOperationFragment();
      }
   }

   public class PasscodePresenterProperty extends ValueBinding {



      public PasscodePresenterProperty() {
         super("passcodePresenter", ScopeType.LOCAL, null, PasscodePresenter.class);
      }

      @Override
      public void write(Object target, BasePresenter presenter) {
         this.setPresenter((BaseActivity)target, presenter);
      }

      @Override
      public BasePresenter read(Object target) {
         // Like the other bindings, each read builds a new PasscodePresenter rather than returning
         // the stored one.
         return this.createPresenter((BaseActivity)target);
      }

      public void setPresenter(BaseActivity activity, BasePresenter presenter) {
         activity.passcodePresenter = (PasscodePresenter) presenter;
      }

      public BasePresenter createPresenter(BaseActivity activity) {
         return new PasscodePresenter();
      }
   }

   public class ShowDialogPresenterProperty extends ValueBinding {



      public ShowDialogPresenterProperty() {
         super("showDialogPresenter", ScopeType.LOCAL, null, ErrorHandlingViewModel.class);
      }

      @Override
      public void write(Object target, BasePresenter presenter) {
         this.setPresenter((BaseActivity)target, presenter);
      }

      @Override
      public BasePresenter read(Object target) {
         return this.createPresenter((BaseActivity)target);
      }

      public void setPresenter(BaseActivity activity, BasePresenter presenter) {
         // The field receives the presenter object itself; a null presenter passes the cast and
         // clears the field.
         activity.showDialogPresenter = (ErrorHandlingViewModel) presenter;
      }

      public BasePresenter createPresenter(BaseActivity activity) {
         return new ErrorHandlingViewModel();
      }
   }
}
