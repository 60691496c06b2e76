/*
 * Writes one field, content, to a writer by casting the object through ContentEvent to
 * ContentEventData and passing that field to the writer's e method under CONTENT_KEY.
 */
package app.encoders;

import E5.c_2;
import E5.d_2;
import E5.e_2;

import java.io.IOException;

public final class ContentEncoder implements d_2 {

  public static final ContentEncoder INSTANCE = new ContentEncoder();
  public static final c_2 CONTENT_KEY = c_2.a("content");

  @Override
  public final void a(Object object, Object writer) throws IOException {
    ((e_2) writer).e(CONTENT_KEY, ((ContentEventData) ((ContentEvent) object)).content);
  }
}
