/*
 * Dialog fragment that forwards its lifecycle to an MvpDelegate created in onCreate: resume, pause
 * on stop, state saving, view destruction, and destroy when the fragment is really going away.
 * Every callback after onCreate reads the delegate and throws an uninitialized-property exception
 * if onCreate has not run. The savingState flag is set in onSaveInstanceState and cleared in
 * onResume and onDestroy. It tells onDestroy that state was saved, so the delegate is kept.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

@StabilityInferred(
   parameters = 0
)
public class MvpDialogFragment extends AppCompatDialogFragment {

   /**
    * True from onSaveInstanceState until the next onResume or onDestroy.
    */
   private boolean savingState;
   private MvpDelegate mvpDelegate;


   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.mvpDelegate = new MvpDelegate(this);
      this.mvpDelegate.onCreate(savedInstanceState);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      MvpDelegate delegate;
      MvpDelegate current;
      // When the activity is finishing, the delegate is destroyed regardless of saved state or
      // removal.
      if(this.requireActivity().isFinishing()) {
         current = this.mvpDelegate;
         delegate = current;
         if(current == null) {
            // This call always throws, so the null assignment below it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mvpDelegate");
            delegate = null;
         }

         delegate.onDestroy();
      } else {
         boolean wasSavingState = this.savingState;
         this.savingState = false;
         // State was saved, so this destroy is not treated as final and the delegate is kept.
         if(wasSavingState) {
            return;
         }

         boolean anyParentRemoving = false;
         // Walks up the parent chain and stops at the first ancestor being removed; removing a
         // parent removes this fragment too.
         for(Fragment parent = this.getParentFragment(); !anyParentRemoving && parent != null; parent = parent.getParentFragment()) {
            anyParentRemoving |= parent.isRemoving();
         }

         if(this.isRemoving() || anyParentRemoving) {
            current = this.mvpDelegate;
            delegate = current;
            if(current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mvpDelegate");
               delegate = null;
            }

            delegate.onDestroy();
         }
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      MvpDelegate current = this.mvpDelegate;
      MvpDelegate delegate = current;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mvpDelegate");
         delegate = null;
      }

      // The delegate is paused before its view state is destroyed.
      delegate.onPause();
      current = this.mvpDelegate;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mvpDelegate");
         current = null;
      }

      current.onDestroyView();
   }

   @Override
   public void onResume() {
      super.onResume();
      this.savingState = false;
      MvpDelegate current = this.mvpDelegate;
      MvpDelegate delegate = current;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mvpDelegate");
         delegate = null;
      }

      delegate.onResume();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      Intrinsics.checkNotNullParameter(outState, "outState");
      super.onSaveInstanceState(outState);
      // The flag is set before the delegate saves, so an onDestroy that follows this save skips
      // destroying the delegate.
      this.savingState = true;
      MvpDelegate current = this.mvpDelegate;
      MvpDelegate delegate = current;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mvpDelegate");
         delegate = null;
      }

      delegate.onSaveInstanceState(outState);
      current = this.mvpDelegate;
      MvpDelegate pausingDelegate = current;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mvpDelegate");
         pausingDelegate = null;
      }

      pausingDelegate.onPause();
   }

   @Override
   public void onStop() {
      super.onStop();
      MvpDelegate current = this.mvpDelegate;
      MvpDelegate delegate = current;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mvpDelegate");
         delegate = null;
      }

      delegate.onPause();
   }
}
