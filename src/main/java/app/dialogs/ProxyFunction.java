package app.dialogs;

import android.view.View;

import app.functions.TriFunction;
import app.ui.binding.ActionBinding;
import app.ui.binding.CardItemBinding;

import model.AspectRatioItem;
import models.OptionItem;

import np.dcc.protect.EntryPoint;

/**
 * Row binder of the regenerate sheet's lists: a(binding, item, position). Kind 0 fills an
 * aspect-ratio row (ActionBinding: the ratio on the button, the mark on the chosen one); kind 1 a
 * style row (CardItemBinding: preview, name, the check on the chosen one). A tap picks the row.
 */
public final class ProxyFunction implements TriFunction {
   public final PreferencesFragment fragment;
   public final int kind;

   static {
      // Runs at class initialization, before any call to a.
      EntryPoint.stub(3);
   }

   public ProxyFunction(PreferencesFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object a(Object first, Object second, Object third) {
      int position = (Integer) third;
      if (this.kind == 0) {
         ActionBinding binding = (ActionBinding) first;
         AspectRatioItem item = (AspectRatioItem) second;
         binding.chatButton.setText(item.getRatio());
         binding.nvExitButton.setVisibility(item.getSelected() ? View.VISIBLE : View.INVISIBLE);
         RatioItemClickListener listener = new RatioItemClickListener(this.fragment, item, position, 0);
         binding.chatButton.setOnClickListener(listener);
         binding.root.setOnClickListener(listener);
      } else {
         CardItemBinding binding = (CardItemBinding) first;
         OptionItem item = (OptionItem) second;
         binding.imgFavorStar.setImageResource(item.getImage());
         binding.tvPostTitle.setText(item.getValue());
         binding.tvBoardPostCountTitle.setVisibility(item.getSelected() ? View.VISIBLE : View.GONE);
         binding.root.setOnClickListener(new StyleItemClickListener(this.fragment, item, position, 0));
      }
      return null;
   }
}
