package app.dialogs;

import app.functions.TriFunction;

import np.dcc.protect.EntryPoint;

/**
 * Holds fragment and kind for the native a.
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
   public final native Object a(Object first, Object second, Object third);
}
