// Stand-in for ObjectEncoderContext (com.google.firebase:firebase-encoders, not served): its add
// overloads, here e (object), c (int), b (long) and a (boolean).
package E5;

import java.io.IOException;

public interface e_2 {
    e_2 e(c_2 field, Object value) throws IOException;

    e_2 c(c_2 field, int value) throws IOException;

    e_2 b(c_2 field, long value) throws IOException;

    e_2 a(c_2 field, boolean value) throws IOException;
}
