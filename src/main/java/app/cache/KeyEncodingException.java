/*
 * Unchecked exception that CacheKey.toString throws when a path segment cannot be URL-encoded.
 */
package app.cache;

public final class KeyEncodingException extends RuntimeException {
   public KeyEncodingException(String message) {
      super(message);
   }

   public KeyEncodingException(String message, Throwable cause) {
      super(message, cause);
   }
}
