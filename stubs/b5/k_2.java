// Stand-in for firebase-sessions' SessionSubscriber (not served); only its name is used.
package b5;

public interface k_2 {
}
