// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader under the names the code uses: load is
// initEmojiAsync, and its callback has the app's AppUtils type.
package emoji

import app.utils.AppUtils

interface StateListener {
    fun initEmojiAsync(p0: AppUtils)
}
