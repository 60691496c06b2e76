/*
 * Writes a rollout assignment's two fields, rolloutId and then variantId, to a writer through its
 * e method, each under its own key created once when the class loads.
 */
package app.encoders;

import E5.c_2;
import E5.d_2;
import E5.e_2;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements d_2 {

  public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
  public static final c_2 ROLLOUT_ID = c_2.a("rolloutId");
  public static final c_2 VARIANT_ID = c_2.a("variantId");

  @Override
  public final void a(Object object, Object writer) throws IOException {
    e_2 dataWriter = (e_2) writer;
    // Both casts run before the first write, so an object of the wrong type throws
    // ClassCastException and the writer receives nothing.
    RolloutAssignmentData rolloutAssignmentData = (RolloutAssignmentData) ((RolloutAssignment) object);
    dataWriter.e(ROLLOUT_ID, rolloutAssignmentData.rolloutId);
    dataWriter.e(VARIANT_ID, rolloutAssignmentData.variantId);
  }
}
