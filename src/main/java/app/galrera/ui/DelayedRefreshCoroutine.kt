package app.galrera.ui

import kotlinx.coroutines.delay

/**
 * Waits briefly, then refreshes the item at [position] if it is still the pending one.
 */
suspend fun RatingDialog.delayRefresh(position: Int) {
    // Wait for 100 ms.
    delay(100)
    // Ensure the pending index hasn't changed while idle.
    if (position == hoveredIndex) {
        // Skipped when hoveredIndex changed during the delay, e.g. reset to -1 by a star tap.
        pulseSelectedItem()
    }
}
