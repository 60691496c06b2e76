// Names the code uses for Retrofit's Call, Response and Callback, and for the CompletableFuture a
// call completes (Retrofit's CompletableFuture call adapter).
package calls

typealias CompletionKey = retrofit2.Call<Any?>
typealias CompletionResult = retrofit2.Response<Any?>
typealias ResultHandler = retrofit2.Callback<Any?>
typealias Completer = java.util.concurrent.CompletableFuture<Any?>
