// Stand-in for an HTTP header set of an image loader's network layer (Coil 3's NetworkHeaders; this
// build serves Coil 2), under the name the code uses: header name to its values.
package headers

class HeaderSet(@JvmField val headerMap: Map<String, List<String>>)
