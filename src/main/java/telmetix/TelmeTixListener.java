/*
 * Callback interface whose single method receives an event name as a String.
 */
package telmetix;

public interface TelmeTixListener {

    void onTelmeTixEvent(String eventName);

}
