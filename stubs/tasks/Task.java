// Stand-in for an unidentified SDK type whose execute() firebase.threads.ThreadNameCheck runs
// through a bound function reference.
package tasks;

public interface Task {
    void execute();
}
