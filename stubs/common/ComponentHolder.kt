// Stand-in for an SDK-internal type (origin not known) of the static fields a_3 and b_2 that R8
// merged into com.bumptech.glide.d_2; nothing reads or writes them.
package common

class ComponentHolder
