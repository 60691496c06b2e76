/*
 * Callback pair: onResult takes an AuthError, onError takes a ConfigRequest.
 */
package app.cache;

import app.config.ConfigRequest;

public interface ResultCallback {
   void onResult(AuthError result);

   void onError(ConfigRequest error);
}
