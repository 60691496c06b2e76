package lists

/**
 * In-app product ids for the billing helper, by kind ("nonConsumables", "consumables"). The app
 * sells subscriptions only, whose ids callers pass separately, so both lists are empty.
 */
object CollectionSorter {
    private val productLists = mapOf(
        "nonConsumables" to emptyList<String>(),
        "consumables" to emptyList<String>()
    )

    fun createList(key: String): List<String> = productLists[key] ?: emptyList()
}
