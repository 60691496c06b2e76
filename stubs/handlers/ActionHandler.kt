// Stand-in for Glide's Option.CacheKeyUpdater under the name the code uses: adds an option's value
// to a cache key digest.
package handlers

import java.security.MessageDigest

interface ActionHandler {
    fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest)
}
