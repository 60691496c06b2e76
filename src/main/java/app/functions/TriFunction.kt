package app.functions

/** A function of three values: a list row's binder takes the row's binding, its item and its position. */
fun interface TriFunction {
    fun a(first: Any?, second: Any?, third: Any?): Any?
}
