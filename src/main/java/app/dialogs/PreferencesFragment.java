package app.dialogs;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.artwork2.ArtworkViewModel;
import app.callbacks.ActionHandler;
import app.encoders.LazyHelper;
import app.fragments.BaseFragment;
import app.lang.LazyMode;
import app.launch.ActivityLauncher;
import app.ui.binding.EditorBinding;

import np.dcc.protect.EntryPoint;

import java.util.ArrayList;

/**
 * Most lifecycle methods here are native.
 */
public final class PreferencesFragment extends BaseFragment {
   public final Object lazyState;
   public EditorBinding toolbarHolder;
   public ActivityLauncher primaryLauncher;
   public ActivityLauncher secondaryLauncher;
   public ArrayList pendingItems;

   static {
      // Runs once at class initialization, before any native method here can be called.
      EntryPoint.stub(12);
   }

   /**
    * The view model is built through the supplier on first access, not at construction.
    */
   public PreferencesFragment() {
      ActionHandler handler = new ActionHandler(this, 6);
      LazyMode mode = LazyMode.NONE;
      ViewModelSupplier supplier = new ViewModelSupplier(this, handler, 2);
      this.lazyState = LazyHelper.lazy(mode, supplier);
   }

   public static final native void a0(PreferencesFragment fragment);

   @Override
   public final native View A(LayoutInflater inflater, ViewGroup container);

   @Override
   public final native void B();

   @Override
   public final native void G();

   @Override
   public final native void I();

   @Override
   public final native void K(View view);

   @Override
   public final native Dialog V();

   @Override
   public final native void Z();

   public final native ArtworkViewModel b0();
}
