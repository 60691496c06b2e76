// Stand-in for an SDK-internal type (origin not known) of the static field c that R8 merged into
// com.bumptech.glide.d_2; nothing reads or writes it.
package common

class ComponentOptions
