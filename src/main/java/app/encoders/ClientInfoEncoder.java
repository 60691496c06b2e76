/*
 * Writes four fields of a client-info object to a writer, each under its own key. The keys are
 * built once in the static block, and the shared INSTANCE keeps no state of its own.
 */
package app.encoders;

import E5.c_2;
import E5.d_2;
import E5.e_2;

import java.io.IOException;

public final class ClientInfoEncoder implements d_2 {

  public static final ClientInfoEncoder INSTANCE;
  public static final c_2 PLATFORM;
  public static final c_2 VERSION;
  public static final c_2 BUILD_VERSION;
  public static final c_2 JAILBROKEN;

  @Override
  public final void a(Object clientInfo, Object dataWriter) throws IOException {
    ClientInfoHolder info = (ClientInfoHolder)clientInfo;
    e_2 writer = (e_2)dataWriter;

    // Fields go out in a fixed order (platform, version, buildVersion, jailbroken), and each goes
    // through the writer method chosen for it: c first, then e twice, then a.
    writer.c(PLATFORM, ((ClientInfoData)info).platform);
    writer.e(VERSION, ((ClientInfoData)info).version);
    writer.e(BUILD_VERSION, ((ClientInfoData)info).buildVersion);
    writer.a(JAILBROKEN, ((ClientInfoData)info).jailbroken);
  }

  static {
    INSTANCE = new ClientInfoEncoder();
    PLATFORM = c_2.a("platform");
    VERSION = c_2.a("version");
    BUILD_VERSION = c_2.a("buildVersion");
    JAILBROKEN = c_2.a("jailbroken");
  }
}
