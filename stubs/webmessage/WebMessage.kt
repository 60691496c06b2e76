// Names the code uses for androidx.webkit's WebViewCompat.WebMessageListener and WebMessageCompat.
package webmessage

typealias MessageListener = androidx.webkit.WebViewCompat.WebMessageListener
typealias WebMessageValue = androidx.webkit.WebMessageCompat
