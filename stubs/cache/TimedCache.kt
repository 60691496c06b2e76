// Stand-in for Glide's ModelCache (its size is all the code gives): a cache of at most size entries.
package cache

class TimedCache(@JvmField val size: Long)
