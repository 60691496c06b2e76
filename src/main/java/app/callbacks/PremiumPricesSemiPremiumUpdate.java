/*
 * Coroutine body that logs a semi-premium price update and passes two price lists to
 * PremiumActivity.updatePrices. The lists are looked up in the prices map by the text of the
 * string resources premium2_1w and premium2_1m, so the map's keys must match those resource
 * strings exactly.
 */
package app.callbacks;

import ai.art.image.photo.generator.R;
import ai.art.image.photo.generator.views.activities.PremiumActivity;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.util.Log;

import java.util.List;
import java.util.Map;

public final class PremiumPricesSemiPremiumUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Keyed by strings. Each value used here is cast to List, so a non-List value under either key
     * throws ClassCastException.
     */
    public final Map prices;
    public final PremiumActivity activity;

    public PremiumPricesSemiPremiumUpdate(Map map, PremiumActivity premiumActivity, Continuation continuation) {
        super(2, continuation);
        this.prices = map;
        this.activity = premiumActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PremiumPricesSemiPremiumUpdate(this.prices, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PremiumPricesSemiPremiumUpdate premiumPricesSemiPremiumUpdate = (PremiumPricesSemiPremiumUpdate) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        premiumPricesSemiPremiumUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Log.d("PremiumActivityTAG..", "onPricesUpdated: semi premium");
        PremiumActivity premiumActivity = this.activity;
        String string = premiumActivity.getString(R.string.premium2_1w);
        Map map = this.prices;
        // The premium2_1w list is the first argument and the premium2_1m list the second. An
        // absent key makes map.get return null, which is handed on as is.
        PremiumActivity.updatePrices(premiumActivity, (List) map.get(string), (List) map.get(premiumActivity.getString(R.string.premium2_1m)));
        return Unit.INSTANCE;
    }
}
