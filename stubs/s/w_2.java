// Stand-in for an SDK request (not served; R8 name s.w_2); only its type is used.
package s;

public final class w_2 {
}
