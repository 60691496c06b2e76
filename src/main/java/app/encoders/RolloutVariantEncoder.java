/*
 * Writes four fields of a rollout variant to a writer, each under a key created once when the
 * class loads. A shared INSTANCE is used, and the explicit constructor does nothing.
 */
package app.encoders;

import E5.c_2;
import E5.d_2;
import E5.e_2;

import java.io.IOException;

public final class RolloutVariantEncoder implements d_2 {

  public static final RolloutVariantEncoder INSTANCE = new RolloutVariantEncoder();
  public static final c_2 PARAMETER_KEY = c_2.a("parameterKey");
  public static final c_2 PARAMETER_VALUE = c_2.a("parameterValue");
  public static final c_2 ROLLOUT_VARIANT_KEY = c_2.a("rolloutVariant");
  public static final c_2 TEMPLATE_VERSION = c_2.a("templateVersion");

  public RolloutVariantEncoder() {
  }

  @Override
  public final void a(Object object, Object writer) throws IOException {
    e_2 dataWriter = (e_2) writer;
    RolloutVariantData rolloutVariantData = (RolloutVariantData) ((RolloutVariantHolder) object);
    // The write order is rolloutVariant, parameterKey, parameterValue, then templateVersion, which
    // differs from the order in which the keys are declared above.
    dataWriter.e(ROLLOUT_VARIANT_KEY, rolloutVariantData.rolloutVariant);
    dataWriter.e(PARAMETER_KEY, rolloutVariantData.parameterKey);
    dataWriter.e(PARAMETER_VALUE, rolloutVariantData.parameterValue);
    // templateVersion goes through the writer's b method, while the other three fields all go
    // through e.
    dataWriter.b(TEMPLATE_VERSION, rolloutVariantData.templateVersion);
  }
}
