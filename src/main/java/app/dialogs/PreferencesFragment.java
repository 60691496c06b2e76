/*
 * Runs the sheet's life cycle: onCreateView inflates the EditorBinding, onViewCreated fills it
 * from the lazily obtained ArtworkViewModel and starts the background prompt load, and
 * onDestroyView drops the binding. Closing takes two steps. dismiss starts the slide-out
 * animation, and the animation's end reaches onSlideOutEnd through AnimationDispatcher type 3,
 * which calls the base dismiss directly.
 */
package app.dialogs;

import ai.art.image.photo.generator.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.artwork2.ArtworkViewModel;
import app.callbacks.ActionHandler;
import app.callbacks.BindingInflater;
import adapters.RegenerateListAdapter;
import app.ui.binding.EditorBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import model.AspectRatioItem;
import models.OptionItem;

import np.dcc.protect.EntryPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The regenerate sheet of the artwork result screen: the prompt (with surprise-me and clear), the
 * aspect ratios (ratioAdapter), the styles (styleAdapter) and the regenerate button. Picks go to
 * the view model's alternate* fields; regenerating copies them over (PromptClickListener).
 */
public final class PreferencesFragment extends BottomSheetDialogFragment {
   /**
    * Lazy view model built with LazyThreadSafetyMode.NONE, which does no locking, so getViewModel
    * must only be called from one thread, here the main thread of the lifecycle callbacks.
    */
   public final Object lazyState;
   /**
    * Set in onCreateView and cleared in onDestroyView; onViewCreated reads it, so it is only valid
    * between those two calls.
    */
   public EditorBinding toolbarHolder;
   public RegenerateListAdapter ratioAdapter;
   public RegenerateListAdapter styleAdapter;
   public ArrayList pendingItems;

   static {
      // Runs once at class initialization.
      EntryPoint.stub(12);
   }

   public PreferencesFragment() {
      ActionHandler handler = new ActionHandler(this, 6);
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      ViewModelSupplier supplier = new ViewModelSupplier(this, handler, 2);
      this.lazyState = LazyKt.lazy(mode, supplier);
   }

   /** End of the slide-out animation (AnimationDispatcher type 3): the sheet closes. */
   public static final void onSlideOutEnd(PreferencesFragment fragment) {
      fragment.closeWithoutAnimation();
   }

   private void closeWithoutAnimation() {
      // Calls the base dismiss so the overridden dismiss, which would start the slide-out
      // animation again, is bypassed.
      super.dismiss();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.toolbarHolder = EditorBinding.inflate(inflater, container, false);
      return this.toolbarHolder.getRoot();
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding keeps the fragment from holding the destroyed view hierarchy while
      // the fragment itself lives on.
      this.toolbarHolder = null;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.pendingItems = null;
   }

   @Override
   public final void onStart() {
      super.onStart();
      Dialog dialog = getDialog();
      Window window = dialog == null ? null : dialog.getWindow();
      // A missing dialog or window skips the dimming instead of failing.
      if (window != null) {
         window.setDimAmount(0.8f);
      }
   }

   /**
    * Fills the sheet from the view model: its prompt, and the ratio and style lists with the
    * current picks marked (alternateRatioIndex and alternateStyleIndex hold their positions); wires
    * the buttons and loads the surprise-me prompts.
    */
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      EditorBinding binding = this.toolbarHolder;
      ArtworkViewModel viewModel = getViewModel();
      binding.input.setText(viewModel.getPrompt());
      binding.BackButton.setOnClickListener(new PromptClickListener(this, 0));
      binding.BodypartsIcon.setOnClickListener(new PromptClickListener(this, 2));
      binding.BodycolorIcon.setOnClickListener(new PromptClickListener(this, 3));

      List<AspectRatioItem> ratios = RegenerateOptions.regenerateRatios();
      // The loop has no break, so the last matching ratio wins and no match leaves index 0. For
      // ratios 1:1, 16:9 and 9:16 with 16:9 chosen, the index becomes 1 and that row is marked
      // selected.
      viewModel.setAlternateRatioIndex(0);
      for (int i = 0; i < ratios.size(); i++) {
         if (ratios.get(i).getRatio().equals(viewModel.getAlternateAspectRatio())) {
            viewModel.setAlternateRatioIndex(i);
         }
      }
      // Needs a non-empty ratio list, since index 0 is read even when nothing matched.
      ratios.get(viewModel.getAlternateRatioIndex()).setSelected(true);
      this.ratioAdapter = new RegenerateListAdapter(new BindingInflater(2), new ProxyFunction(this, 0));
      this.ratioAdapter.submit(new ArrayList<Object>(ratios));
      binding.BodypartsParts.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
      binding.BodypartsParts.setAdapter(this.ratioAdapter);

      List<OptionItem> styles = RegenerateOptions.regenerateStyles();
      // Styles follow the same rule by value: last match, else 0.
      viewModel.setAlternateStyleIndex(0);
      for (int i = 0; i < styles.size(); i++) {
         if (styles.get(i).getValue().equals(viewModel.getAlternateStyle())) {
            viewModel.setAlternateStyleIndex(i);
         }
      }
      styles.get(viewModel.getAlternateStyleIndex()).setSelected(true);
      this.styleAdapter = new RegenerateListAdapter(new BindingInflater(4), new ProxyFunction(this, 1));
      this.styleAdapter.submit(new ArrayList<Object>(styles));
      binding.BodycolorParts.setLayoutManager(new GridLayoutManager(requireContext(), 4));
      binding.BodycolorParts.setAdapter(this.styleAdapter);

      // Launched on the fragment's lifecycle scope on the IO dispatcher, so the load is cancelled
      // when the fragment is destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) new InspirationsLoader(this));
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
      dialog.setOnShowListener(new AnimatingDialogShowListener(dialog, 2));
      return dialog;
   }

   /** Slides the sheet out; the animation's end (onSlideOutEnd) closes it. Without the sheet view it closes at once. */
   @Override
   public final void dismiss() {
      Dialog dialog = getDialog();
      // design_bottom_sheet is the container view of the Material bottom sheet; with no dialog or
      // no such view there is nothing to animate.
      View sheet = dialog == null ? null : dialog.findViewById(R.id.design_bottom_sheet);
      if (sheet == null) {
         super.dismiss();
         return;
      }
      Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.exit_to_bottom);
      animation.setAnimationListener(new AnimationDispatcher(this, 3));
      sheet.startAnimation(animation);
   }

   /** The result screen's view model, shared with the sheet. */
   public final ArtworkViewModel getViewModel() {
      return (ArtworkViewModel) ((Lazy) this.lazyState).getValue();
   }
}
