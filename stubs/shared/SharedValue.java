// Stand-in for an unidentified SDK type that di.holder.SharedHolder holds; only its name is used.
package shared;

public final class SharedValue {
}
