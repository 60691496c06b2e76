/*
 * Writes one field, identifier, to a writer by casting the object through IdentifierHolder to
 * IdentifierData and passing that field to the writer's e method under the IDENTIFIER key.
 */
package app.encoders;

import E5.c_2;
import E5.d_2;
import E5.e_2;

import java.io.IOException;

public final class IdentifierEncoder implements d_2 {

  public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
  public static final c_2 IDENTIFIER = c_2.a("identifier");

  @Override
  public final void a(Object object, Object writer) throws IOException {
    ((e_2) writer)
        .e(IDENTIFIER,
            ((IdentifierData) ((IdentifierHolder) object)).identifier);
  }
}
