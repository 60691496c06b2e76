// Stand-in for ObjectEncoder (com.google.firebase:firebase-encoders, not served):
// encode(object, context), here a(object, context).
package E5;

import java.io.IOException;

public interface d_2 {
    void a(Object object, Object context) throws IOException;
}
