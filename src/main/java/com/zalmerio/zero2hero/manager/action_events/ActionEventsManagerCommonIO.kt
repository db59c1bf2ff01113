package com.zalmerio.zero2hero.manager.action_events

/**
 * Stores processed event ids and evaluates expressions. The same id set filters both regular and
 * special events. It is held only weakly, so it must be kept alive elsewhere. Once it is
 * collected, expressions evaluate to 0.0 and nothing counts as processed.
 */
interface ActionEventsManagerCommonIO {
    /**
     * @param manager ActionEventsManager instance
     * @return eventIds that has been already processed
     */
    fun actionEventsManagerAlreadyProcessedEventsIds(manager: ActionEventsManager): Set<String>

    /**
     * @param manager ActionEventsManager instance
     * @param eventId id of event that has been completed and should be remember as already processed.
     * Please note that "already processed events" is the mechanism of tracking tutorial state of the
     * events, so if you wants tutorial it shoud be here
     */
    fun actionEventsManagerDidCompleteProcessingEventWithId(manager: ActionEventsManager, eventId: String)

    /**
     * @param manager ActionEventsManager instance
     * @param sequenceId sequence id to look for validity
     * @return for special event only - tutorial sequence that should be completed before event availability
     */
    fun actionEventsManagerIsTutorialSequenceCompletedWithId(manager: ActionEventsManager, sequenceId: String): Boolean

    /**
     * @param manager ActionEventsManager instance
     * @param ids ids of events that shoudl be removed from buffer as already processed
     * Please note that "already processed events" is the mechanism of tracking tutorial state of the
     * events, so if you wants tutorial it shoud be here
     */
    fun actionEventsManagerRemoveAlreadyProcessedEventsIds(manager: ActionEventsManager, ids: List<String>)

    /**
     * @param manager ActionEventsManager instance
     * @param expression expression of variables, statsIds and math operations
     * @return returning double value for expression like "10 + (boss_stat + 500) * work_stat"
     */
    fun actionEventsManagerValueForExpression(manager: ActionEventsManager, expression: String): Double
}
