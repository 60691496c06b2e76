/*
 * Writes a single field, assignments, to a writer: the object is cast through AssignmentsHolder to
 * AssignmentsData and its assignments field is passed to the writer's e method under the
 * ASSIGNMENTS key.
 */
package app.encoders;

import E5.c_2;
import E5.d_2;
import E5.e_2;

import java.io.IOException;

public final class AssignmentsEncoder implements d_2 {

  public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
  public static final c_2 ASSIGNMENTS = c_2.a("assignments");

  @Override
  public final void a(Object object, Object writer) throws IOException {
    ((e_2) writer)
        .e(ASSIGNMENTS,
            ((AssignmentsData) ((AssignmentsHolder) object)).assignments);
  }
}
